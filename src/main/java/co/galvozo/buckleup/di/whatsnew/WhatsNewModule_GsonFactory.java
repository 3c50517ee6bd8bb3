/*
 * Hands a Gson from WhatsNewModule to dependency injection. create() wraps a module, and each
 * get() passes through provideInstance to proxyGson, calling module.gson() once per request.
 */
package co.galvozo.buckleup.di.whatsnew;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WhatsNewModule_GsonFactory implements Factory<Gson> {
  private final WhatsNewModule module;

  public WhatsNewModule_GsonFactory(WhatsNewModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(WhatsNewModule module) {
    return proxyGson(module);
  }

  public static WhatsNewModule_GsonFactory create(WhatsNewModule module) {
    return new WhatsNewModule_GsonFactory(module);
  }

  /**
   * Turns a null from gson() into a NullPointerException with this message instead of injecting
   * null.
   */
  public static Gson proxyGson(WhatsNewModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
