/*
 * Supplies a CompositeDisposable by calling MapProfileModule.compositeDisposable, which makes a
 * new one on every get; the component's DoubleCheck wrapper is what limits it to one per
 * component. A null result throws NullPointerException.
 */
package co.galvozo.buckleup.di.profile.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MapProfileModule_CompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final MapProfileModule module;

  public MapProfileModule_CompositeDisposableFactory(MapProfileModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  /**
   * Takes only the module, since this binding has no dependencies to resolve.
   */
  public static CompositeDisposable provideInstance(MapProfileModule module) {
    return proxyCompositeDisposable(module);
  }

  public static MapProfileModule_CompositeDisposableFactory create(MapProfileModule module) {
    return new MapProfileModule_CompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyCompositeDisposable(MapProfileModule instance) {
    return Preconditions.checkNotNull(
        instance.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
