/*
 * Returns the Gson built by MatchedProfileSecondModule.gson, with get passing through
 * provideInstance to proxyGson, so all three routes share one null check.
 */
package co.galvozo.buckleup.di.match.second;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchedProfileSecondModule_GsonFactory implements Factory<Gson> {
  /**
   * Called again on each get, since the factory stores nothing beyond this reference.
   */
  private final MatchedProfileSecondModule module;

  public MatchedProfileSecondModule_GsonFactory(MatchedProfileSecondModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(MatchedProfileSecondModule module) {
    return proxyGson(module);
  }

  public static MatchedProfileSecondModule_GsonFactory create(MatchedProfileSecondModule module) {
    return new MatchedProfileSecondModule_GsonFactory(module);
  }

  /**
   * Throws NullPointerException with the message below when the module hands back null.
   */
  public static Gson proxyGson(MatchedProfileSecondModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
