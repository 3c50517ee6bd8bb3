/*
 * Supplies Gson from EnterModule.gson, with get going through provideInstance into proxyGson.
 */
package co.galvozo.buckleup.di.trip.enter;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterModule_GsonFactory implements Factory<Gson> {
  /**
   * This factory caches nothing; the module is asked on every get.
   */
  private final EnterModule module;

  public EnterModule_GsonFactory(EnterModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(EnterModule module) {
    return proxyGson(module);
  }

  public static EnterModule_GsonFactory create(EnterModule module) {
    return new EnterModule_GsonFactory(module);
  }

  /**
   * Throws NullPointerException with the message below when gson returns null.
   */
  public static Gson proxyGson(EnterModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
