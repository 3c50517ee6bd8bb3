/*
 * Creates TripPeoplePresenterImpl instances for Dagger from three Providers, one each for the
 * view, the CompositeDisposable and the TripService. get and provideInstance build a fully
 * injected instance, newTripPeoplePresenterImpl only calls the constructor, and create wraps the
 * providers in a factory.
 */
package co.galvozo.buckleup.trip.people;

import co.galvozo.buckleup.api.TripService;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Holds the providers and asks them for new values every time get is called.
 */
public final class TripPeoplePresenterImpl_Factory implements Factory<TripPeoplePresenterImpl> {
  private final Provider<TripPeopleView> tripPeopleViewProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<TripService> tripServiceProvider;

  public TripPeoplePresenterImpl_Factory(
      Provider<TripPeopleView> tripPeopleViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TripService> tripServiceProvider) {
    this.tripPeopleViewProvider = tripPeopleViewProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.tripServiceProvider = tripServiceProvider;
  }

  @Override
  public TripPeoplePresenterImpl get() {
    return provideInstance(
        tripPeopleViewProvider, compositeDisposableProvider, tripServiceProvider);
  }

  /**
   * Calls each provider twice, once for the constructor and once for the field injection that
   * follows, so an unscoped provider can leave the fields holding different objects from the ones
   * the constructor received.
   */
  public static TripPeoplePresenterImpl provideInstance(
      Provider<TripPeopleView> tripPeopleViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TripService> tripServiceProvider) {
    TripPeoplePresenterImpl instance =
        new TripPeoplePresenterImpl(
            tripPeopleViewProvider.get(),
            compositeDisposableProvider.get(),
            tripServiceProvider.get());
    // The field injection runs after the constructor, so the objects set here are the ones the
    // presenter finally uses.
    TripPeoplePresenterImpl_MembersInjector.injectTripPeopleView(
        instance, tripPeopleViewProvider.get());
    TripPeoplePresenterImpl_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    TripPeoplePresenterImpl_MembersInjector.injectTripService(
        instance, tripServiceProvider.get());
    return instance;
  }

  public static TripPeoplePresenterImpl_Factory create(
      Provider<TripPeopleView> tripPeopleViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TripService> tripServiceProvider) {
    return new TripPeoplePresenterImpl_Factory(
        tripPeopleViewProvider, compositeDisposableProvider, tripServiceProvider);
  }

  /**
   * Builds an instance from ready-made values, with no field injection and no Provider calls.
   */
  public static TripPeoplePresenterImpl newTripPeoplePresenterImpl(
      TripPeopleView tripPeopleView,
      CompositeDisposable compositeDisposable,
      TripService tripService) {
    return new TripPeoplePresenterImpl(tripPeopleView, compositeDisposable, tripService);
  }
}
