/*
 * Supplies the OkHttpClient from MapProfileModule.provideOkHttpClient1, which builds a new client
 * with 20-second connect and read timeouts on every call; this factory holds no instance, so
 * sharing one client depends on the component's DoubleCheck wrapper. A null result throws
 * NullPointerException.
 */
package co.galvozo.buckleup.di.profile.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class MapProfileModule_ProvideOkHttpClient1Factory
    implements Factory<OkHttpClient> {
  private final MapProfileModule module;

  public MapProfileModule_ProvideOkHttpClient1Factory(MapProfileModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(MapProfileModule module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static MapProfileModule_ProvideOkHttpClient1Factory create(MapProfileModule module) {
    return new MapProfileModule_ProvideOkHttpClient1Factory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient1(MapProfileModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient1(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
