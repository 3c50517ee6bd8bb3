/*
 * Supplies an OkHttpClient by calling the module's argument-free provideOkHttpClient1 method, and
 * fails with a NullPointerException if that method returns null.
 */
package co.galvozo.buckleup.di.match.second;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class MatchedProfileSecondModule_ProvideOkHttpClient1Factory implements Factory<OkHttpClient> {
  private final MatchedProfileSecondModule module;

  public MatchedProfileSecondModule_ProvideOkHttpClient1Factory(MatchedProfileSecondModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so every get call reaches the module method again and returns
    // whatever instance it produces.
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(MatchedProfileSecondModule module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static MatchedProfileSecondModule_ProvideOkHttpClient1Factory create(MatchedProfileSecondModule module) {
    return new MatchedProfileSecondModule_ProvideOkHttpClient1Factory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient1(MatchedProfileSecondModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient1(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
