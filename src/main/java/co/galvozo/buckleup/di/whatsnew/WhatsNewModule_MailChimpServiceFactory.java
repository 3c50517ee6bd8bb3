/*
 * Creates MailChimpService by taking a Retrofit from the supplied provider and passing it to
 * WhatsNewModule.mailChimpService. get() goes through provideInstance to the static proxy, which
 * rejects a null result with a NullPointerException. The component hands it the custom-qualified
 * Retrofit provider, so the service uses the MailChimp base URL.
 */
package co.galvozo.buckleup.di.whatsnew;

import co.galvozo.buckleup.api.MailChimpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WhatsNewModule_MailChimpServiceFactory implements Factory<MailChimpService> {
  private final WhatsNewModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WhatsNewModule_MailChimpServiceFactory(
      WhatsNewModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MailChimpService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static MailChimpService provideInstance(
      WhatsNewModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is resolved on each call rather than at construction, so creating the factory does
    // not build a Retrofit.
    return proxyMailChimpService(module, retrofitProvider.get());
  }

  public static WhatsNewModule_MailChimpServiceFactory create(
      WhatsNewModule module, Provider<Retrofit> retrofitProvider) {
    return new WhatsNewModule_MailChimpServiceFactory(module, retrofitProvider);
  }

  public static MailChimpService proxyMailChimpService(WhatsNewModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.mailChimpService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
