/*
 * Supplies Gson from SelectModule.gson; get, provideInstance and proxyGson form one chain ending
 * in a null check.
 */
package co.galvozo.buckleup.di.profile.select;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectModule_GsonFactory implements Factory<Gson> {
  /**
   * The factory keeps only this reference, so each get asks the module again.
   */
  private final SelectModule module;

  public SelectModule_GsonFactory(SelectModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(SelectModule module) {
    return proxyGson(module);
  }

  public static SelectModule_GsonFactory create(SelectModule module) {
    return new SelectModule_GsonFactory(module);
  }

  /**
   * A null from the module turns into NullPointerException.
   */
  public static Gson proxyGson(SelectModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
