/*
 * Dagger factory for the scan presenter. Each get() pulls the view, the TripService and the
 * CompositeDisposable from its three providers, passes them to ScanModule.scanCodePresenter, and
 * checks the result is not null. This is the outermost factory the component calls during inject,
 * so its get() drives construction of every other binding: asking for TripService builds Retrofit,
 * which in turn builds the client, converter and adapter. The providers decide sharing; with the
 * component's cached ones, each value is single per component.
 */
package co.galvozo.buckleup.di.trip.scan;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.trip.scan.ScanCodePresenter;
import co.galvozo.buckleup.trip.scan.ScanCodeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ScanModule_ScanCodePresenterFactory implements Factory<ScanCodePresenter> {
  private final ScanModule module;

  private final Provider<ScanCodeView> scanCodeViewProvider;

  private final Provider<TripService> tripServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ScanModule_ScanCodePresenterFactory(
      ScanModule module,
      Provider<ScanCodeView> scanCodeViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.scanCodeViewProvider = scanCodeViewProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ScanCodePresenter get() {
    return provideInstance(
        module, scanCodeViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  public static ScanCodePresenter provideInstance(
      ScanModule module,
      Provider<ScanCodeView> scanCodeViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Dependencies resolve in parameter order: the view, then TripService with its whole Retrofit
    // chain, then CompositeDisposable. If an earlier one fails, the later ones are never created.
    return proxyScanCodePresenter(
        module,
        scanCodeViewProvider.get(),
        tripServiceProvider.get(),
        compositeDisposableProvider.get());
  }

  public static ScanModule_ScanCodePresenterFactory create(
      ScanModule module,
      Provider<ScanCodeView> scanCodeViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ScanModule_ScanCodePresenterFactory(
        module, scanCodeViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  /** Proxies {@link ScanModule#scanCodePresenter(ScanCodeView, TripService, CompositeDisposable)}. */
  public static ScanCodePresenter proxyScanCodePresenter(
      ScanModule instance,
      ScanCodeView scanCodeView,
      TripService tripService,
      CompositeDisposable compositeDisposable) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.scanCodePresenter(scanCodeView, tripService, compositeDisposable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
