/*
 * Supplies a MatchService by handing a Retrofit, taken from the injected provider, to
 * MatchModule.matchService. The Retrofit provider is asked for a value on every get call, so
 * whether the same Retrofit is reused depends on that provider, not on this class.
 */
package co.galvozo.buckleup.di.match.match;

import co.galvozo.buckleup.api.MatchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MatchModule_MatchServiceFactory implements Factory<MatchService> {
  private final MatchModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_MatchServiceFactory(
      MatchModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static MatchService provideInstance(
      MatchModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit is resolved before the module method runs, and any exception from the provider
    // propagates to the caller.
    return proxyMatchService(module, retrofitProvider.get());
  }

  public static MatchModule_MatchServiceFactory create(
      MatchModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MatchModule_MatchServiceFactory(module, retrofitProvider);
  }

  public static MatchService proxyMatchService(MatchModule instance, Retrofit retrofit) {
    // A null service from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.matchService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
