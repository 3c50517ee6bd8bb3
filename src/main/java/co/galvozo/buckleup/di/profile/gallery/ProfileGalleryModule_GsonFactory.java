/*
 * Supplies the Gson that ProfileGalleryModule.gson returns, passing get through provideInstance to
 * proxyGson, which checks it for null.
 */
package co.galvozo.buckleup.di.profile.gallery;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileGalleryModule_GsonFactory implements Factory<Gson> {
  /**
   * The factory holds no Gson of its own; every get goes back to this module.
   */
  private final ProfileGalleryModule module;

  public ProfileGalleryModule_GsonFactory(ProfileGalleryModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(ProfileGalleryModule module) {
    return proxyGson(module);
  }

  public static ProfileGalleryModule_GsonFactory create(ProfileGalleryModule module) {
    return new ProfileGalleryModule_GsonFactory(module);
  }

  /**
   * A null from the module surfaces as NullPointerException with the message below.
   */
  public static Gson proxyGson(ProfileGalleryModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
