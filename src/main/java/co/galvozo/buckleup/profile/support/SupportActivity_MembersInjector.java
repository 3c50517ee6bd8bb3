/*
 * Injects a SupportPresenter into a SupportActivity by writing its supportPresenter field
 * directly, using the provider supplied at construction. injectMembers fetches one presenter per
 * call and hands it to the static injectSupportPresenter, which can also be called on its own with
 * a presenter supplied directly.
 */
package co.galvozo.buckleup.profile.support;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
  private final Provider<SupportPresenter> supportPresenterProvider;

  public SupportActivity_MembersInjector(Provider<SupportPresenter> supportPresenterProvider) {
    this.supportPresenterProvider = supportPresenterProvider;
  }

  public static MembersInjector<SupportActivity> create(
      Provider<SupportPresenter> supportPresenterProvider) {
    return new SupportActivity_MembersInjector(supportPresenterProvider);
  }

  @Override
  public void injectMembers(SupportActivity instance) {
    injectSupportPresenter(instance, supportPresenterProvider.get());
  }

  public static void injectSupportPresenter(SupportActivity instance,
      SupportPresenter supportPresenter) {
    instance.supportPresenter = supportPresenter;
  }
}
