/*
 * Supplies a CompositeDisposable by calling ProfileModule.compositeDisposable on every get(), with
 * no caching here; the component wraps this factory in DoubleCheck to share a single container.
 * create is the wiring entry point, and the static provideInstance and proxy methods reach the
 * module method without an instance.
 */
package co.galvozo.buckleup.di.profile.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ProfileModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ProfileModule module;

  public ProfileModule_CompositeDisposableFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(ProfileModule module) {
    return proxyCompositeDisposable(module);
  }

  public static ProfileModule_CompositeDisposableFactory create(ProfileModule module) {
    return new ProfileModule_CompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyCompositeDisposable(ProfileModule instance) {
    // A null from the module becomes a NullPointerException with this message before it reaches
    // the presenter.
    return Preconditions.checkNotNull(instance.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
