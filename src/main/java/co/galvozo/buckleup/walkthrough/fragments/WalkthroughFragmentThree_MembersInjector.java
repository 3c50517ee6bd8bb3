/*
 * Sets the injected presenter field of a WalkthroughFragmentThree from a Provider when a Dagger
 * component injects that fragment.
 */
package co.galvozo.buckleup.walkthrough.fragments;

import co.galvozo.buckleup.walkthrough.WalkthroughPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughFragmentThree_MembersInjector
    implements MembersInjector<WalkthroughFragmentThree> {
  /**
   * Queried once for each injection; whether it returns the same presenter each time depends on
   * its scope.
   */
  private final Provider<WalkthroughPresenter> walkthroughPresenterProvider;

  public WalkthroughFragmentThree_MembersInjector(
      Provider<WalkthroughPresenter> walkthroughPresenterProvider) {
    this.walkthroughPresenterProvider = walkthroughPresenterProvider;
  }

  public static MembersInjector<WalkthroughFragmentThree> create(
      Provider<WalkthroughPresenter> walkthroughPresenterProvider) {
    return new WalkthroughFragmentThree_MembersInjector(walkthroughPresenterProvider);
  }

  @Override
  public void injectMembers(WalkthroughFragmentThree instance) {
    // Pulls a single presenter and stores it in the fragment.
    injectWalkthroughPresenter(instance, walkthroughPresenterProvider.get());
  }

  /**
   * Static, so callers can set the package-private field without an injector instance.
   */
  public static void injectWalkthroughPresenter(WalkthroughFragmentThree instance,
      WalkthroughPresenter walkthroughPresenter) {
    instance.walkthroughPresenter = walkthroughPresenter;
  }
}
