/*
 * Wires the onboarding screen: it turns an OnBoardModule into a chain of providers that ends in an
 * OnBoardPresenter, then injects that presenter into an OnBoardActivity or a FragmentPersonalInfo.
 * The Builder must receive a module before build. The constructor then runs initialize once,
 * linking each provider to the ones it depends on. Every provider is wrapped in DoubleCheck, so
 * each object, from the HTTP client through Retrofit and AuthService to the presenter, is created
 * at most once per component and only on first use.
 */
package co.galvozo.buckleup.di.onboard;

import co.galvozo.buckleup.api.AuthService;
import co.galvozo.buckleup.onboard.FragmentPersonalInfo;
import co.galvozo.buckleup.onboard.FragmentPersonalInfo_MembersInjector;
import co.galvozo.buckleup.onboard.onboard.OnBoardActivity;
import co.galvozo.buckleup.onboard.onboard.OnBoardActivity_MembersInjector;
import co.galvozo.buckleup.onboard.onboard.OnBoardPresenter;
import co.galvozo.buckleup.onboard.onboard.OnBoardView;
import co.galvozo.buckleup.onboard.onboard.realmstorage.RealmOnBoardInteractor;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerOnBoardComponent implements OnBoardComponent {
  /**
   * Each provider below is a DoubleCheck wrapper: the first get builds the value under a lock, and
   * later calls return the cached one.
   */
  private Provider<OnBoardView> getOnBoardViewProvider;

  private Provider<RealmOnBoardInteractor> realmOnBoardInteractorProvider;

  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AuthService> profileServiceProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<OnBoardPresenter> onBoardPresenterProvider;

  private DaggerOnBoardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the provider fields passed to it at that moment,
   * so every field must be assigned before any line that uses it. Moving the Retrofit line above
   * the client or converter lines would hand it null providers.
   */
  private void initialize(final Builder builder) {
    this.getOnBoardViewProvider = DoubleCheck.provider(OnBoardModule_GetOnBoardViewFactory.create(builder.onBoardModule));
    this.realmOnBoardInteractorProvider = DoubleCheck.provider(OnBoardModule_RealmOnBoardInteractorFactory.create(builder.onBoardModule));
    this.provideOkHttpClient1Provider = DoubleCheck.provider(OnBoardModule_ProvideOkHttpClient1Factory.create(builder.onBoardModule));
    this.gsonProvider = DoubleCheck.provider(OnBoardModule_GsonFactory.create(builder.onBoardModule));
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(OnBoardModule_ProvideGsonConverterFactoryFactory.create(builder.onBoardModule, gsonProvider));
    this.rxJava2CallAdapterFactoryProvider = DoubleCheck.provider(OnBoardModule_RxJava2CallAdapterFactoryFactory.create(builder.onBoardModule));
    // This only links Retrofit to the client, converter and adapter providers set just above;
    // nothing is built yet.
    this.provideRetrofitProvider = DoubleCheck.provider(OnBoardModule_ProvideRetrofitFactory.create(builder.onBoardModule, provideOkHttpClient1Provider, provideGsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider));
    this.profileServiceProvider = DoubleCheck.provider(OnBoardModule_ProfileServiceFactory.create(builder.onBoardModule, provideRetrofitProvider));
    this.compositeDisposableProvider = DoubleCheck.provider(OnBoardModule_CompositeDisposableFactory.create(builder.onBoardModule));
    // The presenter needs the view, the interactor, the AuthService and the disposable container.
    // All four are cached, so repeated builds would receive the same instances.
    this.onBoardPresenterProvider = DoubleCheck.provider(OnBoardModule_OnBoardPresenterFactory.create(builder.onBoardModule, getOnBoardViewProvider, realmOnBoardInteractorProvider, profileServiceProvider, compositeDisposableProvider));
  }

  @Override
  public void inject(OnBoardActivity onBoardActivity) {
    injectOnBoardActivity(onBoardActivity);
  }

  @Override
  public void inject(FragmentPersonalInfo fragmentPersonalInfo) {
    injectFragmentPersonalInfo(fragmentPersonalInfo);
  }

  private OnBoardActivity injectOnBoardActivity(OnBoardActivity instance) {
    // Because the presenter provider is cached, an activity and a fragment injected from the same
    // component receive one shared presenter.
    OnBoardActivity_MembersInjector.injectOnBoardPresenter(instance, onBoardPresenterProvider.get());
    return instance;
  }

  private FragmentPersonalInfo injectFragmentPersonalInfo(FragmentPersonalInfo instance) {
    FragmentPersonalInfo_MembersInjector.injectOnBoardPresenter(instance, onBoardPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OnBoardModule onBoardModule;

    private Builder() {
    }

    public OnBoardComponent build() {
      // Building without a module fails here, rather than later with a NullPointerException inside
      // a factory.
      if (onBoardModule == null) {
        throw new IllegalStateException(OnBoardModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerOnBoardComponent(this);
    }

    public Builder onBoardModule(OnBoardModule onBoardModule) {
      // A null module is rejected at once with a NullPointerException. Calling this twice keeps
      // only the last module.
      this.onBoardModule = Preconditions.checkNotNull(onBoardModule);
      return this;
    }
  }
}
