/*
 * Creates the HTTP client for the Retrofit chain by calling EnterModule.provideOkHttpClient1 on
 * each get, via provideInstance and the proxy. It throws a NullPointerException with the fixed
 * message if the module returns null. The component's DoubleCheck wrapper keeps a single client
 * per component.
 */
package co.galvozo.buckleup.di.trip.enter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class EnterModule_ProvideOkHttpClient1Factory implements Factory<OkHttpClient> {
  private final EnterModule module;

  public EnterModule_ProvideOkHttpClient1Factory(EnterModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(EnterModule module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static EnterModule_ProvideOkHttpClient1Factory create(EnterModule module) {
    return new EnterModule_ProvideOkHttpClient1Factory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient1(EnterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient1(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
