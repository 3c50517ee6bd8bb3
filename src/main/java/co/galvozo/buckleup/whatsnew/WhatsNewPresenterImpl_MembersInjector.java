/*
 * Dagger members injector that fills the six collaborator fields of WhatsNewPresenterImpl from
 * providers: the host view, the two fragment views, the profile and MailChimp services, and the
 * disposable container. A component gets one through create and calls injectMembers on a presenter
 * that is already constructed. The static inject methods set one field at a time. Fields are
 * assigned directly, so the presenter's fields must be non-private and reachable from this
 * package.
 */
package co.galvozo.buckleup.whatsnew;

import co.galvozo.buckleup.api.MailChimpService;
import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.whatsnew.extensions.CommuterCampaignView;
import co.galvozo.buckleup.whatsnew.extensions.PrivacyView;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WhatsNewPresenterImpl_MembersInjector implements MembersInjector<WhatsNewPresenterImpl> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again. Whether
   * that gives a shared or a fresh object depends on how the component binds them.
   */
  private final Provider<WhatsNewView> whatsNewViewProvider;

  private final Provider<CommuterCampaignView> commuterCampaignViewProvider;

  private final Provider<PrivacyView> privacyViewProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<MailChimpService> mailChimpServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WhatsNewPresenterImpl_MembersInjector(
      Provider<WhatsNewView> whatsNewViewProvider,
      Provider<CommuterCampaignView> commuterCampaignViewProvider,
      Provider<PrivacyView> privacyViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<MailChimpService> mailChimpServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.whatsNewViewProvider = whatsNewViewProvider;
    this.commuterCampaignViewProvider = commuterCampaignViewProvider;
    this.privacyViewProvider = privacyViewProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.mailChimpServiceProvider = mailChimpServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static MembersInjector<WhatsNewPresenterImpl> create(
      Provider<WhatsNewView> whatsNewViewProvider,
      Provider<CommuterCampaignView> commuterCampaignViewProvider,
      Provider<PrivacyView> privacyViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<MailChimpService> mailChimpServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WhatsNewPresenterImpl_MembersInjector(
        whatsNewViewProvider,
        commuterCampaignViewProvider,
        privacyViewProvider,
        profileServiceProvider,
        mailChimpServiceProvider,
        compositeDisposableProvider);
  }

  /**
   * Calls get on every provider in declaration order and assigns each result. A null instance
   * fails with a NullPointerException on the first field write, after the first provider has
   * already been asked.
   */
  @Override
  public void injectMembers(WhatsNewPresenterImpl instance) {
    injectWhatsNewView(instance, whatsNewViewProvider.get());
    injectCommuterCampaignView(instance, commuterCampaignViewProvider.get());
    injectPrivacyView(instance, privacyViewProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectMailChimpService(instance, mailChimpServiceProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  /**
   * These static setters need no provider set, so a single field can be injected on its own. They
   * do no checks, so a null argument is stored as is.
   */
  public static void injectWhatsNewView(WhatsNewPresenterImpl instance, WhatsNewView whatsNewView) {
    instance.whatsNewView = whatsNewView;
  }

  public static void injectCommuterCampaignView(
      WhatsNewPresenterImpl instance, CommuterCampaignView commuterCampaignView) {
    instance.commuterCampaignView = commuterCampaignView;
  }

  public static void injectPrivacyView(WhatsNewPresenterImpl instance, PrivacyView privacyView) {
    instance.privacyView = privacyView;
  }

  public static void injectProfileService(WhatsNewPresenterImpl instance, ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectMailChimpService(
      WhatsNewPresenterImpl instance, MailChimpService mailChimpService) {
    instance.mailChimpService = mailChimpService;
  }

  public static void injectCompositeDisposable(
      WhatsNewPresenterImpl instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
