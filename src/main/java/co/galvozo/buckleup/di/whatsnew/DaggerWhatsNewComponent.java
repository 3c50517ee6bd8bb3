/*
 * Assembles the what's-new object graph from a WhatsNewModule and supplies one shared
 * WhatsNewPresenter to the activity, PrivacyFragment and CommuterCampaign. initialize wires module
 * factories into DoubleCheck-memoized providers in dependency order. The view, HTTP client, Gson,
 * converter factory and call adapter come first, followed by two Retrofit instances that share
 * those parts. ProfileService and MailChimpService are then built from those Retrofit instances,
 * along with a CompositeDisposable, and the presenter that takes all four comes last. Objects are
 * created lazily on the first get(), so no client or service exists until something is injected.
 */
package co.galvozo.buckleup.di.whatsnew;

import co.galvozo.buckleup.api.MailChimpService;
import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.whatsnew.WhatsNewActivity;
import co.galvozo.buckleup.whatsnew.WhatsNewActivity_MembersInjector;
import co.galvozo.buckleup.whatsnew.WhatsNewPresenter;
import co.galvozo.buckleup.whatsnew.WhatsNewView;
import co.galvozo.buckleup.whatsnew.extensions.CommuterCampaign;
import co.galvozo.buckleup.whatsnew.extensions.CommuterCampaign_MembersInjector;
import co.galvozo.buckleup.whatsnew.extensions.PrivacyFragment;
import co.galvozo.buckleup.whatsnew.extensions.PrivacyFragment_MembersInjector;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerWhatsNewComponent implements WhatsNewComponent {
  private Provider<WhatsNewView> getWhatsNewViewProvider;

  /**
   * One client shared by both Retrofit providers, so both services use the same client and
   * timeouts.
   */
  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ProfileService> profileServiceProvider;

  /**
   * Retrofit bound to the custom qualifier; only mailChimpServiceProvider reads it, while
   * provideRetrofitProvider feeds profileServiceProvider.
   */
  private Provider<Retrofit> provideRetrofitaProvider;

  private Provider<MailChimpService> mailChimpServiceProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<WhatsNewPresenter> whatsNewPresenterProvider;

  private DaggerWhatsNewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getWhatsNewViewProvider =
        DoubleCheck.provider(WhatsNewModule_GetWhatsNewViewFactory.create(builder.whatsNewModule));
    // Each provider must be assigned before any provider that takes it as an argument, because
    // factories capture the field's current value; reordering would pass null into a later
    // factory.
    this.provideOkHttpClient1Provider =
        DoubleCheck.provider(
            WhatsNewModule_ProvideOkHttpClient1Factory.create(builder.whatsNewModule));
    // Gson is created once and passed through the converter factory, so both Retrofit instances
    // parse with the same lenient Gson.
    this.gsonProvider = DoubleCheck.provider(WhatsNewModule_GsonFactory.create(builder.whatsNewModule));
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            WhatsNewModule_ProvideGsonConverterFactoryFactory.create(
                builder.whatsNewModule, gsonProvider));
    this.rxJava2CallAdapterFactoryProvider =
        DoubleCheck.provider(
            WhatsNewModule_RxJava2CallAdapterFactoryFactory.create(builder.whatsNewModule));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            WhatsNewModule_ProvideRetrofitFactory.create(
                builder.whatsNewModule,
                provideOkHttpClient1Provider,
                provideGsonConverterFactoryProvider,
                rxJava2CallAdapterFactoryProvider));
    this.profileServiceProvider =
        DoubleCheck.provider(
            WhatsNewModule_ProfileServiceFactory.create(builder.whatsNewModule, provideRetrofitProvider));
    // Same client, converter and call adapter providers as the previous Retrofit; only the module
    // method differs, and that method sets the other base URL.
    this.provideRetrofitaProvider =
        DoubleCheck.provider(
            WhatsNewModule_ProvideRetrofitaFactory.create(
                builder.whatsNewModule,
                provideOkHttpClient1Provider,
                provideGsonConverterFactoryProvider,
                rxJava2CallAdapterFactoryProvider));
    this.mailChimpServiceProvider =
        DoubleCheck.provider(
            WhatsNewModule_MailChimpServiceFactory.create(builder.whatsNewModule, provideRetrofitaProvider));
    this.compositeDisposableProvider =
        DoubleCheck.provider(
            WhatsNewModule_CompositeDisposableFactory.create(builder.whatsNewModule));
    // Built last because it depends on four providers set above; the presenter itself is only
    // constructed on the first inject call.
    this.whatsNewPresenterProvider =
        DoubleCheck.provider(
            WhatsNewModule_WhatsNewPresenterFactory.create(
                builder.whatsNewModule,
                getWhatsNewViewProvider,
                profileServiceProvider,
                mailChimpServiceProvider,
                compositeDisposableProvider));
  }

  @Override
  public void inject(WhatsNewActivity target) {
    injectWhatsNewActivity(target);
  }

  @Override
  public void inject(PrivacyFragment target) {
    injectPrivacyFragment(target);
  }

  @Override
  public void inject(CommuterCampaign target) {
    injectCommuterCampaign(target);
  }

  /**
   * All three inject methods draw from the same memoized provider, so within one component they
   * receive the same presenter.
   */
  private WhatsNewActivity injectWhatsNewActivity(WhatsNewActivity instance) {
    WhatsNewActivity_MembersInjector.injectWhatsNewPresenter(instance, whatsNewPresenterProvider.get());
    return instance;
  }

  private PrivacyFragment injectPrivacyFragment(PrivacyFragment instance) {
    PrivacyFragment_MembersInjector.injectWhatsNewPresenter(instance, whatsNewPresenterProvider.get());
    return instance;
  }

  private CommuterCampaign injectCommuterCampaign(CommuterCampaign instance) {
    CommuterCampaign_MembersInjector.injectWhatsNewPresenter(instance, whatsNewPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private WhatsNewModule whatsNewModule;

    private Builder() {
    }

    public Builder whatsNewModule(WhatsNewModule whatsNewModule) {
      this.whatsNewModule = Preconditions.checkNotNull(whatsNewModule);
      return this;
    }

    /**
     * Throws IllegalStateException if whatsNewModule was never set, since the module's only
     * constructor needs a view and cannot be called here.
     */
    public WhatsNewComponent build() {
      if (whatsNewModule == null) {
        throw new IllegalStateException(WhatsNewModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerWhatsNewComponent(this);
    }
  }
}
