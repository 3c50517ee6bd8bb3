/*
 * Provides Gson from ProfileModule.gson, with get delegating to provideInstance and then to
 * proxyGson.
 */
package co.galvozo.buckleup.di.profile.profile;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_GsonFactory implements Factory<Gson> {
  /**
   * Each get calls this module's gson again, and no result is stored here.
   */
  private final ProfileModule module;

  public ProfileModule_GsonFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(ProfileModule module) {
    return proxyGson(module);
  }

  public static ProfileModule_GsonFactory create(ProfileModule module) {
    return new ProfileModule_GsonFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static Gson proxyGson(ProfileModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
