/*
 * Creates the add-trip presenter from the module and three providers: the view, the TripService
 * and the CompositeDisposable. Each get resolves the three providers in that order and hands the
 * results to TripAddModel.tripAddPresenter, which builds a TripAddPresenterImpl, so this factory
 * alone would make a new presenter per call. The component wraps it in DoubleCheck, and that
 * single presenter is what the activity and both fragments receive.
 */
package co.galvozo.buckleup.di.trip.add;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.trip.add.TripAddPresenter;
import co.galvozo.buckleup.trip.add.TripTwoWaysAddView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TripAddModel_TripAddPresenterFactory implements Factory<TripAddPresenter> {
  private final TripAddModel module;

  /**
   * Stored unresolved; nothing from these providers is fetched until get is called, so creating
   * the factory does not start the HTTP stack.
   */
  private final Provider<TripTwoWaysAddView> tripTwoWaysAddViewProvider;

  private final Provider<TripService> tripServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TripAddModel_TripAddPresenterFactory(
      TripAddModel module,
      Provider<TripTwoWaysAddView> tripTwoWaysAddViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.tripTwoWaysAddViewProvider = tripTwoWaysAddViewProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TripAddPresenter get() {
    return provideInstance(
        module, tripTwoWaysAddViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  public static TripAddPresenter provideInstance(
      TripAddModel module,
      Provider<TripTwoWaysAddView> tripTwoWaysAddViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Resolving tripServiceProvider here is what first builds Retrofit, the OkHttp client and the
    // Gson chain when the component is fresh.
    return proxyTripAddPresenter(
        module,
        tripTwoWaysAddViewProvider.get(),
        tripServiceProvider.get(),
        compositeDisposableProvider.get());
  }

  public static TripAddModel_TripAddPresenterFactory create(
      TripAddModel module,
      Provider<TripTwoWaysAddView> tripTwoWaysAddViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TripAddModel_TripAddPresenterFactory(
        module, tripTwoWaysAddViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  public static TripAddPresenter proxyTripAddPresenter(
      TripAddModel instance,
      TripTwoWaysAddView tripTwoWaysAddView,
      TripService tripService,
      CompositeDisposable compositeDisposable) {
    // In the component a null view never reaches this call, because its own factory rejects it
    // first; this check covers only a null presenter.
    return Preconditions.checkNotNull(
        instance.tripAddPresenter(tripTwoWaysAddView, tripService, compositeDisposable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
