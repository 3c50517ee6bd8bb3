/*
 * Supplies an AuthService by taking a Retrofit from its provider and passing it to
 * OnBoardModule.profileService, rejecting a null result. get and provideInstance resolve the
 * Retrofit only at call time, and proxyProfileService makes the module call and does the null
 * check.
 */
package co.galvozo.buckleup.di.onboard;

import co.galvozo.buckleup.api.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OnBoardModule_ProfileServiceFactory implements Factory<AuthService> {
  private final OnBoardModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OnBoardModule_ProfileServiceFactory(OnBoardModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AuthService provideInstance(OnBoardModule module, Provider<Retrofit> retrofitProvider) {
    // Each call fetches a Retrofit again and calls the module again, because this class keeps no
    // cached service.
    return proxyProfileService(module, retrofitProvider.get());
  }

  public static OnBoardModule_ProfileServiceFactory create(OnBoardModule module, Provider<Retrofit> retrofitProvider) {
    return new OnBoardModule_ProfileServiceFactory(module, retrofitProvider);
  }

  public static AuthService proxyProfileService(OnBoardModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.profileService(retrofit),"Cannot return null from a non-@Nullable @Provides method");
  }
}
