/*
 * Supplies an OkHttpClient to Dagger by passing each get() call through provideInstance to
 * MatchProfileModule.provideOkHttpClient1, so the module holds the building logic and this factory
 * caches nothing.
 */
package co.galvozo.buckleup.di.match.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class MatchProfileModule_ProvideOkHttpClient1Factory
    implements Factory<OkHttpClient> {
  private final MatchProfileModule module;

  public MatchProfileModule_ProvideOkHttpClient1Factory(MatchProfileModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(MatchProfileModule module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static MatchProfileModule_ProvideOkHttpClient1Factory create(MatchProfileModule module) {
    return new MatchProfileModule_ProvideOkHttpClient1Factory(module);
  }

  /**
   * A null from the module method becomes a NullPointerException carrying the message below, so a
   * null never reaches the object graph.
   */
  public static OkHttpClient proxyProvideOkHttpClient1(MatchProfileModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient1(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
