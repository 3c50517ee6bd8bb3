/*
 * Builds and wires the sign-in object graph from one SignModule and uses it to fill the presenter
 * field of a FacebookLoginActivity. The Builder takes the module, and the constructor runs
 * initialize once to chain per-type factories into caching providers. inject then pulls the
 * presenter, which on its first request creates the view, HTTP client, Gson, converter, call
 * adapter, Retrofit, AuthService, interactor and disposable container in dependency order. Every
 * provider is wrapped by DoubleCheck, so each object is made once per component instance and
 * reused by later injections.
 */
package co.galvozo.buckleup.di.sign;

import co.galvozo.buckleup.api.AuthService;
import co.galvozo.buckleup.signup.FacebookLoginActivity;
import co.galvozo.buckleup.signup.FacebookLoginActivity_MembersInjector;
import co.galvozo.buckleup.signup.FacebookLoginInteractor;
import co.galvozo.buckleup.signup.FacebookLoginPresenter;
import co.galvozo.buckleup.signup.FacebookLoginView;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerSignComponent implements SignComponent {
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<FacebookLoginInteractor> facebookLoginInteractorProvider;

  private Provider<FacebookLoginPresenter> facebookLoginPresenterProvider;

  private Provider<FacebookLoginView> getFacebookLoginViewProvider;

  private Provider<Gson> gsonProvider;

  private Provider<AuthService> profileServiceProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private DaggerSignComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each create call captures the field's
   * current value. Moving the Retrofit line above the converter line, for example, would hand it a
   * null provider, and the failure would come as a NullPointerException on the first get rather
   * than here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider caches the first result under a lock, so the module method behind it
    // runs at most once for this component.
    this.getFacebookLoginViewProvider =
        DoubleCheck.provider(SignModule_GetFacebookLoginViewFactory.create(builder.signModule));

    this.provideOkHttpClient1Provider =
        DoubleCheck.provider(SignModule_ProvideOkHttpClient1Factory.create(builder.signModule));

    this.gsonProvider = DoubleCheck.provider(SignModule_GsonFactory.create(builder.signModule));

    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            SignModule_ProvideGsonConverterFactoryFactory.create(
                builder.signModule, gsonProvider));

    this.rxJava2CallAdapterFactoryProvider =
        DoubleCheck.provider(
            SignModule_RxJava2CallAdapterFactoryFactory.create(builder.signModule));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            SignModule_ProvideRetrofitFactory.create(
                builder.signModule,
                provideOkHttpClient1Provider,
                provideGsonConverterFactoryProvider,
                rxJava2CallAdapterFactoryProvider));

    this.profileServiceProvider =
        DoubleCheck.provider(
            SignModule_ProfileServiceFactory.create(builder.signModule, provideRetrofitProvider));

    this.facebookLoginInteractorProvider =
        DoubleCheck.provider(SignModule_FacebookLoginInteractorFactory.create(builder.signModule));

    this.compositeDisposableProvider =
        DoubleCheck.provider(SignModule_CompositeDisposableFactory.create(builder.signModule));

    this.facebookLoginPresenterProvider =
        DoubleCheck.provider(
            SignModule_FacebookLoginPresenterFactory.create(
                builder.signModule,
                getFacebookLoginViewProvider,
                profileServiceProvider,
                facebookLoginInteractorProvider,
                compositeDisposableProvider));
  }

  @Override
  public void inject(FacebookLoginActivity activity) {
    injectFacebookLoginActivity(activity);
  }

  /**
   * The get call on the presenter provider is what builds the whole graph the first time. A second
   * activity injected through the same component receives the same presenter instance.
   */
  private FacebookLoginActivity injectFacebookLoginActivity(FacebookLoginActivity instance) {
    FacebookLoginActivity_MembersInjector.injectFacebookLoginPresenter(
        instance, facebookLoginPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SignModule signModule;

    private Builder() {}

    /**
     * Every factory reads from the module, so build refuses to run without one; builder().build()
     * alone throws IllegalStateException naming SignModule.
     */
    public SignComponent build() {
      if (signModule == null) {
        throw new IllegalStateException(SignModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignComponent(this);
    }

    public Builder signModule(SignModule signModule) {
      // A null argument fails here with NullPointerException instead of surfacing later in build.
      this.signModule = Preconditions.checkNotNull(signModule);
      return this;
    }
  }
}
