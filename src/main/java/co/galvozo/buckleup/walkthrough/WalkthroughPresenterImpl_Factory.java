/*
 * Builds WalkthroughPresenterImpl for the dependency graph from five providers, one for the screen
 * view and one for each page view. get builds a new presenter on every call by delegating to
 * provideInstance, which runs the constructor and then fills every injected field. create wraps
 * the providers in a factory. newWalkthroughPresenterImpl runs only the constructor and leaves the
 * page fields null.
 */
package co.galvozo.buckleup.walkthrough;

import co.galvozo.buckleup.walkthrough.fragments.WalkthroughViewFour;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughViewOne;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughViewThree;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughViewTwo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkthroughPresenterImpl_Factory implements Factory<WalkthroughPresenterImpl> {
  /**
   * Supplies the screen view; it is read twice for each build, once for the constructor and once
   * for the field.
   */
  private final Provider<WalkthroughView> walkthroughViewProvider;

  private final Provider<WalkthroughViewOne> walkthroughViewOneProvider;

  private final Provider<WalkthroughViewTwo> walkthroughViewTwoProvider;

  private final Provider<WalkthroughViewThree> walkthroughViewThreeProvider;

  private final Provider<WalkthroughViewFour> walkthroughViewFourProvider;

  public WalkthroughPresenterImpl_Factory(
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

  @Override
  public WalkthroughPresenterImpl get() {
    // No caching happens here, so every get returns a new presenter.
    return provideInstance(walkthroughViewProvider, walkthroughViewOneProvider, walkthroughViewTwoProvider, walkthroughViewThreeProvider, walkthroughViewFourProvider);
  }

  public static WalkthroughPresenterImpl provideInstance(
      Provider<WalkthroughView> walkthroughViewProvider,
      Provider<WalkthroughViewOne> walkthroughViewOneProvider,
      Provider<WalkthroughViewTwo> walkthroughViewTwoProvider,
      Provider<WalkthroughViewThree> walkthroughViewThreeProvider,
      Provider<WalkthroughViewFour> walkthroughViewFourProvider) {
    WalkthroughPresenterImpl instance = new WalkthroughPresenterImpl(walkthroughViewProvider.get());
    // The constructor has already set walkthroughView, so this field injection overwrites it with
    // a second value from the same provider; the two match only if that provider returns the same
    // object.
    WalkthroughPresenterImpl_MembersInjector.injectWalkthroughView(instance, walkthroughViewProvider.get());
    // Field injection runs in a fixed order, the screen view first and then pages one to four,
    // each value taken from its own provider at build time.
    WalkthroughPresenterImpl_MembersInjector.injectWalkthroughViewOne(instance, walkthroughViewOneProvider.get());
    WalkthroughPresenterImpl_MembersInjector.injectWalkthroughViewTwo(instance, walkthroughViewTwoProvider.get());
    WalkthroughPresenterImpl_MembersInjector.injectWalkthroughViewThree(instance, walkthroughViewThreeProvider.get());
    WalkthroughPresenterImpl_MembersInjector.injectWalkthroughViewFour(instance, walkthroughViewFourProvider.get());
    return instance;
  }

  public static WalkthroughPresenterImpl_Factory create(
      Provider<WalkthroughView> walkthroughViewProvider,
      Provider<WalkthroughViewOne> walkthroughViewOneProvider,
      Provider<WalkthroughViewTwo> walkthroughViewTwoProvider,
      Provider<WalkthroughViewThree> walkthroughViewThreeProvider,
      Provider<WalkthroughViewFour> walkthroughViewFourProvider) {
    return new WalkthroughPresenterImpl_Factory(walkthroughViewProvider, walkthroughViewOneProvider, walkthroughViewTwoProvider, walkthroughViewThreeProvider, walkthroughViewFourProvider);
  }

  /**
   * Skips field injection, so the four page fields stay null until a setter or the members
   * injector assigns them.
   */
  public static WalkthroughPresenterImpl newWalkthroughPresenterImpl(
      WalkthroughView walkthroughView) {
    return new WalkthroughPresenterImpl(walkthroughView);
  }
}
