/*
 * Provides Gson from EditModule.gson through the get, provideInstance and proxyGson chain.
 */
package co.galvozo.buckleup.di.profile.edit;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditModule_GsonFactory implements Factory<Gson> {
  /**
   * Reused across calls, while the Gson it returns is fetched anew on each get.
   */
  private final EditModule module;

  public EditModule_GsonFactory(EditModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(EditModule module) {
    return proxyGson(module);
  }

  public static EditModule_GsonFactory create(EditModule module) {
    return new EditModule_GsonFactory(module);
  }

  /**
   * Throws NullPointerException when the module's gson returns null.
   */
  public static Gson proxyGson(EditModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
