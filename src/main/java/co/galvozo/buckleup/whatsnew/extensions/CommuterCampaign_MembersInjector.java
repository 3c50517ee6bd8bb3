/*
 * Dagger members injector for CommuterCampaign. injectMembers asks the provider once per call and
 * writes the result straight into the fragment's package-visible whatsNewPresenter field.
 */
package co.galvozo.buckleup.whatsnew.extensions;

import co.galvozo.buckleup.whatsnew.WhatsNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommuterCampaign_MembersInjector implements MembersInjector<CommuterCampaign> {
  private final Provider<WhatsNewPresenter> whatsNewPresenterProvider;

  public CommuterCampaign_MembersInjector(Provider<WhatsNewPresenter> whatsNewPresenterProvider) {
    this.whatsNewPresenterProvider = whatsNewPresenterProvider;
  }

  public static MembersInjector<CommuterCampaign> create(
      Provider<WhatsNewPresenter> whatsNewPresenterProvider) {
    return new CommuterCampaign_MembersInjector(whatsNewPresenterProvider);
  }

  @Override
  public void injectMembers(CommuterCampaign instance) {
    injectWhatsNewPresenter(instance, whatsNewPresenterProvider.get());
  }

  /**
   * Static form of that assignment, usable without a provider. It stores any value, null included,
   * without checks.
   */
  public static void injectWhatsNewPresenter(
      CommuterCampaign instance, WhatsNewPresenter whatsNewPresenter) {
    instance.whatsNewPresenter = whatsNewPresenter;
  }
}
