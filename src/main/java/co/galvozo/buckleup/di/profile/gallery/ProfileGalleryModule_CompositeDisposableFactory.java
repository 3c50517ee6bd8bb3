/*
 * Supplies the CompositeDisposable binding by calling the module's compositeDisposable method on
 * each get(). The component wraps the factory for reuse, and a null result is rejected with a
 * NullPointerException.
 */
package co.galvozo.buckleup.di.profile.gallery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ProfileGalleryModule_CompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final ProfileGalleryModule module;

  public ProfileGalleryModule_CompositeDisposableFactory(ProfileGalleryModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(ProfileGalleryModule module) {
    return proxyCompositeDisposable(module);
  }

  /**
   * Only stores the module; no disposable is created until get().
   */
  public static ProfileGalleryModule_CompositeDisposableFactory create(
      ProfileGalleryModule module) {
    return new ProfileGalleryModule_CompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyCompositeDisposable(ProfileGalleryModule instance) {
    return Preconditions.checkNotNull(
        instance.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
