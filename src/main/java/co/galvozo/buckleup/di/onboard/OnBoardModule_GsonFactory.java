/*
 * Supplies Gson from OnBoardModule.gson, chaining get through provideInstance to proxyGson.
 */
package co.galvozo.buckleup.di.onboard;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardModule_GsonFactory implements Factory<Gson> {
  /**
   * Every get calls this module afresh; the factory itself caches no Gson.
   */
  private final OnBoardModule module;

  public OnBoardModule_GsonFactory(OnBoardModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(OnBoardModule module) {
    return proxyGson(module);
  }

  public static OnBoardModule_GsonFactory create(OnBoardModule module) {
    return new OnBoardModule_GsonFactory(module);
  }

  /**
   * If gson returns null, this throws NullPointerException instead of passing null on.
   */
  public static Gson proxyGson(OnBoardModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
