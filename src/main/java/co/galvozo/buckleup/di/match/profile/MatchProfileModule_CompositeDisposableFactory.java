/*
 * Supplies the CompositeDisposable handed to the presenter by calling
 * MatchProfileModule.compositeDisposable. Each get calls the module method again, which builds a
 * new container, so DaggerMatchProfileComponent wraps this factory in DoubleCheck to share one
 * instance.
 */
package co.galvozo.buckleup.di.match.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MatchProfileModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final MatchProfileModule module;

  public MatchProfileModule_CompositeDisposableFactory(MatchProfileModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(MatchProfileModule module) {
    return proxyCompositeDisposable(module);
  }

  public static MatchProfileModule_CompositeDisposableFactory create(MatchProfileModule module) {
    return new MatchProfileModule_CompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyCompositeDisposable(MatchProfileModule instance) {
    // A null container would fail here with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.compositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
