/*
 * Creates the MatchService for the matched-profile screen by asking the Retrofit provider for an
 * instance and passing it to MatchProfileModule.matchService, which builds the service with
 * retrofit.create. Each get reaches the module, so whether the service is shared depends on the
 * DoubleCheck wrapper the component applies.
 */
package co.galvozo.buckleup.di.match.profile;

import co.galvozo.buckleup.api.MatchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MatchProfileModule_MatchServiceFactory implements Factory<MatchService> {
  private final MatchProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MatchProfileModule_MatchServiceFactory(
      MatchProfileModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static MatchService provideInstance(
      MatchProfileModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit, and through it the client and converters, is resolved before the service is
    // made.
    return proxyMatchService(module, retrofitProvider.get());
  }

  public static MatchProfileModule_MatchServiceFactory create(
      MatchProfileModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MatchProfileModule_MatchServiceFactory(module, retrofitProvider);
  }

  public static MatchService proxyMatchService(MatchProfileModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.matchService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
