/*
 * Supplies the landing screen's CompositeDisposableBuckle by calling
 * LandingModule.compositeDisposable, with get passing through provideInstance to
 * proxyCompositeDisposable, which rejects a null result.
 */
package co.galvozo.buckleup.di.landing;

import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get creates a new CompositeDisposableBuckle. Only the component's DoubleCheck wrapper makes
 * it one per component.
 */
public final class LandingModule_CompositeDisposableFactory implements Factory<CompositeDisposableBuckle> {
  /**
   * Every get calls this module again, and the factory stores no instance of its own.
   */
  private final LandingModule module;

  public LandingModule_CompositeDisposableFactory(LandingModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposableBuckle get() {
    return provideInstance(module);
  }

  public static CompositeDisposableBuckle provideInstance(LandingModule module) {
    return proxyCompositeDisposable(module);
  }

  public static LandingModule_CompositeDisposableFactory create(LandingModule module) {
    return new LandingModule_CompositeDisposableFactory(module);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below, so
   * callers cannot receive null.
   */
  public static CompositeDisposableBuckle proxyCompositeDisposable(LandingModule instance) {
    return Preconditions.checkNotNull(
        instance.compositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
