/*
 * Adapts TripModule.compositeDisposable() to a Provider. get() goes through provideInstance to
 * proxyCompositeDisposable, which calls the module method each time without caching.
 * DaggerTripComponent adds the caching by wrapping this factory in DoubleCheck.
 */
package co.galvozo.buckleup.di.trip.trip;

import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripModule_CompositeDisposableFactory implements Factory<CompositeDisposableBuckle> {
  private final TripModule module;

  public TripModule_CompositeDisposableFactory(TripModule module) {  
    this.module = module;
  }

  public CompositeDisposableBuckle get() {  
    return provideInstance(module);
  }

  public static CompositeDisposableBuckle provideInstance(TripModule module) {  
    return proxyCompositeDisposable(module);
  }

  public static TripModule_CompositeDisposableFactory create(TripModule module) {  
    return new TripModule_CompositeDisposableFactory(module);
  }

  public static CompositeDisposableBuckle proxyCompositeDisposable(TripModule instance) {  
    // A null from the module method throws NullPointerException carrying this message, instead of
    // being injected.
    return Preconditions.checkNotNull(instance.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
