/*
 * Hands Dagger the RxJava2CallAdapterFactory produced by
 * MatchProfileModule.rxJava2CallAdapterFactory, going from get() to provideInstance to the proxy
 * method, and caches nothing.
 */
package co.galvozo.buckleup.di.match.profile;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchProfileModule_RxJava2CallAdapterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final MatchProfileModule module;

  public MatchProfileModule_RxJava2CallAdapterFactoryFactory(MatchProfileModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(MatchProfileModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static MatchProfileModule_RxJava2CallAdapterFactoryFactory create(
      MatchProfileModule module) {
    return new MatchProfileModule_RxJava2CallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(
      MatchProfileModule instance) {
    // Throws a NullPointerException with the message below if the module method returns null, so
    // consumers such as the Retrofit factory never receive a null adapter factory.
    return Preconditions.checkNotNull(
        instance.rxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
