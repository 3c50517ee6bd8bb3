/*
 * Dagger members injector for PrivacyFragment. injectMembers asks the provider once per call and
 * writes the result straight into the fragment's package-visible whatsNewPresenter field.
 */
package co.galvozo.buckleup.whatsnew.extensions;

import co.galvozo.buckleup.whatsnew.WhatsNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyFragment_MembersInjector implements MembersInjector<PrivacyFragment> {
  private final Provider<WhatsNewPresenter> whatsNewPresenterProvider;

  public PrivacyFragment_MembersInjector(Provider<WhatsNewPresenter> whatsNewPresenterProvider) {
    this.whatsNewPresenterProvider = whatsNewPresenterProvider;
  }

  public static MembersInjector<PrivacyFragment> create(
      Provider<WhatsNewPresenter> whatsNewPresenterProvider) {
    return new PrivacyFragment_MembersInjector(whatsNewPresenterProvider);
  }

  @Override
  public void injectMembers(PrivacyFragment instance) {
    injectWhatsNewPresenter(instance, whatsNewPresenterProvider.get());
  }

  /**
   * Static form of that assignment, usable without a provider. It stores any value, null included,
   * without checks.
   */
  public static void injectWhatsNewPresenter(
      PrivacyFragment instance, WhatsNewPresenter whatsNewPresenter) {
    instance.whatsNewPresenter = whatsNewPresenter;
  }
}
