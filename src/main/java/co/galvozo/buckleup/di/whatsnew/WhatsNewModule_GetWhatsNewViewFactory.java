/*
 * Exposes the view held by WhatsNewModule as a Provider, routing get() through provideInstance to
 * a static proxy that calls getWhatsNewView. If the module was built with a null view, that proxy
 * throws a NullPointerException with a message instead of returning null.
 */
package co.galvozo.buckleup.di.whatsnew;

import co.galvozo.buckleup.whatsnew.WhatsNewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WhatsNewModule_GetWhatsNewViewFactory implements Factory<WhatsNewView> {
  private final WhatsNewModule module;

  public WhatsNewModule_GetWhatsNewViewFactory(WhatsNewModule module) {
    this.module = module;
  }

  @Override
  public WhatsNewView get() {
    return provideInstance(module);
  }

  public static WhatsNewView provideInstance(WhatsNewModule module) {
    return proxyGetWhatsNewView(module);
  }

  public static WhatsNewModule_GetWhatsNewViewFactory create(WhatsNewModule module) {
    return new WhatsNewModule_GetWhatsNewViewFactory(module);
  }

  public static WhatsNewView proxyGetWhatsNewView(WhatsNewModule instance) {
    return Preconditions.checkNotNull(
        instance.getWhatsNewView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
