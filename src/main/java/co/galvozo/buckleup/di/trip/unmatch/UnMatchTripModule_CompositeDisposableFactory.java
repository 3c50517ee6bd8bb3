/*
 * Adapts the module's compositeDisposable method to a Factory so the component can request it
 * lazily. get delegates to provideInstance and then to proxyCompositeDisposable, which calls the
 * module and throws NullPointerException if the module returns null. Without the component's
 * caching, each get would yield a new container.
 */
package co.galvozo.buckleup.di.trip.unmatch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class UnMatchTripModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final UnMatchTripModule module;

  public UnMatchTripModule_CompositeDisposableFactory(UnMatchTripModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(UnMatchTripModule module) {
    return proxyCompositeDisposable(module);
  }

  public static UnMatchTripModule_CompositeDisposableFactory create(UnMatchTripModule module) {
    return new UnMatchTripModule_CompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyCompositeDisposable(UnMatchTripModule instance) {
    return Preconditions.checkNotNull(instance.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
