/*
 * Exposes EditModule.compositeDisposable as a Provider. Every get calls the module again, so reuse
 * of a single container comes from the DoubleCheck wrapper in DaggerEditComponent, not from this
 * class.
 */
package co.galvozo.buckleup.di.profile.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class EditModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final EditModule module;

  public EditModule_CompositeDisposableFactory(EditModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(EditModule module) {
    return proxyCompositeDisposable(module);
  }

  public static EditModule_CompositeDisposableFactory create(EditModule module) {
    return new EditModule_CompositeDisposableFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  public static CompositeDisposable proxyCompositeDisposable(EditModule instance) {
    return Preconditions.checkNotNull(
        instance.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
