/*
 * Supplies a CompositeDisposable by calling the module's compositeDisposable method. Each get
 * makes a new container; the component's DoubleCheck wrapper is what limits it to one per
 * component.
 */
package co.galvozo.buckleup.di.onboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class OnBoardModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final OnBoardModule module;

  public OnBoardModule_CompositeDisposableFactory(OnBoardModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(OnBoardModule module) {
    return proxyCompositeDisposable(module);
  }

  public static OnBoardModule_CompositeDisposableFactory create(OnBoardModule module) {
    return new OnBoardModule_CompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyCompositeDisposable(OnBoardModule instance) {
    // A null return is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
