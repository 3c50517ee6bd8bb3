/*
 * Supplies an RxJava2CallAdapterFactory by calling the module's argument-free
 * rxJava2CallAdapterFactory method and rejecting a null result.
 */
package co.galvozo.buckleup.di.match.second;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchedProfileSecondModule_RxJava2CallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  private final MatchedProfileSecondModule module;

  public MatchedProfileSecondModule_RxJava2CallAdapterFactoryFactory(MatchedProfileSecondModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    // get and the static provideInstance do the same work; the instance form just uses the module
    // captured by create.
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(MatchedProfileSecondModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static MatchedProfileSecondModule_RxJava2CallAdapterFactoryFactory create(MatchedProfileSecondModule module) {
    return new MatchedProfileSecondModule_RxJava2CallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(MatchedProfileSecondModule instance) {
    // A null from the module becomes a NullPointerException with this message, so a consumer never
    // receives a missing adapter factory.
    return Preconditions.checkNotNull(instance.rxJava2CallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
