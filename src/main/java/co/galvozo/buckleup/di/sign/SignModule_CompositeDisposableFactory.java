/*
 * Produces the CompositeDisposable binding by calling SignModule.compositeDisposable. get
 * delegates through provideInstance to the static proxy method, which turns a null result into a
 * NullPointerException. Each call here makes a new container; sharing comes only from the caching
 * wrapper in the component.
 */
package co.galvozo.buckleup.di.sign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class SignModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final SignModule module;

  public SignModule_CompositeDisposableFactory(SignModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(SignModule module) {
    return proxyCompositeDisposable(module);
  }

  public static SignModule_CompositeDisposableFactory create(SignModule module) {
    return new SignModule_CompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyCompositeDisposable(SignModule instance) {
    return Preconditions.checkNotNull(
        instance.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
