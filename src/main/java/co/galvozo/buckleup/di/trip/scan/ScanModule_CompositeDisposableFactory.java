/*
 * Dagger factory that produces a CompositeDisposable by calling ScanModule.compositeDisposable on
 * each get(). It keeps no instance itself, so caching comes from the DoubleCheck wrapper in the
 * component.
 */
package co.galvozo.buckleup.di.trip.scan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ScanModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ScanModule module;

  public ScanModule_CompositeDisposableFactory(ScanModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(ScanModule module) {
    return proxyCompositeDisposable(module);
  }

  public static ScanModule_CompositeDisposableFactory create(ScanModule module) {
    return new ScanModule_CompositeDisposableFactory(module);
  }

  /** Proxies {@link ScanModule#compositeDisposable()}. */
  public static CompositeDisposable proxyCompositeDisposable(ScanModule instance) {
    // A null from the module method throws NullPointerException with this message instead of
    // passing null on to the presenter.
    return Preconditions.checkNotNull(
        instance.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
