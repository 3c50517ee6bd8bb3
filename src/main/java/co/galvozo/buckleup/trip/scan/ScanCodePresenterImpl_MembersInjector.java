/*
 * Sets the three package-visible fields of an existing ScanCodePresenterImpl from providers.
 * injectMembers queries each provider once, in the order view, service, disposable. The static
 * inject methods do the plain assignments and are also called directly by the presenter factory.
 */
package co.galvozo.buckleup.trip.scan;

import co.galvozo.buckleup.api.TripService;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ScanCodePresenterImpl_MembersInjector
    implements MembersInjector<ScanCodePresenterImpl> {
  private final Provider<ScanCodeView> scanCodeViewProvider;

  private final Provider<TripService> tripServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ScanCodePresenterImpl_MembersInjector(
      Provider<ScanCodeView> scanCodeViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.scanCodeViewProvider = scanCodeViewProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Stores the providers only; they are queried on each injectMembers call.
   */
  public static MembersInjector<ScanCodePresenterImpl> create(
      Provider<ScanCodeView> scanCodeViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ScanCodePresenterImpl_MembersInjector(
        scanCodeViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  @Override
  public void injectMembers(ScanCodePresenterImpl instance) {
    injectScanCodeView(instance, scanCodeViewProvider.get());
    injectTripService(instance, tripServiceProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  /**
   * Each static inject method assigns a single field and overwrites any value the constructor set.
   */
  public static void injectScanCodeView(
      ScanCodePresenterImpl instance, ScanCodeView scanCodeView) {
    instance.scanCodeView = scanCodeView;
  }

  public static void injectTripService(
      ScanCodePresenterImpl instance, TripService tripService) {
    instance.tripService = tripService;
  }

  public static void injectCompositeDisposable(
      ScanCodePresenterImpl instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
