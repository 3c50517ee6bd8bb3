/*
 * Provides Gson from ScanModule.gson, delegating get to provideInstance and then to proxyGson.
 */
package co.galvozo.buckleup.di.trip.scan;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanModule_GsonFactory implements Factory<Gson> {
  /**
   * Only this reference is stored, so every get asks the module again.
   */
  private final ScanModule module;

  public ScanModule_GsonFactory(ScanModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(ScanModule module) {
    return proxyGson(module);
  }

  public static ScanModule_GsonFactory create(ScanModule module) {
    return new ScanModule_GsonFactory(module);
  }

  /**
   * Rejects a null Gson from the module with NullPointerException.
   */
  public static Gson proxyGson(ScanModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
