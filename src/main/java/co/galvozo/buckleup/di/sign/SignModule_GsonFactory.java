/*
 * Returns Gson from SignModule.gson by passing get through provideInstance to proxyGson.
 */
package co.galvozo.buckleup.di.sign;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignModule_GsonFactory implements Factory<Gson> {
  /**
   * Every get reads from this module; the factory stores no Gson.
   */
  private final SignModule module;

  public SignModule_GsonFactory(SignModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(SignModule module) {
    return proxyGson(module);
  }

  public static SignModule_GsonFactory create(SignModule module) {
    return new SignModule_GsonFactory(module);
  }

  /**
   * If the module yields null, this throws NullPointerException with the message below.
   */
  public static Gson proxyGson(SignModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
