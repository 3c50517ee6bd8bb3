/*
 * Supplies Dagger with CompositeDisposable instances from
 * MatchedProfileSecondModule.compositeDisposable, passing get() through provideInstance to the
 * null-checking proxy.
 */
package co.galvozo.buckleup.di.match.second;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MatchedProfileSecondModule_CompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final MatchedProfileSecondModule module;

  public MatchedProfileSecondModule_CompositeDisposableFactory(MatchedProfileSecondModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(MatchedProfileSecondModule module) {
    return proxyCompositeDisposable(module);
  }

  public static MatchedProfileSecondModule_CompositeDisposableFactory create(
      MatchedProfileSecondModule module) {
    return new MatchedProfileSecondModule_CompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyCompositeDisposable(MatchedProfileSecondModule instance) {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.compositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
