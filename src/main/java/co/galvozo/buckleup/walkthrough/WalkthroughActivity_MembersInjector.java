/*
 * Assigns the walkthrough presenter to a WalkthroughActivity's injected field. injectMembers asks
 * the provider for a presenter on every call and writes it straight into the package-visible field
 * through the static helper, so that field cannot be private.
 */
package co.galvozo.buckleup.walkthrough;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughActivity_MembersInjector implements MembersInjector<WalkthroughActivity> {
  private final Provider<WalkthroughPresenter> walkthroughPresenterProvider;

  public WalkthroughActivity_MembersInjector(
      Provider<WalkthroughPresenter> walkthroughPresenterProvider) {
    this.walkthroughPresenterProvider = walkthroughPresenterProvider;
  }

  public static MembersInjector<WalkthroughActivity> create(
      Provider<WalkthroughPresenter> walkthroughPresenterProvider) {
    return new WalkthroughActivity_MembersInjector(walkthroughPresenterProvider);
  }

  @Override
  public void injectMembers(WalkthroughActivity instance) {
    // The provider decides whether each call yields a new presenter or a shared one.
    injectWalkthroughPresenter(instance, walkthroughPresenterProvider.get());
  }

  public static void injectWalkthroughPresenter(WalkthroughActivity instance,
      WalkthroughPresenter walkthroughPresenter) {
    instance.walkthroughPresenter = walkthroughPresenter;
  }
}
