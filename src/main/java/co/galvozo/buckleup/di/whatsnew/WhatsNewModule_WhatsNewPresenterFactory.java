/*
 * Dagger factory that builds the what's-new presenter from its view, two API services and a
 * CompositeDisposable. The constructor and create only store the module and four providers. get()
 * forwards them to provideInstance, which resolves each provider and passes the values to the
 * module's whatsNewPresenter through the null-checking proxy. Code that already holds the four
 * values can call proxyWhatsNewPresenter directly and skip the providers.
 */
package co.galvozo.buckleup.di.whatsnew;

import co.galvozo.buckleup.api.MailChimpService;
import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.whatsnew.WhatsNewPresenter;
import co.galvozo.buckleup.whatsnew.WhatsNewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds the presenter from four providers. Without the component's caching, every get() would
 * build a new presenter.
 */
public final class WhatsNewModule_WhatsNewPresenterFactory implements Factory<WhatsNewPresenter> {
  private final WhatsNewModule module;

  /**
   * Stored as providers rather than values, so the view, services and disposable are looked up
   * when a presenter is built, not when this factory is created.
   */
  private final Provider<WhatsNewView> whatsNewViewProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<MailChimpService> mailChimpServiceProvider;

  /**
   * The presenter receives whatever this provider yields at build time. Two presenters share
   * subscriptions only if the provider returns the same CompositeDisposable both times.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WhatsNewModule_WhatsNewPresenterFactory(WhatsNewModule module, Provider<WhatsNewView> whatsNewViewProvider, Provider<ProfileService> profileServiceProvider, Provider<MailChimpService> mailChimpServiceProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.whatsNewViewProvider = whatsNewViewProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.mailChimpServiceProvider = mailChimpServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WhatsNewPresenter get() {
    return provideInstance(module, whatsNewViewProvider, profileServiceProvider, mailChimpServiceProvider, compositeDisposableProvider);
  }

  public static WhatsNewPresenter provideInstance(WhatsNewModule module, Provider<WhatsNewView> whatsNewViewProvider, Provider<ProfileService> profileServiceProvider, Provider<MailChimpService> mailChimpServiceProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    // The four providers are asked in argument order: view first, then both services, then the
    // disposable. A provider that throws leaves the module method uncalled.
    return proxyWhatsNewPresenter(module, whatsNewViewProvider.get(), profileServiceProvider.get(), mailChimpServiceProvider.get(), compositeDisposableProvider.get());
  }

  public static WhatsNewModule_WhatsNewPresenterFactory create(WhatsNewModule module, Provider<WhatsNewView> whatsNewViewProvider, Provider<ProfileService> profileServiceProvider, Provider<MailChimpService> mailChimpServiceProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WhatsNewModule_WhatsNewPresenterFactory(module, whatsNewViewProvider, profileServiceProvider, mailChimpServiceProvider, compositeDisposableProvider);
  }

  /**
   * A null from the module becomes NullPointerException with a fixed message, so no caller ever
   * receives a null presenter.
   */
  public static WhatsNewPresenter proxyWhatsNewPresenter(WhatsNewModule instance, WhatsNewView whatsNewView, ProfileService profileService, MailChimpService mailChimpService, CompositeDisposable compositeDisposable) {
    return Preconditions.checkNotNull(
        instance.whatsNewPresenter(whatsNewView, profileService, mailChimpService, compositeDisposable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
