/*
 * Wraps EnterModule.compositeDisposable as a Factory so the component can request it lazily. get,
 * provideInstance and the proxy all route to the module, and a null return is rejected with a
 * NullPointerException. Each get creates a fresh CompositeDisposable; reuse comes only from the
 * component's DoubleCheck wrapper.
 */
package co.galvozo.buckleup.di.trip.enter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class EnterModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final EnterModule module;

  public EnterModule_CompositeDisposableFactory(EnterModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(EnterModule module) {
    return proxyCompositeDisposable(module);
  }

  public static EnterModule_CompositeDisposableFactory create(EnterModule module) {
    return new EnterModule_CompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyCompositeDisposable(EnterModule instance) {
    return Preconditions.checkNotNull(
        instance.compositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
