/*
 * Wraps MatchModule.rxJava2CallAdapterFactory as a Factory of the adapter that lets Retrofit
 * service methods return RxJava 2 types. Every get reaches the module method through
 * provideInstance and the static proxy, and a null result is refused there.
 */
package co.galvozo.buckleup.di.match.match;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchModule_RxJava2CallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  private final MatchModule module;

  public MatchModule_RxJava2CallAdapterFactoryFactory(MatchModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(MatchModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static MatchModule_RxJava2CallAdapterFactoryFactory create(MatchModule module) {
    return new MatchModule_RxJava2CallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(MatchModule instance) {
    // There is no caching here, so each call may yield a new adapter factory, depending on the
    // module.
    return Preconditions.checkNotNull(
        instance.rxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
