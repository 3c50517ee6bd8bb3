/*
 * Fills the five injected fields of an existing WalkthroughPresenterImpl: the screen view and the
 * four page views. injectMembers takes one value from each provider, in order, and hands each
 * value to a static helper that assigns the package-visible field. The factory in this package
 * calls the same helpers directly after construction. The helpers overwrite whatever each field
 * held, including values set earlier through the constructor or the setters.
 */
package co.galvozo.buckleup.walkthrough;

import co.galvozo.buckleup.walkthrough.fragments.WalkthroughViewFour;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughViewOne;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughViewThree;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughViewTwo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughPresenterImpl_MembersInjector implements MembersInjector<WalkthroughPresenterImpl> {
  /**
   * Each provider is kept for the injector's lifetime and asked again on every injectMembers call.
   */
  private final Provider<WalkthroughView> walkthroughViewProvider;

  private final Provider<WalkthroughViewOne> walkthroughViewOneProvider;

  private final Provider<WalkthroughViewTwo> walkthroughViewTwoProvider;

  private final Provider<WalkthroughViewThree> walkthroughViewThreeProvider;

  private final Provider<WalkthroughViewFour> walkthroughViewFourProvider;

  public WalkthroughPresenterImpl_MembersInjector(
      Provider<WalkthroughView> walkthroughViewProvider,
      Provider<WalkthroughViewOne> walkthroughViewOneProvider,
      Provider<WalkthroughViewTwo> walkthroughViewTwoProvider,
      Provider<WalkthroughViewThree> walkthroughViewThreeProvider,
      Provider<WalkthroughViewFour> walkthroughViewFourProvider) {
    this.walkthroughViewProvider = walkthroughViewProvider;
    this.walkthroughViewOneProvider = walkthroughViewOneProvider;
    this.walkthroughViewTwoProvider = walkthroughViewTwoProvider;
    this.walkthroughViewThreeProvider = walkthroughViewThreeProvider;
    this.walkthroughViewFourProvider = walkthroughViewFourProvider;
  }

  /**
   * create only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<WalkthroughPresenterImpl> create(
      Provider<WalkthroughView> walkthroughViewProvider,
      Provider<WalkthroughViewOne> walkthroughViewOneProvider,
      Provider<WalkthroughViewTwo> walkthroughViewTwoProvider,
      Provider<WalkthroughViewThree> walkthroughViewThreeProvider,
      Provider<WalkthroughViewFour> walkthroughViewFourProvider) {
    return new WalkthroughPresenterImpl_MembersInjector(walkthroughViewProvider, walkthroughViewOneProvider, walkthroughViewTwoProvider, walkthroughViewThreeProvider, walkthroughViewFourProvider);
  }

  @Override
  public void injectMembers(WalkthroughPresenterImpl instance) {
    // Each get happens at injection time. If a provider throws, the fields after it stay
    // unassigned and the earlier ones stay set.
    injectWalkthroughView(instance, walkthroughViewProvider.get());
    injectWalkthroughViewOne(instance, walkthroughViewOneProvider.get());
    injectWalkthroughViewTwo(instance, walkthroughViewTwoProvider.get());
    injectWalkthroughViewThree(instance, walkthroughViewThreeProvider.get());
    injectWalkthroughViewFour(instance, walkthroughViewFourProvider.get());
  }

  /**
   * Assigns directly with no null check, so a null from the provider leaves the field null.
   */
  public static void injectWalkthroughView(WalkthroughPresenterImpl instance,
      WalkthroughView walkthroughView) {
    instance.walkthroughView = walkthroughView;
  }

  /**
   * The page helpers work the same way, and the factory's provideInstance also calls them.
   */
  public static void injectWalkthroughViewOne(WalkthroughPresenterImpl instance,
      WalkthroughViewOne walkthroughViewOne) {
    instance.walkthroughViewOne = walkthroughViewOne;
  }

  public static void injectWalkthroughViewTwo(WalkthroughPresenterImpl instance,
      WalkthroughViewTwo walkthroughViewTwo) {
    instance.walkthroughViewTwo = walkthroughViewTwo;
  }

  public static void injectWalkthroughViewThree(WalkthroughPresenterImpl instance,
      WalkthroughViewThree walkthroughViewThree) {
    instance.walkthroughViewThree = walkthroughViewThree;
  }

  public static void injectWalkthroughViewFour(WalkthroughPresenterImpl instance,
      WalkthroughViewFour walkthroughViewFour) {
    instance.walkthroughViewFour = walkthroughViewFour;
  }
}
