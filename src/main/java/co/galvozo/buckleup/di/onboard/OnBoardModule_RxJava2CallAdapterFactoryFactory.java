/*
 * Supplies the RxJava2CallAdapterFactory that OnBoardModule.rxJava2CallAdapterFactory returns.
 * This is the type OnBoardModule_ProvideRetrofitFactory asks for through its adapter provider.
 */
package co.galvozo.buckleup.di.onboard;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardModule_RxJava2CallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  private final OnBoardModule module;

  public OnBoardModule_RxJava2CallAdapterFactoryFactory(OnBoardModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(OnBoardModule module) {
    // There is no caching or check here beyond the null test in the proxy, so each call returns
    // whatever the module method yields at that time.
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static OnBoardModule_RxJava2CallAdapterFactoryFactory create(OnBoardModule module) {
    return new OnBoardModule_RxJava2CallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(OnBoardModule instance) {
    return Preconditions.checkNotNull(instance.rxJava2CallAdapterFactory(),"Cannot return null from a non-@Nullable @Provides method");
  }
}
