/*
 * Creates ScanCodePresenterImpl instances for dependency injection from three providers. get()
 * delegates to provideInstance, which calls the constructor with one value from each provider and
 * then sets the same three fields again through ScanCodePresenterImpl_MembersInjector. Each
 * provider is therefore queried twice per instance, so a provider that returns a new object on
 * every call leaves the fields holding the second objects.
 */
package co.galvozo.buckleup.trip.scan;

import co.galvozo.buckleup.api.TripService;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ScanCodePresenterImpl_Factory
    implements Factory<ScanCodePresenterImpl> {
  private final Provider<ScanCodeView> scanCodeViewProvider;

  private final Provider<TripService> tripServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ScanCodePresenterImpl_Factory(
      Provider<ScanCodeView> scanCodeViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.scanCodeViewProvider = scanCodeViewProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ScanCodePresenterImpl get() {
    // Each call builds a new presenter and keeps no instance.
    return provideInstance(
        scanCodeViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  public static ScanCodePresenterImpl provideInstance(
      Provider<ScanCodeView> scanCodeViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    ScanCodePresenterImpl instance =
        new ScanCodePresenterImpl(
            scanCodeViewProvider.get(),
            tripServiceProvider.get(),
            compositeDisposableProvider.get());
    // Fields are overwritten in the order view, service, disposable, with fresh provider values.
    ScanCodePresenterImpl_MembersInjector.injectScanCodeView(
        instance, scanCodeViewProvider.get());
    ScanCodePresenterImpl_MembersInjector.injectTripService(
        instance, tripServiceProvider.get());
    ScanCodePresenterImpl_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without querying them; nothing is built until get() is called.
   */
  public static ScanCodePresenterImpl_Factory create(
      Provider<ScanCodeView> scanCodeViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ScanCodePresenterImpl_Factory(
        scanCodeViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  /**
   * Builds from ready values with only the constructor, with no field injection and no provider
   * calls.
   */
  public static ScanCodePresenterImpl newScanCodePresenterImpl(
      ScanCodeView scanCodeView,
      TripService tripService,
      CompositeDisposable compositeDisposable) {
    return new ScanCodePresenterImpl(scanCodeView, tripService, compositeDisposable);
  }
}
