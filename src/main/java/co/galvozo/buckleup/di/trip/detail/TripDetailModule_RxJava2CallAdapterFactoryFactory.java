/*
 * Calls the module's rxJava2CallAdapterFactory on each get, via provideInstance and
 * proxyRxJava2CallAdapterFactory, and turns a null result into a NullPointerException. This class
 * caches nothing, so the single adapter seen by Retrofit depends on the component's memoizing
 * wrapper.
 */
package co.galvozo.buckleup.di.trip.detail;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripDetailModule_RxJava2CallAdapterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final TripDetailModule module;

  public TripDetailModule_RxJava2CallAdapterFactoryFactory(TripDetailModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(TripDetailModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static TripDetailModule_RxJava2CallAdapterFactoryFactory create(TripDetailModule module) {
    return new TripDetailModule_RxJava2CallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(TripDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.rxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
