/*
 * Produces the AuthService binding by taking a Retrofit from its provider and passing it to
 * SignModule.profileService, which asks Retrofit for an implementation of the interface and has
 * the result null-checked.
 */
package co.galvozo.buckleup.di.sign;

import co.galvozo.buckleup.api.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SignModule_ProfileServiceFactory implements Factory<AuthService> {
  private final SignModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SignModule_ProfileServiceFactory(
      SignModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AuthService provideInstance(
      SignModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is read on every call. In the component that provider is cached, so
    // repeated calls reuse one Retrofit, and only the first call builds the client, Gson and
    // adapters behind it.
    return proxyProfileService(module, retrofitProvider.get());
  }

  public static SignModule_ProfileServiceFactory create(
      SignModule module, Provider<Retrofit> retrofitProvider) {
    return new SignModule_ProfileServiceFactory(module, retrofitProvider);
  }

  public static AuthService proxyProfileService(SignModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.profileService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
