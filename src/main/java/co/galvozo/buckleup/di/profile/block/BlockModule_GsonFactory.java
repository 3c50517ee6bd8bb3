/*
 * Gives BlockModule's Gson to its consumers, routing get through provideInstance into proxyGson.
 */
package co.galvozo.buckleup.di.profile.block;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlockModule_GsonFactory implements Factory<Gson> {
  /**
   * The only state kept; each get asks it for Gson again.
   */
  private final BlockModule module;

  public BlockModule_GsonFactory(BlockModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(BlockModule module) {
    return proxyGson(module);
  }

  public static BlockModule_GsonFactory create(BlockModule module) {
    return new BlockModule_GsonFactory(module);
  }

  /**
   * A null result from the module ends in NullPointerException.
   */
  public static Gson proxyGson(BlockModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
