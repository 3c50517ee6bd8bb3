/*
 * Injects WhatsNewActivity for Dagger: create wraps a presenter provider, and each injectMembers
 * call takes one presenter from it and stores it through the static helper.
 */
package co.galvozo.buckleup.whatsnew;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the activity's presenter field directly, so that field has to stay non-private.
 */
public final class WhatsNewActivity_MembersInjector implements MembersInjector<WhatsNewActivity> {
  private final Provider<WhatsNewPresenter> whatsNewPresenterProvider;

  public WhatsNewActivity_MembersInjector(Provider<WhatsNewPresenter> whatsNewPresenterProvider) {
    this.whatsNewPresenterProvider = whatsNewPresenterProvider;
  }

  public static MembersInjector<WhatsNewActivity> create(
      Provider<WhatsNewPresenter> whatsNewPresenterProvider) {
    return new WhatsNewActivity_MembersInjector(whatsNewPresenterProvider);
  }

  @Override
  public void injectMembers(WhatsNewActivity instance) {
    injectWhatsNewPresenter(instance, whatsNewPresenterProvider.get());
  }

  public static void injectWhatsNewPresenter(WhatsNewActivity instance,
      WhatsNewPresenter whatsNewPresenter) {
    // A plain field write, so the field's name, type and package-level visibility in
    // WhatsNewActivity must stay in step with this class.
    instance.whatsNewPresenter = whatsNewPresenter;
  }
}
