/*
 * Wires the trip screen's object graph. A builder takes a TripModule, and initialize wraps each
 * module factory in DoubleCheck. The three inject methods then hand one TripPresenter to an
 * activity and two fragments. Nothing is built when the component is created: the first
 * tripPresenterProvider.get() pulls the view, HTTP client, Gson, converter, call adapter,
 * Retrofit, TripService and disposable holder through the chain. Every provider is memoized, so
 * each object is made once per component instance and reused by all later injections.
 */
package co.galvozo.buckleup.di.trip.trip;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.trip.FragmentAddTrip;
import co.galvozo.buckleup.trip.FragmentAddTrip_MembersInjector;
import co.galvozo.buckleup.trip.FragmentTravelHistory;
import co.galvozo.buckleup.trip.FragmentTravelHistory_MembersInjector;
import co.galvozo.buckleup.trip.trip.TripActivity;
import co.galvozo.buckleup.trip.trip.TripActivity_MembersInjector;
import co.galvozo.buckleup.trip.trip.TripPresenter;
import co.galvozo.buckleup.trip.trip.TripView;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerTripComponent implements TripComponent {
  private Provider<TripView> getTripViewProvider;

  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<TripService> tripServiceProvider;

  private Provider<CompositeDisposableBuckle> compositeDisposableProvider;

  /**
   * Top of the chain. Every inject call reads from it, so all three injected classes share the
   * presenter held here.
   */
  private Provider<TripPresenter> tripPresenterProvider;

  private DaggerTripComponent(Builder builder) {  initialize(builder); }

  public static Builder builder() {  return new Builder(); }

  /**
   * Assignment order matters because each provider is passed by value into the factories below it.
   * A dependency must be assigned first, or its consumer would capture null; for example,
   * gsonProvider is set before the converter factory that reads it.
   */
  private void initialize(final Builder builder) {
    this.getTripViewProvider = DoubleCheck.provider(TripModule_GetTripViewFactory.create(builder.tripModule));
    this.provideOkHttpClient1Provider = DoubleCheck.provider(TripModule_ProvideOkHttpClient1Factory.create(builder.tripModule));
    this.gsonProvider = DoubleCheck.provider(TripModule_GsonFactory.create(builder.tripModule));
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(TripModule_ProvideGsonConverterFactoryFactory.create(builder.tripModule, gsonProvider));
    this.rxJava2CallAdapterFactoryProvider = DoubleCheck.provider(TripModule_RxJava2CallAdapterFactoryFactory.create(builder.tripModule));
    // Retrofit waits on three cached providers. The first get() here also triggers creation of the
    // HTTP client, the converter (and so Gson) and the call adapter.
    this.provideRetrofitProvider = DoubleCheck.provider(TripModule_ProvideRetrofitFactory.create(builder.tripModule, provideOkHttpClient1Provider, provideGsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider));
    this.tripServiceProvider = DoubleCheck.provider(TripModule_TripServiceFactory.create(builder.tripModule, provideRetrofitProvider));
    this.compositeDisposableProvider = DoubleCheck.provider(TripModule_CompositeDisposableFactory.create(builder.tripModule));
    this.tripPresenterProvider = DoubleCheck.provider(TripModule_TripPresenterFactory.create(builder.tripModule, getTripViewProvider, tripServiceProvider, compositeDisposableProvider));
  }

  public void inject(TripActivity activity) {
    injectTripActivity(activity);
  }

  public void inject(FragmentAddTrip trip) {
    injectFragmentAddTrip(trip);
  }

  public void inject(FragmentTravelHistory history) {
    injectFragmentTravelHistory(history);
  }

  private TripActivity injectTripActivity(TripActivity instance) {
    // get() builds the presenter on the first injection only. A later activity or fragment
    // injection from the same component gets that same instance.
    TripActivity_MembersInjector.injectTripPresenter(instance, tripPresenterProvider.get());
    return instance;
  }

  private FragmentAddTrip injectFragmentAddTrip(FragmentAddTrip instance) {
    FragmentAddTrip_MembersInjector.injectTripPresenter(instance, tripPresenterProvider.get());
    return instance;
  }

  private FragmentTravelHistory injectFragmentTravelHistory(FragmentTravelHistory instance) {
    FragmentTravelHistory_MembersInjector.injectTripPresenter(instance, tripPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TripModule tripModule;

    private Builder() {  }

    /**
     * A module that was never set is reported here as IllegalStateException, instead of failing
     * later inside a factory.
     */
    public TripComponent build() {
      if (tripModule == null) {
        throw new IllegalStateException(TripModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTripComponent(this);
    }

    public Builder tripModule(TripModule tripModule) {
      // Passing null fails at once with NullPointerException, so a null module is never stored.
      this.tripModule = Preconditions.checkNotNull(tripModule);
      return this;
    }
  }
}
