/*
 * Supplies an RxJava2CallAdapterFactory by calling ProfileGalleryModule.rxJava2CallAdapterFactory
 * on each get, holding no instance itself, and throws NullPointerException if that method returns
 * null.
 */
package co.galvozo.buckleup.di.profile.gallery;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileGalleryModule_RxJava2CallAdapterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final ProfileGalleryModule module;

  public ProfileGalleryModule_RxJava2CallAdapterFactoryFactory(ProfileGalleryModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  /**
   * Takes only the module because the provider method needs no other dependency, so nothing has to
   * be resolved first.
   */
  public static RxJava2CallAdapterFactory provideInstance(ProfileGalleryModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static ProfileGalleryModule_RxJava2CallAdapterFactoryFactory create(
      ProfileGalleryModule module) {
    return new ProfileGalleryModule_RxJava2CallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(
      ProfileGalleryModule instance) {
    return Preconditions.checkNotNull(
        instance.rxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
