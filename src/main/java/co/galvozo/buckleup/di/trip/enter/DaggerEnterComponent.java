/*
 * Builds the object graph for the trip-details entry screen from an EnterModule and injects a
 * presenter into EnterTripDetailsActivity. The Builder must be given the module before build() can
 * succeed. The constructor then wires every provider once in initialize. Calling inject pulls the
 * presenter through a chain: the view, HTTP client, Gson, converter factory, call adapter,
 * Retrofit, TripService and CompositeDisposable all feed into the presenter factory. Each provider
 * is wrapped in DoubleCheck, so within one component every dependency is created at most once and
 * later requests get the same instance.
 */
package co.galvozo.buckleup.di.trip.enter;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.trip.enter.EnterTripDetailsActivity;
import co.galvozo.buckleup.trip.enter.EnterTripDetailsActivity_MembersInjector;
import co.galvozo.buckleup.trip.enter.EnterTripDetailsPresenter;
import co.galvozo.buckleup.trip.enter.EnterTripDetailsView;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerEnterComponent implements EnterComponent {
  private Provider<EnterTripDetailsView> getEnterTripDetailsViewProvider;

  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<TripService> tripServiceProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<EnterTripDetailsPresenter> enterTripDetailsPresenterProvider;

  private DaggerEnterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned in dependency order. Each factory captures the provider fields
   * passed to it at creation time, so creating provideRetrofitProvider before the client or
   * converter providers were assigned would hand it null references.
   */
  private void initialize(final Builder builder) {

    this.getEnterTripDetailsViewProvider =
        DoubleCheck.provider(
            EnterModule_GetEnterTripDetailsViewFactory.create(builder.enterModule));

    this.provideOkHttpClient1Provider =
        DoubleCheck.provider(EnterModule_ProvideOkHttpClient1Factory.create(builder.enterModule));

    this.gsonProvider = DoubleCheck.provider(EnterModule_GsonFactory.create(builder.enterModule));

    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            EnterModule_ProvideGsonConverterFactoryFactory.create(
                builder.enterModule, gsonProvider));

    this.rxJava2CallAdapterFactoryProvider =
        DoubleCheck.provider(
            EnterModule_RxJava2CallAdapterFactoryFactory.create(builder.enterModule));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            EnterModule_ProvideRetrofitFactory.create(
                builder.enterModule,
                provideOkHttpClient1Provider,
                provideGsonConverterFactoryProvider,
                rxJava2CallAdapterFactoryProvider));

    this.tripServiceProvider =
        DoubleCheck.provider(
            EnterModule_TripServiceFactory.create(builder.enterModule, provideRetrofitProvider));

    this.compositeDisposableProvider =
        DoubleCheck.provider(EnterModule_CompositeDisposableFactory.create(builder.enterModule));

    this.enterTripDetailsPresenterProvider =
        DoubleCheck.provider(
            EnterModule_EnterTripDetailsPresenterFactory.create(
                builder.enterModule,
                getEnterTripDetailsViewProvider,
                tripServiceProvider,
                compositeDisposableProvider));
  }

  @Override
  public void inject(EnterTripDetailsActivity activity) {
    injectEnterTripDetailsActivity(activity);
  }

  private EnterTripDetailsActivity injectEnterTripDetailsActivity(
      EnterTripDetailsActivity instance) {
    // The presenter provider is memoized. The first get builds the whole chain, including the HTTP
    // client, Retrofit and TripService. Every later inject through this same component receives
    // that same presenter instance, even for a different activity.
    EnterTripDetailsActivity_MembersInjector.injectEnterTripDetailsPresenter(
        instance, enterTripDetailsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EnterModule enterModule;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException when enterModule was never set, since every factory
     * created in initialize reads builder.enterModule.
     */
    public EnterComponent build() {
      if (enterModule == null) {
        throw new IllegalStateException(EnterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerEnterComponent(this);
    }

    public Builder enterModule(EnterModule enterModule) {
      // checkNotNull rejects a null module here, so the null check in build only trips when this
      // setter was never called.
      this.enterModule = Preconditions.checkNotNull(enterModule);
      return this;
    }
  }
}
