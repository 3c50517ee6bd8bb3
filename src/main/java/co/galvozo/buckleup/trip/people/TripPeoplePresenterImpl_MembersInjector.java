/*
 * Sets the three @Inject fields of an existing TripPeoplePresenterImpl from Providers.
 * injectMembers gets a value from each provider and passes it to the matching static setter, and
 * the setters write the package-visible fields directly, so this class has to stay in the
 * presenter's package.
 */
package co.galvozo.buckleup.trip.people;

import co.galvozo.buckleup.api.TripService;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Each call to injectMembers asks all three providers for values, so repeated injection may
 * replace the presenter's collaborators with different objects.
 */
public final class TripPeoplePresenterImpl_MembersInjector
    implements MembersInjector<TripPeoplePresenterImpl> {
  private final Provider<TripPeopleView> tripPeopleViewProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<TripService> tripServiceProvider;

  public TripPeoplePresenterImpl_MembersInjector(
      Provider<TripPeopleView> tripPeopleViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TripService> tripServiceProvider) {
    this.tripPeopleViewProvider = tripPeopleViewProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.tripServiceProvider = tripServiceProvider;
  }

  public static MembersInjector<TripPeoplePresenterImpl> create(
      Provider<TripPeopleView> tripPeopleViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TripService> tripServiceProvider) {
    return new TripPeoplePresenterImpl_MembersInjector(
        tripPeopleViewProvider, compositeDisposableProvider, tripServiceProvider);
  }

  /**
   * Sets the view first, then the disposable container, then the service; these setters overwrite
   * fields that the constructor has already set.
   */
  @Override
  public void injectMembers(TripPeoplePresenterImpl instance) {
    injectTripPeopleView(instance, tripPeopleViewProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectTripService(instance, tripServiceProvider.get());
  }

  public static void injectTripPeopleView(
      TripPeoplePresenterImpl instance, TripPeopleView tripPeopleView) {
    // Overwrites the view reference; after onDestroy this would point the presenter at a view
    // again.
    instance.tripPeopleView = tripPeopleView;
  }

  public static void injectCompositeDisposable(
      TripPeoplePresenterImpl instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectTripService(
      TripPeoplePresenterImpl instance, TripService tripService) {
    instance.tripService = tripService;
  }
}
