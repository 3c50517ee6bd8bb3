/*
 * Produces MatchService for Dagger: provideInstance resolves Retrofit from its provider, and the
 * proxy passes it to MatchedProfileSecondModule.matchService, which creates the Retrofit-backed
 * service implementation.
 */
package co.galvozo.buckleup.di.match.second;

import co.galvozo.buckleup.api.MatchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MatchedProfileSecondModule_MatchServiceFactory
    implements Factory<MatchService> {
  private final MatchedProfileSecondModule module;

  /**
   * Resolved only inside get(), so creating this factory does not build Retrofit or its HTTP
   * client.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MatchedProfileSecondModule_MatchServiceFactory(
      MatchedProfileSecondModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static MatchService provideInstance(
      MatchedProfileSecondModule module, Provider<Retrofit> retrofitProvider) {
    // Each call resolves Retrofit again from the provider. In DaggerMatchedProfileSecondComponent
    // that provider is memoized, so the same Retrofit backs every service built there.
    return proxyMatchService(module, retrofitProvider.get());
  }

  public static MatchedProfileSecondModule_MatchServiceFactory create(
      MatchedProfileSecondModule module, Provider<Retrofit> retrofitProvider) {
    return new MatchedProfileSecondModule_MatchServiceFactory(module, retrofitProvider);
  }

  public static MatchService proxyMatchService(
      MatchedProfileSecondModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.matchService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
