/*
 * Adapts WalkthroughModule.getWalkthroughView to the Provider interface: get() goes through
 * provideInstance to the static proxy, which calls the module and throws a NullPointerException
 * with a message if the module returns null. It does no caching itself; the component wraps it in
 * DoubleCheck for that.
 */
package co.galvozo.buckleup.di.walkthrough;

import co.galvozo.buckleup.walkthrough.WalkthroughView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalkthroughModule_GetWalkthroughViewFactory implements Factory<WalkthroughView> {
  private final WalkthroughModule module;

  public WalkthroughModule_GetWalkthroughViewFactory(WalkthroughModule module) {
    this.module = module;
  }

  @Override
  public WalkthroughView get() {
    return provideInstance(module);
  }

  public static WalkthroughView provideInstance(WalkthroughModule module) {
    return proxyGetWalkthroughView(module);
  }

  public static WalkthroughModule_GetWalkthroughViewFactory create(WalkthroughModule module) {
    return new WalkthroughModule_GetWalkthroughViewFactory(module);
  }

  public static WalkthroughView proxyGetWalkthroughView(WalkthroughModule instance) {
    return Preconditions.checkNotNull(
        instance.getWalkthroughView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
