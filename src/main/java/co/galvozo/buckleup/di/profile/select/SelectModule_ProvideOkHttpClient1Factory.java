/*
 * Turns SelectModule.provideOkHttpClient1 into a Factory. get goes through provideInstance and the
 * proxy, which throws NullPointerException on a null client. Each get builds a new client, and the
 * component's DoubleCheck keeps just one.
 */
package co.galvozo.buckleup.di.profile.select;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class SelectModule_ProvideOkHttpClient1Factory
    implements Factory<OkHttpClient> {
  private final SelectModule module;

  public SelectModule_ProvideOkHttpClient1Factory(SelectModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(SelectModule module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static SelectModule_ProvideOkHttpClient1Factory create(SelectModule module) {
    return new SelectModule_ProvideOkHttpClient1Factory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient1(SelectModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient1(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
