/*
 * Turns TripModule.provideOkHttpClient1() into a Provider. Every get() on this factory runs the
 * module method again and builds a new client, so sharing depends on the DoubleCheck wrapper in
 * the component.
 */
package co.galvozo.buckleup.di.trip.trip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class TripModule_ProvideOkHttpClient1Factory implements Factory<OkHttpClient> {
  private final TripModule module;

  public TripModule_ProvideOkHttpClient1Factory(TripModule module) {  
    this.module = module;
  }

  public OkHttpClient get() {  
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(TripModule module) {  
    return proxyProvideOkHttpClient1(module);
  }

  public static TripModule_ProvideOkHttpClient1Factory create(TripModule module) {  
    return new TripModule_ProvideOkHttpClient1Factory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient1(TripModule instance) {  
    // A null client from the module becomes a NullPointerException with this message before
    // Retrofit can receive it.
    return Preconditions.checkNotNull(instance.provideOkHttpClient1(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
