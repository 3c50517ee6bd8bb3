/*
 * Adapts SelectModule.compositeDisposable to a Factory. get passes through provideInstance and the
 * proxy to the module method, and a null result fails with NullPointerException. Each get returns
 * a new container, so sharing one depends on the component's DoubleCheck wrapper.
 */
package co.galvozo.buckleup.di.profile.select;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class SelectModule_CompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final SelectModule module;

  public SelectModule_CompositeDisposableFactory(SelectModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(SelectModule module) {
    return proxyCompositeDisposable(module);
  }

  public static SelectModule_CompositeDisposableFactory create(SelectModule module) {
    return new SelectModule_CompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyCompositeDisposable(SelectModule instance) {
    return Preconditions.checkNotNull(
        instance.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
