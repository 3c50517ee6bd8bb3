/*
 * Fills the @Inject presenter field of a WalkthroughFragmentFour from a Provider when a Dagger
 * component's inject method runs for that fragment.
 */
package co.galvozo.buckleup.walkthrough.fragments;

import co.galvozo.buckleup.walkthrough.WalkthroughPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughFragmentFour_MembersInjector
    implements MembersInjector<WalkthroughFragmentFour> {
  /**
   * Queried once for each injectMembers call; whether repeated calls yield the same presenter
   * depends on how the provider is scoped.
   */
  private final Provider<WalkthroughPresenter> walkthroughPresenterProvider;

  public WalkthroughFragmentFour_MembersInjector(
      Provider<WalkthroughPresenter> walkthroughPresenterProvider) {
    this.walkthroughPresenterProvider = walkthroughPresenterProvider;
  }

  public static MembersInjector<WalkthroughFragmentFour> create(
      Provider<WalkthroughPresenter> walkthroughPresenterProvider) {
    return new WalkthroughFragmentFour_MembersInjector(walkthroughPresenterProvider);
  }

  @Override
  public void injectMembers(WalkthroughFragmentFour instance) {
    // Fetches a single presenter and assigns it, touching no other field of the fragment.
    injectWalkthroughPresenter(instance, walkthroughPresenterProvider.get());
  }

  /**
   * Static so the package-private field can be written without an injector instance.
   */
  public static void injectWalkthroughPresenter(WalkthroughFragmentFour instance,
      WalkthroughPresenter walkthroughPresenter) {
    instance.walkthroughPresenter = walkthroughPresenter;
  }
}
