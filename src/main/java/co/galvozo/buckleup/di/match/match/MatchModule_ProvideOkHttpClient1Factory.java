/*
 * Exposes MatchModule.provideOkHttpClient1 as a Factory of OkHttpClient that has no dependencies
 * of its own. Each get calls the module method again, so the client is shared only if a caller
 * wraps this factory in a caching provider.
 */
package co.galvozo.buckleup.di.match.match;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class MatchModule_ProvideOkHttpClient1Factory implements Factory<OkHttpClient> {
  private final MatchModule module;

  public MatchModule_ProvideOkHttpClient1Factory(MatchModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(MatchModule module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static MatchModule_ProvideOkHttpClient1Factory create(MatchModule module) {
    return new MatchModule_ProvideOkHttpClient1Factory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient1(MatchModule instance) {
    // A null client fails fast here with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient1(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
