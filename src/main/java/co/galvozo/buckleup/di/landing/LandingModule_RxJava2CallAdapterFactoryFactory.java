/*
 * Supplies the RxJava2 call adapter factory from a LandingModule to Dagger. Both get and
 * provideInstance go to the static proxy, which calls the module method and turns a null result
 * into a NullPointerException.
 */
package co.galvozo.buckleup.di.landing;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingModule_RxJava2CallAdapterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final LandingModule module;

  public LandingModule_RxJava2CallAdapterFactoryFactory(LandingModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(LandingModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static LandingModule_RxJava2CallAdapterFactoryFactory create(LandingModule module) {
    return new LandingModule_RxJava2CallAdapterFactoryFactory(module);
  }

  /**
   * Preconditions.checkNotNull makes a module method that returns null fail here, when the adapter
   * is provided, and not later when Retrofit tries to use it.
   */
  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(LandingModule instance) {
    return Preconditions.checkNotNull(
        instance.rxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
