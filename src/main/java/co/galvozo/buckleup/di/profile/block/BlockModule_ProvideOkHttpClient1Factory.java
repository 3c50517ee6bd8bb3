/*
 * Supplies the "ok-1" OkHttpClient from BlockModule.provideOkHttpClient1, which needs no inputs.
 * The proxy throws a NullPointerException if the module returns null.
 */
package co.galvozo.buckleup.di.profile.block;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class BlockModule_ProvideOkHttpClient1Factory implements Factory<OkHttpClient> {
  private final BlockModule module;

  public BlockModule_ProvideOkHttpClient1Factory(BlockModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(BlockModule module) {
    // Nothing is cached here, so every call reaches the module method, which builds a new client
    // with 20-second connect and read timeouts.
    return proxyProvideOkHttpClient1(module);
  }

  public static BlockModule_ProvideOkHttpClient1Factory create(BlockModule module) {
    return new BlockModule_ProvideOkHttpClient1Factory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient1(BlockModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient1(),"Cannot return null from a non-@Nullable @Provides method");
  }
}
