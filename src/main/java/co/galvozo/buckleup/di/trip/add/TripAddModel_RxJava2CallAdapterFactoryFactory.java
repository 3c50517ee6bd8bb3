/*
 * Provides the RxJava2 call adapter factory that lets TripService methods return RxJava2 types;
 * get, provideInstance and proxyRxJava2CallAdapterFactory pass straight through to
 * TripAddModel.rxJava2CallAdapterFactory(), and the component wraps this factory in DoubleCheck so
 * Retrofit is given a single adapter.
 */
package co.galvozo.buckleup.di.trip.add;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripAddModel_RxJava2CallAdapterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final TripAddModel module;

  public TripAddModel_RxJava2CallAdapterFactoryFactory(TripAddModel module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(TripAddModel module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static TripAddModel_RxJava2CallAdapterFactoryFactory create(TripAddModel module) {
    return new TripAddModel_RxJava2CallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(TripAddModel instance) {
    // A null adapter from the module ends in a NullPointerException.
    return Preconditions.checkNotNull(
        instance.rxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
