/*
 * Dagger factory that returns the ScanCodeView held by ScanModule, calling getScanCodeView on
 * every get() and passing the result through a non-null check.
 */
package co.galvozo.buckleup.di.trip.scan;

import co.galvozo.buckleup.trip.scan.ScanCodeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanModule_GetScanCodeViewFactory implements Factory<ScanCodeView> {
  private final ScanModule module;

  public ScanModule_GetScanCodeViewFactory(ScanModule module) {
    this.module = module;
  }

  @Override
  public ScanCodeView get() {
    return provideInstance(module);
  }

  public static ScanCodeView provideInstance(ScanModule module) {
    return proxyGetScanCodeView(module);
  }

  public static ScanModule_GetScanCodeViewFactory create(ScanModule module) {
    return new ScanModule_GetScanCodeViewFactory(module);
  }

  /** Proxies {@link ScanModule#getScanCodeView()}. */
  public static ScanCodeView proxyGetScanCodeView(ScanModule instance) {
    // If the module was built with a null view, injection fails here with NullPointerException
    // rather than later inside the presenter.
    return Preconditions.checkNotNull(
        instance.getScanCodeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
