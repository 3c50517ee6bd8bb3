/*
 * Supplies OnBoardModule's OkHttpClient. It has no dependencies, so get just calls
 * provideOkHttpClient1 on the stored module and fails with a NullPointerException if that returns
 * null.
 */
package co.galvozo.buckleup.di.onboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OnBoardModule_ProvideOkHttpClient1Factory implements Factory<OkHttpClient> {
  private final OnBoardModule module;

  public OnBoardModule_ProvideOkHttpClient1Factory(OnBoardModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(OnBoardModule module) {
    // Nothing is cached here, so every get invokes the module method again and returns whatever it
    // yields on that call.
    return proxyProvideOkHttpClient1(module);
  }

  public static OnBoardModule_ProvideOkHttpClient1Factory create(OnBoardModule module) {
    return new OnBoardModule_ProvideOkHttpClient1Factory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient1(OnBoardModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient1(),"Cannot return null from a non-@Nullable @Provides method");
  }
}
