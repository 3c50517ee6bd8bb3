/*
 * Wraps TripAddModel.provideOkHttpClient1() as a provider: each get reaches the module through
 * provideInstance and proxyProvideOkHttpClient1, building a new client with 20-second connect and
 * read timeouts, and the component's DoubleCheck wrapper keeps a single client.
 */
package co.galvozo.buckleup.di.trip.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class TripAddModel_ProvideOkHttpClient1Factory implements Factory<OkHttpClient> {
  private final TripAddModel module;

  public TripAddModel_ProvideOkHttpClient1Factory(TripAddModel module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(TripAddModel module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static TripAddModel_ProvideOkHttpClient1Factory create(TripAddModel module) {
    return new TripAddModel_ProvideOkHttpClient1Factory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient1(TripAddModel instance) {
    // A null client from the module ends here with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient1(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
