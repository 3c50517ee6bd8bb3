/*
 * Turns SelectModule.rxJava2CallAdapterFactory into a Factory. get passes through provideInstance
 * and the proxy, which throws NullPointerException if the module returns null. Each get creates a
 * new adapter factory, so the single shared one comes from the component's DoubleCheck wrapper.
 */
package co.galvozo.buckleup.di.profile.select;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectModule_RxJava2CallAdapterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final SelectModule module;

  public SelectModule_RxJava2CallAdapterFactoryFactory(SelectModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(SelectModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static SelectModule_RxJava2CallAdapterFactoryFactory create(SelectModule module) {
    return new SelectModule_RxJava2CallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(SelectModule instance) {
    return Preconditions.checkNotNull(
        instance.rxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
