/*
 * Supplies the CompositeDisposable from BlockModule.compositeDisposable, which has no
 * dependencies. get forwards through provideInstance to the proxy, which throws a
 * NullPointerException if the module returns null.
 */
package co.galvozo.buckleup.di.profile.block;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class BlockModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final BlockModule module;

  public BlockModule_CompositeDisposableFactory(BlockModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(BlockModule module) {
    // This class caches nothing, so each call yields what the module method returns at that
    // moment, and that method creates a new container each time.
    return proxyCompositeDisposable(module);
  }

  public static BlockModule_CompositeDisposableFactory create(BlockModule module) {
    return new BlockModule_CompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyCompositeDisposable(BlockModule instance) {
    return Preconditions.checkNotNull(instance.compositeDisposable(),"Cannot return null from a non-@Nullable @Provides method");
  }
}
