/*
 * Builds the object graph for the trip-people screen from one TripPeopleModule and hands the
 * resulting presenter to a TripPeopleActivity. Builder.build requires the module, and the
 * constructor runs initialize, which creates one memoizing provider per binding in dependency
 * order: view, HTTP client, Gson, converter, call adapter, Retrofit, TripService, disposables,
 * then presenter. inject asks the presenter provider for its instance, which pulls the whole chain
 * behind it on first use. Later calls on the same component return the cached objects.
 */
package co.galvozo.buckleup.di.trip.people;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.trip.people.TripPeopleActivity;
import co.galvozo.buckleup.trip.people.TripPeopleActivity_MembersInjector;
import co.galvozo.buckleup.trip.people.TripPeoplePresenter;
import co.galvozo.buckleup.trip.people.TripPeopleView;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerTripPeopleComponent implements TripPeopleComponent {
  /**
   * Each provider field is wrapped by DoubleCheck. Its first get() builds the value, and every
   * later call, from any thread, returns that same instance for this component's lifetime.
   */
  private Provider<TripPeopleView> getTripPeopleViewProvider;

  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<TripService> tripServiceProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<TripPeoplePresenter> tripPeoplePresenterProvider;

  private DaggerTripPeopleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory captures the provider fields it depends on when it is
   * created, so a dependency assigned later would be captured as null and fail on the first get().
   */
  private void initialize(final Builder builder) {
    this.getTripPeopleViewProvider =
        DoubleCheck.provider(
            TripPeopleModule_GetTripPeopleViewFactory.create(builder.tripPeopleModule));
    this.provideOkHttpClient1Provider =
        DoubleCheck.provider(
            TripPeopleModule_ProvideOkHttpClient1Factory.create(builder.tripPeopleModule));
    this.gsonProvider =
        DoubleCheck.provider(TripPeopleModule_GsonFactory.create(builder.tripPeopleModule));
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            TripPeopleModule_ProvideGsonConverterFactoryFactory.create(
                builder.tripPeopleModule, gsonProvider));
    this.rxJava2CallAdapterFactoryProvider =
        DoubleCheck.provider(
            TripPeopleModule_RxJava2CallAdapterFactoryFactory.create(builder.tripPeopleModule));
    // Retrofit depends on the three providers set just above. Only wiring happens here, so the
    // network objects are created lazily on the first injection.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            TripPeopleModule_ProvideRetrofitFactory.create(
                builder.tripPeopleModule,
                provideOkHttpClient1Provider,
                provideGsonConverterFactoryProvider,
                rxJava2CallAdapterFactoryProvider));
    this.tripServiceProvider =
        DoubleCheck.provider(
            TripPeopleModule_TripServiceFactory.create(
                builder.tripPeopleModule, provideRetrofitProvider));
    this.compositeDisposableProvider =
        DoubleCheck.provider(
            TripPeopleModule_CompositeDisposableFactory.create(builder.tripPeopleModule));
    this.tripPeoplePresenterProvider =
        DoubleCheck.provider(
            TripPeopleModule_TripPeoplePresenterFactory.create(
                builder.tripPeopleModule,
                getTripPeopleViewProvider,
                tripServiceProvider,
                compositeDisposableProvider));
  }

  @Override
  public void inject(TripPeopleActivity tripPeopleActivity) {
    injectTripPeopleActivity(tripPeopleActivity);
  }

  /**
   * Reads the presenter provider, which on the first call builds the presenter and its whole
   * dependency chain, then stores it in the activity. Injecting a second activity through the same
   * component hands it the same presenter.
   */
  private TripPeopleActivity injectTripPeopleActivity(TripPeopleActivity instance) {
    TripPeopleActivity_MembersInjector.injectTripPeoplePresenter(
        instance, tripPeoplePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TripPeopleModule tripPeopleModule;

    private Builder() {}

    public TripPeopleComponent build() {
      // Fails at build time rather than on first injection, because every factory in initialize
      // calls methods on this module.
      if (tripPeopleModule == null) {
        throw new IllegalStateException(TripPeopleModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTripPeopleComponent(this);
    }

    public Builder tripPeopleModule(TripPeopleModule tripPeopleModule) {
      // Rejects null at once with a NullPointerException, so the check in build only catches a
      // module that was never set.
      this.tripPeopleModule = Preconditions.checkNotNull(tripPeopleModule);
      return this;
    }
  }
}
