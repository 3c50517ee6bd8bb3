/*
 * Builds and holds the object graph for adding a trip: a Builder takes a TripAddModel, initialize
 * wires one memoizing provider per module binding, and the three inject methods hand the presenter
 * to the activity and its flight and train fragments. Each provider is wrapped in DoubleCheck, so
 * within one component instance every binding is created once, on first use, and reused after
 * that. The presenter and everything beneath it, down to the HTTP client, are therefore shared by
 * all three injected screens. Nothing is built until the first inject call asks for the presenter.
 */
package co.galvozo.buckleup.di.trip.add;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.trip.add.TripAddActivity;
import co.galvozo.buckleup.trip.add.TripAddActivity_MembersInjector;
import co.galvozo.buckleup.trip.add.TripAddFlightFragment;
import co.galvozo.buckleup.trip.add.TripAddFlightFragment_MembersInjector;
import co.galvozo.buckleup.trip.add.TripAddPresenter;
import co.galvozo.buckleup.trip.add.TripAddTrainFragment;
import co.galvozo.buckleup.trip.add.TripAddTrainFragment_MembersInjector;
import co.galvozo.buckleup.trip.add.TripTwoWaysAddView;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerTripAddComponent implements TripAddComponent {
  /**
   * Each field is set once in initialize and never reassigned; all are DoubleCheck wrappers, so
   * get() returns the same object on every call.
   */
  private Provider<TripTwoWaysAddView> getTripTwoWaysAddViewProvider;

  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<TripService> tripServiceProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<TripAddPresenter> tripAddPresenterProvider;

  private DaggerTripAddComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each factory captures the provider fields it depends on at
   * create time, so a field must be assigned before any factory that takes it. For example,
   * gsonProvider comes before the converter factory, and the client, converter and adapter
   * providers come before Retrofit; moving a line earlier would hand a null provider to the
   * factory and fail only later, on the first get.
   */
  private void initialize(final Builder builder) {

    this.getTripTwoWaysAddViewProvider =
        DoubleCheck.provider(
            TripAddModel_GetTripTwoWaysAddViewFactory.create(builder.tripAddModel));

    this.provideOkHttpClient1Provider =
        DoubleCheck.provider(TripAddModel_ProvideOkHttpClient1Factory.create(builder.tripAddModel));

    this.gsonProvider = DoubleCheck.provider(TripAddModel_GsonFactory.create(builder.tripAddModel));

    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            TripAddModel_ProvideGsonConverterFactoryFactory.create(
                builder.tripAddModel, gsonProvider));

    this.rxJava2CallAdapterFactoryProvider =
        DoubleCheck.provider(
            TripAddModel_RxJava2CallAdapterFactoryFactory.create(builder.tripAddModel));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            TripAddModel_ProvideRetrofitFactory.create(
                builder.tripAddModel,
                provideOkHttpClient1Provider,
                provideGsonConverterFactoryProvider,
                rxJava2CallAdapterFactoryProvider));

    this.tripServiceProvider =
        DoubleCheck.provider(
            TripAddModel_TripServiceFactory.create(builder.tripAddModel, provideRetrofitProvider));

    this.compositeDisposableProvider =
        DoubleCheck.provider(
            TripAddModel_CompositeDisposableFactory.create(builder.tripAddModel));

    this.tripAddPresenterProvider =
        DoubleCheck.provider(
            TripAddModel_TripAddPresenterFactory.create(
                builder.tripAddModel,
                getTripTwoWaysAddViewProvider,
                tripServiceProvider,
                compositeDisposableProvider));
  }

  @Override
  public void inject(TripAddActivity activity) {
    injectTripAddActivity(activity);
  }

  @Override
  public void inject(TripAddFlightFragment fragment) {
    injectTripAddFlightFragment(fragment);
  }

  @Override
  public void inject(TripAddTrainFragment fragment) {
    injectTripAddTrainFragment(fragment);
  }

  private TripAddActivity injectTripAddActivity(TripAddActivity instance) {
    // The first of these calls triggers the whole chain from view and HTTP client up to the
    // presenter; later inject calls on the same component receive that same presenter.
    TripAddActivity_MembersInjector.injectTripAddPresenter(
        instance, tripAddPresenterProvider.get());
    return instance;
  }

  private TripAddFlightFragment injectTripAddFlightFragment(TripAddFlightFragment instance) {
    TripAddFlightFragment_MembersInjector.injectTripAddPresenter(
        instance, tripAddPresenterProvider.get());
    return instance;
  }

  private TripAddTrainFragment injectTripAddTrainFragment(TripAddTrainFragment instance) {
    TripAddTrainFragment_MembersInjector.injectTripAddPresenter(
        instance, tripAddPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TripAddModel tripAddModel;

    private Builder() {}

    /**
     * Fails with IllegalStateException when tripAddModel was never set, since every binding is
     * drawn from that module.
     */
    public TripAddComponent build() {
      if (tripAddModel == null) {
        throw new IllegalStateException(TripAddModel.class.getCanonicalName() + " must be set");
      }
      return new DaggerTripAddComponent(this);
    }

    public Builder tripAddModel(TripAddModel tripAddModel) {
      // Rejects null at once with a NullPointerException, so build can take a non-null field to
      // mean the module was supplied.
      this.tripAddModel = Preconditions.checkNotNull(tripAddModel);
      return this;
    }
  }
}
