/*
 * Supplies Gson from LandingModule.gson, with get passing through provideInstance to proxyGson.
 */
package co.galvozo.buckleup.di.landing;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingModule_GsonFactory implements Factory<Gson> {
  private final LandingModule module;

  public LandingModule_GsonFactory(LandingModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(LandingModule module) {
    return proxyGson(module);
  }

  /**
   * A static equivalent of the constructor; it only stores the module and calls nothing yet.
   */
  public static LandingModule_GsonFactory create(LandingModule module) {
    return new LandingModule_GsonFactory(module);
  }

  /**
   * Throws NullPointerException when the module's gson returns null.
   */
  public static Gson proxyGson(LandingModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
