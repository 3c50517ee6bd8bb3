/*
 * Exposes BlockModule.rxJava2CallAdapterFactory as a Provider so the component can feed the call
 * adapter factory into the block screen's Retrofit. get, provideInstance and the proxy method form
 * a straight chain to the module with a null check at the end; the module is the only input.
 */
package co.galvozo.buckleup.di.profile.block;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlockModule_RxJava2CallAdapterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final BlockModule module;

  public BlockModule_RxJava2CallAdapterFactoryFactory(BlockModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(BlockModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static BlockModule_RxJava2CallAdapterFactoryFactory create(BlockModule module) {
    return new BlockModule_RxJava2CallAdapterFactoryFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(BlockModule instance) {
    return Preconditions.checkNotNull(
        instance.rxJava2CallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
