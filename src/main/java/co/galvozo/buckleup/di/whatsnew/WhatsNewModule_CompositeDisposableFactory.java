/*
 * Exposes WhatsNewModule.compositeDisposable as a Provider: get() calls provideInstance, which
 * calls the static proxy, which invokes the module and throws a NullPointerException with a
 * message if it returns null. Every get() yields a new CompositeDisposable; the component's
 * DoubleCheck wrapper is what keeps one.
 */
package co.galvozo.buckleup.di.whatsnew;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class WhatsNewModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final WhatsNewModule module;

  public WhatsNewModule_CompositeDisposableFactory(WhatsNewModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(WhatsNewModule module) {
    return proxyCompositeDisposable(module);
  }

  public static WhatsNewModule_CompositeDisposableFactory create(WhatsNewModule module) {
    return new WhatsNewModule_CompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyCompositeDisposable(WhatsNewModule instance) {
    return Preconditions.checkNotNull(
        instance.compositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
