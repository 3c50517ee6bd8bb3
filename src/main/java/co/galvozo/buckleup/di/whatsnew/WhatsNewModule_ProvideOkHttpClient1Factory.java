/*
 * Provides an OkHttpClient from WhatsNewModule.provideOkHttpClient1(). get() delegates to the
 * static provideInstance, which delegates to proxyProvideOkHttpClient1, so a caller holding only a
 * module can skip creating the factory.
 */
package co.galvozo.buckleup.di.whatsnew;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class WhatsNewModule_ProvideOkHttpClient1Factory implements Factory<OkHttpClient> {
  private final WhatsNewModule module;

  /**
   * The module is kept for the factory's lifetime, and every get() asks that same module again.
   */
  public WhatsNewModule_ProvideOkHttpClient1Factory(WhatsNewModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(WhatsNewModule module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static WhatsNewModule_ProvideOkHttpClient1Factory create(WhatsNewModule module) {
    return new WhatsNewModule_ProvideOkHttpClient1Factory(module);
  }

  /**
   * Rejects a null client with a NullPointerException.
   */
  public static OkHttpClient proxyProvideOkHttpClient1(WhatsNewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient1(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
