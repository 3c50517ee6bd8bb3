/*
 * Wraps TripModule.rxJava2CallAdapterFactory() as a Provider with no dependencies of its own.
 * get() delegates through provideInstance to proxyRxJava2CallAdapterFactory, and the component's
 * DoubleCheck wrapper keeps the first result for Retrofit.
 */
package co.galvozo.buckleup.di.trip.trip;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripModule_RxJava2CallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  private final TripModule module;

  public TripModule_RxJava2CallAdapterFactoryFactory(TripModule module) {  
    this.module = module;
  }

  public RxJava2CallAdapterFactory get() {  
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(TripModule module) {  
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static TripModule_RxJava2CallAdapterFactoryFactory create(TripModule module) {  
    return new TripModule_RxJava2CallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(TripModule instance) {  
    // Rejects a null adapter factory with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.rxJava2CallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
