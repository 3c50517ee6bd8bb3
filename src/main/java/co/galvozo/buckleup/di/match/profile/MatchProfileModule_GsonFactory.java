/*
 * Provides Gson from MatchProfileModule.gson; get goes to provideInstance, which goes to proxyGson
 * and its null check.
 */
package co.galvozo.buckleup.di.match.profile;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchProfileModule_GsonFactory implements Factory<Gson> {
  /**
   * Held for the factory's life; any reuse of one Gson depends on the module and the holder, not
   * on this class.
   */
  private final MatchProfileModule module;

  public MatchProfileModule_GsonFactory(MatchProfileModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(MatchProfileModule module) {
    return proxyGson(module);
  }

  public static MatchProfileModule_GsonFactory create(MatchProfileModule module) {
    return new MatchProfileModule_GsonFactory(module);
  }

  /**
   * A null Gson becomes a NullPointerException here.
   */
  public static Gson proxyGson(MatchProfileModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
