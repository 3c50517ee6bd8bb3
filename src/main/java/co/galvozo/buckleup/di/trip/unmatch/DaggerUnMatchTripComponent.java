/*
 * Builds the object graph for the unmatched-trip screen from one UnMatchTripModule and uses it to
 * inject the presenter into the activity. The Builder must receive a module before build is
 * called. The constructor then wires every binding once, in initialize, wrapping each module
 * factory in a DoubleCheck. Each DoubleCheck caches the value from its first get and returns that
 * same instance on later gets, for the life of this component. Calling inject pulls the presenter
 * provider, which in turn pulls the view, the trip service (through Retrofit, the OkHttp client,
 * the Gson converter and the Rx adapter) and the disposable container.
 */
package co.galvozo.buckleup.di.trip.unmatch;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.trip.unmatched.UnMatchTripActivity;
import co.galvozo.buckleup.trip.unmatched.UnMatchTripActivity_MembersInjector;
import co.galvozo.buckleup.trip.unmatched.UnMatchTripPresenter;
import co.galvozo.buckleup.trip.unmatched.UnMatchTripView;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerUnMatchTripComponent implements UnMatchTripComponent {
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<TripService> tripServiceProvider;

  private Provider<UnMatchTripView> getUnMatchProfileViewProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<UnMatchTripPresenter> unMatchPresenterProvider;

  private DaggerUnMatchTripComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is assigned before any provider that takes it as an
   * argument, for example gsonProvider before provideGsonConverterFactoryProvider and
   * provideRetrofitProvider before tripServiceProvider. Reversing them would hand null fields to
   * the factories. No object is built here, because creation waits until the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getUnMatchProfileViewProvider =
        DoubleCheck.provider(
            UnMatchTripModule_GetUnMatchProfileViewFactory.create(builder.unMatchTripModule));
    this.provideOkHttpClient1Provider =
        DoubleCheck.provider(
            UnMatchTripModule_ProvideOkHttpClient1Factory.create(builder.unMatchTripModule));
    this.gsonProvider =
        DoubleCheck.provider(UnMatchTripModule_GsonFactory.create(builder.unMatchTripModule));
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            UnMatchTripModule_ProvideGsonConverterFactoryFactory.create(
                builder.unMatchTripModule, gsonProvider));
    this.rxJava2CallAdapterFactoryProvider =
        DoubleCheck.provider(
            UnMatchTripModule_RxJava2CallAdapterFactoryFactory.create(
                builder.unMatchTripModule));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            UnMatchTripModule_ProvideRetrofitFactory.create(
                builder.unMatchTripModule,
                provideOkHttpClient1Provider,
                provideGsonConverterFactoryProvider,
                rxJava2CallAdapterFactoryProvider));
    this.tripServiceProvider =
        DoubleCheck.provider(
            UnMatchTripModule_TripServiceFactory.create(
                builder.unMatchTripModule, provideRetrofitProvider));
    this.compositeDisposableProvider =
        DoubleCheck.provider(
            UnMatchTripModule_CompositeDisposableFactory.create(builder.unMatchTripModule));
    this.unMatchPresenterProvider =
        DoubleCheck.provider(
            UnMatchTripModule_UnMatchPresenterFactory.create(
                builder.unMatchTripModule,
                getUnMatchProfileViewProvider,
                tripServiceProvider,
                compositeDisposableProvider));
  }

  @Override
  public void inject(UnMatchTripActivity activity) {
    injectUnMatchTripActivity(activity);
  }

  /**
   * Each call reads the cached presenter provider. Injecting two activities from the same
   * component therefore gives both the same presenter, along with its single view and disposable
   * container.
   */
  private UnMatchTripActivity injectUnMatchTripActivity(UnMatchTripActivity instance) {
    UnMatchTripActivity_MembersInjector.injectUnMatchPresenter(
        instance, unMatchPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UnMatchTripModule unMatchTripModule;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException when no module was given, because every binding reads
     * from it, including the view passed to its constructor.
     */
    public UnMatchTripComponent build() {
      if (unMatchTripModule == null) {
        throw new IllegalStateException(UnMatchTripModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUnMatchTripComponent(this);
    }

    /**
     * checkNotNull rejects a null module at once with a NullPointerException. If this is called
     * twice, only the last module is kept.
     */
    public Builder unMatchTripModule(UnMatchTripModule unMatchTripModule) {
      this.unMatchTripModule = Preconditions.checkNotNull(unMatchTripModule);
      return this;
    }
  }
}
