/*
 * Exposes TripDetailModule.compositeDisposable through the Factory interface. Each get goes
 * through provideInstance and proxyCompositeDisposable, which call the module method anew, and a
 * null result becomes a NullPointerException. This class caches nothing, so sharing one instance
 * depends on the component wrapping it in DoubleCheck.
 */
package co.galvozo.buckleup.di.trip.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class TripDetailModule_CompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final TripDetailModule module;

  public TripDetailModule_CompositeDisposableFactory(TripDetailModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(TripDetailModule module) {
    return proxyCompositeDisposable(module);
  }

  public static TripDetailModule_CompositeDisposableFactory create(TripDetailModule module) {
    return new TripDetailModule_CompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyCompositeDisposable(TripDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
