/*
 * Sets the supportView field of an existing SupportPresenterImpl from a provider. injectMembers
 * takes one value per call, and the static injectSupportView is also what the factory calls right
 * after construction.
 */
package co.galvozo.buckleup.profile.support;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportPresenterImpl_MembersInjector implements MembersInjector<SupportPresenterImpl> {
  private final Provider<SupportView> supportViewProvider;

  public SupportPresenterImpl_MembersInjector(Provider<SupportView> supportViewProvider) {
    this.supportViewProvider = supportViewProvider;
  }

  public static MembersInjector<SupportPresenterImpl> create(
      Provider<SupportView> supportViewProvider) {
    return new SupportPresenterImpl_MembersInjector(supportViewProvider);
  }

  @Override
  public void injectMembers(SupportPresenterImpl instance) {
    injectSupportView(instance, supportViewProvider.get());
  }

  public static void injectSupportView(SupportPresenterImpl instance, SupportView supportView) {
    instance.supportView = supportView;
  }
}
