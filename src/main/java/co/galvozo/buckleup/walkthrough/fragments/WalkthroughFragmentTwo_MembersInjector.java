/*
 * Writes the presenter into a WalkthroughFragmentTwo's @Inject field from a Provider during
 * members injection.
 */
package co.galvozo.buckleup.walkthrough.fragments;

import co.galvozo.buckleup.walkthrough.WalkthroughPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughFragmentTwo_MembersInjector
    implements MembersInjector<WalkthroughFragmentTwo> {
  /**
   * Asked for a value on each injection; its scope decides whether that value is shared.
   */
  private final Provider<WalkthroughPresenter> walkthroughPresenterProvider;

  public WalkthroughFragmentTwo_MembersInjector(
      Provider<WalkthroughPresenter> walkthroughPresenterProvider) {
    this.walkthroughPresenterProvider = walkthroughPresenterProvider;
  }

  public static MembersInjector<WalkthroughFragmentTwo> create(
      Provider<WalkthroughPresenter> walkthroughPresenterProvider) {
    return new WalkthroughFragmentTwo_MembersInjector(walkthroughPresenterProvider);
  }

  @Override
  public void injectMembers(WalkthroughFragmentTwo instance) {
    // Takes a single presenter from the provider and assigns it to the fragment.
    injectWalkthroughPresenter(instance, walkthroughPresenterProvider.get());
  }

  /**
   * Static, setting the package-private field without needing an injector instance.
   */
  public static void injectWalkthroughPresenter(WalkthroughFragmentTwo instance,
      WalkthroughPresenter walkthroughPresenter) {
    instance.walkthroughPresenter = walkthroughPresenter;
  }
}
