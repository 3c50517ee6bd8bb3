/*
 * Builds a WalkthroughPresenter by pulling a view from the supplied view provider and passing it
 * to WalkthroughModule.walkthroughPresenter. get() delegates to provideInstance, which resolves
 * the view, and then to the static proxy, which rejects a null result. Each get() on this factory
 * makes a new presenter; sharing comes only from the DoubleCheck wrapper the component puts around
 * it.
 */
package co.galvozo.buckleup.di.walkthrough;

import co.galvozo.buckleup.walkthrough.WalkthroughPresenter;
import co.galvozo.buckleup.walkthrough.WalkthroughView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalkthroughModule_WalkthroughPresenterFactory implements Factory<WalkthroughPresenter> {
  private final WalkthroughModule module;

  private final Provider<WalkthroughView> walkthroughViewProvider;

  public WalkthroughModule_WalkthroughPresenterFactory(WalkthroughModule module,
      Provider<WalkthroughView> walkthroughViewProvider) {
    this.module = module;
    this.walkthroughViewProvider = walkthroughViewProvider;
  }

  @Override
  public WalkthroughPresenter get() {
    return provideInstance(module, walkthroughViewProvider);
  }

  public static WalkthroughPresenter provideInstance(WalkthroughModule module,
      Provider<WalkthroughView> walkthroughViewProvider) {
    // The view provider is asked here rather than at construction, so the view is resolved only
    // when a presenter is actually requested.
    return proxyWalkthroughPresenter(module, walkthroughViewProvider.get());
  }

  public static WalkthroughModule_WalkthroughPresenterFactory create(WalkthroughModule module,
      Provider<WalkthroughView> walkthroughViewProvider) {
    return new WalkthroughModule_WalkthroughPresenterFactory(module, walkthroughViewProvider);
  }

  public static WalkthroughPresenter proxyWalkthroughPresenter(WalkthroughModule instance,
      WalkthroughView walkthroughView) {
    return Preconditions.checkNotNull(
        instance.walkthroughPresenter(walkthroughView),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
