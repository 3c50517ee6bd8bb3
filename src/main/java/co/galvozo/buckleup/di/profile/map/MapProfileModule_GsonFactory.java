/*
 * Hands out Gson from MapProfileModule.gson, delegating get to provideInstance and then to
 * proxyGson.
 */
package co.galvozo.buckleup.di.profile.map;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapProfileModule_GsonFactory implements Factory<Gson> {
  /**
   * Consulted on each get; nothing is cached in this factory.
   */
  private final MapProfileModule module;

  public MapProfileModule_GsonFactory(MapProfileModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(MapProfileModule module) {
    return proxyGson(module);
  }

  public static MapProfileModule_GsonFactory create(MapProfileModule module) {
    return new MapProfileModule_GsonFactory(module);
  }

  /**
   * Rejects a null Gson with NullPointerException, so injection cannot receive null.
   */
  public static Gson proxyGson(MapProfileModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
