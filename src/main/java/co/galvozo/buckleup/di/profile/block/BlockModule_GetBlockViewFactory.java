/*
 * Hands out the BlockView stored in BlockModule by calling getBlockView on each get. It throws a
 * NullPointerException if the module was built with a null view.
 */
package co.galvozo.buckleup.di.profile.block;

import co.galvozo.buckleup.profile.block.BlockView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlockModule_GetBlockViewFactory implements Factory<BlockView> {
  private final BlockModule module;

  public BlockModule_GetBlockViewFactory(BlockModule module) {
    this.module = module;
  }

  @Override
  public BlockView get() {
    return provideInstance(module);
  }

  public static BlockView provideInstance(BlockModule module) {
    return proxyGetBlockView(module);
  }

  public static BlockModule_GetBlockViewFactory create(BlockModule module) {
    return new BlockModule_GetBlockViewFactory(module);
  }

  public static BlockView proxyGetBlockView(BlockModule instance) {
    // The module returns its stored field, so every call yields the same view object for as long
    // as the module instance stays the same.
    return Preconditions.checkNotNull(instance.getBlockView(),"Cannot return null from a non-@Nullable @Provides method");
  }
}
