/*
 * Produces the RxJava2CallAdapterFactory binding, which lets Retrofit return RxJava2 types from
 * service methods. It calls SignModule.rxJava2CallAdapterFactory through provideInstance and the
 * static proxy and rejects a null result.
 */
package co.galvozo.buckleup.di.sign;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignModule_RxJava2CallAdapterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final SignModule module;

  public SignModule_RxJava2CallAdapterFactoryFactory(SignModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(SignModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static SignModule_RxJava2CallAdapterFactoryFactory create(SignModule module) {
    return new SignModule_RxJava2CallAdapterFactoryFactory(module);
  }

  /**
   * Direct calls create a new adapter factory each time; only the component's cached provider
   * limits it to one per component.
   */
  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(SignModule instance) {
    return Preconditions.checkNotNull(
        instance.rxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
