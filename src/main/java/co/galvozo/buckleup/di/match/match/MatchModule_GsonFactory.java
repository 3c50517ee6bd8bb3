/*
 * Supplies Gson for MatchModule's bindings by calling its gson method through provideInstance and
 * proxyGson.
 */
package co.galvozo.buckleup.di.match.match;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchModule_GsonFactory implements Factory<Gson> {
  /**
   * The factory reads this module on every get and keeps no result.
   */
  private final MatchModule module;

  public MatchModule_GsonFactory(MatchModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(MatchModule module) {
    return proxyGson(module);
  }

  public static MatchModule_GsonFactory create(MatchModule module) {
    return new MatchModule_GsonFactory(module);
  }

  /**
   * Fails fast with NullPointerException if the module returns null.
   */
  public static Gson proxyGson(MatchModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
