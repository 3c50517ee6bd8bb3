/*
 * Dagger factory that obtains the RxJava 2 call adapter factory from ScanModule on each get();
 * this lets Retrofit interfaces such as TripService return RxJava types. The module creates a new
 * adapter factory per call, and the component caches the first one.
 */
package co.galvozo.buckleup.di.trip.scan;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanModule_RxJava2CallAdapterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final ScanModule module;

  public ScanModule_RxJava2CallAdapterFactoryFactory(ScanModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(ScanModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static ScanModule_RxJava2CallAdapterFactoryFactory create(ScanModule module) {
    return new ScanModule_RxJava2CallAdapterFactoryFactory(module);
  }

  /** Proxies {@link ScanModule#rxJava2CallAdapterFactory()}. */
  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(ScanModule instance) {
    // Guards against a null from the module, throwing NullPointerException with the given message.
    return Preconditions.checkNotNull(
        instance.rxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
