package co.galvozo.buckleup.di.whatsnew;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RxJava2 call adapter factory. Each get() calls the module method again, so any
 * caching must come from whatever wraps this factory.
 */
public final class WhatsNewModule_RxJava2CallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  private final WhatsNewModule module;

  public WhatsNewModule_RxJava2CallAdapterFactoryFactory(WhatsNewModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(WhatsNewModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static WhatsNewModule_RxJava2CallAdapterFactoryFactory create(WhatsNewModule module) {
    return new WhatsNewModule_RxJava2CallAdapterFactoryFactory(module);
  }

  /**
   * A null adapter factory throws NullPointerException here.
   */
  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(WhatsNewModule instance) {
    return Preconditions.checkNotNull(
        instance.rxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
