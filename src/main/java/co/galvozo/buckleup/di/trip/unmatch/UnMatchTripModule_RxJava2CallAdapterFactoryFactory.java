/*
 * Turns the module's rxJava2CallAdapterFactory method into a Factory. get goes through
 * provideInstance and proxyRxJava2CallAdapterFactory, which calls the module and throws
 * NullPointerException with a fixed message when the result is null. The adapter lets Retrofit
 * service methods return RxJava2 types.
 */
package co.galvozo.buckleup.di.trip.unmatch;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnMatchTripModule_RxJava2CallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  private final UnMatchTripModule module;

  public UnMatchTripModule_RxJava2CallAdapterFactoryFactory(UnMatchTripModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(UnMatchTripModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static UnMatchTripModule_RxJava2CallAdapterFactoryFactory create(
      UnMatchTripModule module) {
    return new UnMatchTripModule_RxJava2CallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(UnMatchTripModule instance) {
    return Preconditions.checkNotNull(instance.rxJava2CallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
