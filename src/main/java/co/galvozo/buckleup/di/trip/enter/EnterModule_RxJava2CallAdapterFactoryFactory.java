/*
 * Supplies the RxJava2 call adapter factory that lets Retrofit service methods return Rx types.
 * get passes through provideInstance to the proxy, which calls
 * EnterModule.rxJava2CallAdapterFactory and throws a NullPointerException with the fixed message
 * on a null result. Each get asks the module again; the component's DoubleCheck wrapper keeps one
 * instance.
 */
package co.galvozo.buckleup.di.trip.enter;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterModule_RxJava2CallAdapterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final EnterModule module;

  public EnterModule_RxJava2CallAdapterFactoryFactory(EnterModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(EnterModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static EnterModule_RxJava2CallAdapterFactoryFactory create(EnterModule module) {
    return new EnterModule_RxJava2CallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(EnterModule instance) {
    return Preconditions.checkNotNull(
        instance.rxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
