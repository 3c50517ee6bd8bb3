/*
 * Turns one TripDetailModule into a TripDetailsPresenter and gives that presenter to a
 * TripDetailsActivity. The Builder must receive a non-null module before build. The constructor
 * then runs initialize, which wires each provider to the providers it depends on, without creating
 * any object yet. Every provider is wrapped in DoubleCheck, so each object is made at most once
 * per component, on its first request, and is reused after that. The HTTP client, Gson, converter
 * and call adapter feed Retrofit. Retrofit feeds the TripService, which joins the view and a
 * CompositeDisposable to build the presenter.
 */
package co.galvozo.buckleup.di.trip.detail;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.trip.detail.TripDetailsActivity;
import co.galvozo.buckleup.trip.detail.TripDetailsActivity_MembersInjector;
import co.galvozo.buckleup.trip.detail.TripDetailsPresenter;
import co.galvozo.buckleup.trip.detail.TripDetailsView;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerTripDetailComponent implements TripDetailComponent {
  private Provider<TripDetailsView> getTripDetailsViewProvider;

  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<TripService> tripServiceProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<TripDetailsPresenter> tripDetailsPresenterProvider;

  private DaggerTripDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view is whatever the module stored at construction, so it is fixed for the life of this
    // component.
    this.getTripDetailsViewProvider =
        DoubleCheck.provider(
            TripDetailModule_GetTripDetailsViewFactory.create(builder.tripDetailModule));

    this.provideOkHttpClient1Provider =
        DoubleCheck.provider(
            TripDetailModule_ProvideOkHttpClient1Factory.create(builder.tripDetailModule));

    this.gsonProvider =
        DoubleCheck.provider(TripDetailModule_GsonFactory.create(builder.tripDetailModule));

    // This must come after gsonProvider is assigned, because the factory captures the provider
    // reference now. A null reference would only fail later, when the converter is first
    // requested.
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            TripDetailModule_ProvideGsonConverterFactoryFactory.create(
                builder.tripDetailModule, gsonProvider));

    this.rxJava2CallAdapterFactoryProvider =
        DoubleCheck.provider(
            TripDetailModule_RxJava2CallAdapterFactoryFactory.create(builder.tripDetailModule));

    // Nothing is built here. The first get on this provider pulls the client, the converter (and
    // through it Gson) and the adapter, in that order.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            TripDetailModule_ProvideRetrofitFactory.create(
                builder.tripDetailModule,
                provideOkHttpClient1Provider,
                provideGsonConverterFactoryProvider,
                rxJava2CallAdapterFactoryProvider));

    this.tripServiceProvider =
        DoubleCheck.provider(
            TripDetailModule_TripServiceFactory.create(
                builder.tripDetailModule, provideRetrofitProvider));

    this.compositeDisposableProvider =
        DoubleCheck.provider(
            TripDetailModule_CompositeDisposableFactory.create(builder.tripDetailModule));

    // A request for the presenter resolves the whole graph. The view, the service (which pulls the
    // Retrofit chain) and the disposable are each created once and then shared.
    this.tripDetailsPresenterProvider =
        DoubleCheck.provider(
            TripDetailModule_TripDetailsPresenterFactory.create(
                builder.tripDetailModule,
                getTripDetailsViewProvider,
                tripServiceProvider,
                compositeDisposableProvider));
  }

  @Override
  public void inject(TripDetailsActivity activity) {
    injectTripDetailsActivity(activity);
  }

  /**
   * The presenter provider is memoized, so repeated injections through the same component hand out
   * the same presenter, bound to the module's original view.
   */
  private TripDetailsActivity injectTripDetailsActivity(TripDetailsActivity instance) {
    TripDetailsActivity_MembersInjector.injectTripDetailsPresenter(
        instance, tripDetailsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TripDetailModule tripDetailModule;

    private Builder() {}

    public TripDetailComponent build() {
      // The setter already rejects null, so this catches only a builder whose setter was never
      // called.
      if (tripDetailModule == null) {
        throw new IllegalStateException(
            TripDetailModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTripDetailComponent(this);
    }

    public Builder tripDetailModule(TripDetailModule tripDetailModule) {
      // checkNotNull throws NullPointerException right away, so a null module fails at this call
      // and not later in build.
      this.tripDetailModule = Preconditions.checkNotNull(tripDetailModule);
      return this;
    }
  }
}
