/*
 * Builds the map screen's object graph from one LandingModule and sets MapActivity's presenter.
 * The builder insists on the module, and the private constructor runs initialize, which only wires
 * providers together and creates none of the objects. The first inject asks for the presenter, and
 * that request resolves and caches the view, the disposable container, ProfileService (with its
 * Retrofit, OkHttp client, Gson converter and RxJava2 adapter) and the interactor. Later injects
 * through the same component reuse every one of those, so a screen that needs a fresh presenter
 * needs a fresh component.
 */
package co.galvozo.buckleup.di.landing;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.landing.LandingScreenInteractor;
import co.galvozo.buckleup.landing.LandingScreenPresenter;
import co.galvozo.buckleup.landing.LandingScreenView;
import co.galvozo.buckleup.landing.MapActivity;
import co.galvozo.buckleup.landing.MapActivity_MembersInjector;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each binding is wrapped in DoubleCheck, so its first get() builds the object and every later
 * get() on this component returns that same instance.
 */
public final class DaggerLandingComponent implements LandingComponent {
  private Provider<LandingScreenView> getLandingScreenViewProvider;

  private Provider<CompositeDisposableBuckle> compositeDisposableProvider;

  /**
   * Only the Retrofit provider consumes this, and its caching keeps the whole component on a
   * single client and its connection pool.
   */
  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  /**
   * The first get() reads ApiSettings.BACKEND at that moment. Changing the setting afterwards does
   * not redirect this component's services.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ProfileService> profileServiceProvider;

  private Provider<LandingScreenInteractor> landingScreenInteractorProvider;

  private Provider<LandingScreenPresenter> landingScreenPresenterProvider;

  private DaggerLandingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A provider must be assigned before it is passed into a factory that needs it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getLandingScreenViewProvider =
        DoubleCheck.provider(LandingModule_GetLandingScreenViewFactory.create(builder.landingModule));
    this.compositeDisposableProvider =
        DoubleCheck.provider(LandingModule_CompositeDisposableFactory.create(builder.landingModule));
    this.provideOkHttpClient1Provider =
        DoubleCheck.provider(LandingModule_ProvideOkHttpClient1Factory.create(builder.landingModule));
    this.gsonProvider = DoubleCheck.provider(LandingModule_GsonFactory.create(builder.landingModule));
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            LandingModule_ProvideGsonConverterFactoryFactory.create(builder.landingModule, gsonProvider));
    this.rxJava2CallAdapterFactoryProvider =
        DoubleCheck.provider(LandingModule_RxJava2CallAdapterFactoryFactory.create(builder.landingModule));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            LandingModule_ProvideRetrofitFactory.create(
                builder.landingModule,
                provideOkHttpClient1Provider,
                provideGsonConverterFactoryProvider,
                rxJava2CallAdapterFactoryProvider));
    this.profileServiceProvider =
        DoubleCheck.provider(
            LandingModule_ProfileServiceFactory.create(builder.landingModule, provideRetrofitProvider));
    this.landingScreenInteractorProvider =
        DoubleCheck.provider(LandingModule_LandingScreenInteractorFactory.create(builder.landingModule));
    // This is assigned last because it takes four providers set above. Passing one that is still
    // unassigned would hand null to the factory, and the failure would only appear as a
    // NullPointerException at the first get().
    this.landingScreenPresenterProvider =
        DoubleCheck.provider(
            LandingModule_LandingScreenPresenterFactory.create(
                builder.landingModule,
                getLandingScreenViewProvider,
                compositeDisposableProvider,
                profileServiceProvider,
                landingScreenInteractorProvider));
  }

  @Override
  public void inject(MapActivity activity) {
    // Each call reuses the cached presenter. Two activities injected from one component therefore
    // share a presenter, and with it the single view the module holds.
    injectMapActivity(activity);
  }

  private MapActivity injectMapActivity(MapActivity instance) {
    // This get() builds the whole chain on the first inject, including the HTTP stack, on
    // whichever thread calls inject.
    MapActivity_MembersInjector.injectLandingScreenPresenter(instance, landingScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LandingModule landingModule;

    private Builder() {
    }

    /**
     * The module carries the view and has no default, so build() fails until it is set.
     */
    public LandingComponent build() {
      if (landingModule == null) {
        throw new IllegalStateException(LandingModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLandingComponent(this);
    }

    public Builder landingModule(LandingModule landingModule) {
      // A null module throws NullPointerException here immediately, before build() is reached.
      this.landingModule = Preconditions.checkNotNull(landingModule);
      return this;
    }
  }
}
