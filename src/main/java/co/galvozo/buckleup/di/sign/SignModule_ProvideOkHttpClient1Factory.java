/*
 * Produces the HTTP client binding by calling SignModule.provideOkHttpClient1 through
 * provideInstance and the static proxy, rejecting null. Each direct get builds a new client with
 * 20-second connect and read timeouts; the component's caching wrapper keeps it to one client.
 */
package co.galvozo.buckleup.di.sign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class SignModule_ProvideOkHttpClient1Factory implements Factory<OkHttpClient> {
  private final SignModule module;

  public SignModule_ProvideOkHttpClient1Factory(SignModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(SignModule module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static SignModule_ProvideOkHttpClient1Factory create(SignModule module) {
    return new SignModule_ProvideOkHttpClient1Factory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient1(SignModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient1(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
