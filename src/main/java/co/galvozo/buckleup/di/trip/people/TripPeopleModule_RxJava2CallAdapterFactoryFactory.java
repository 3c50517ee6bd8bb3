/*
 * Adapts the module's rxJava2CallAdapterFactory method to Factory. get delegates through
 * provideInstance to the proxy, so each call asks the module for a fresh adapter factory.
 */
package co.galvozo.buckleup.di.trip.people;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripPeopleModule_RxJava2CallAdapterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final TripPeopleModule module;

  public TripPeopleModule_RxJava2CallAdapterFactoryFactory(TripPeopleModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(TripPeopleModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static TripPeopleModule_RxJava2CallAdapterFactoryFactory create(TripPeopleModule module) {
    return new TripPeopleModule_RxJava2CallAdapterFactoryFactory(module);
  }

  /**
   * Calls the module directly and, through checkNotNull, throws NullPointerException with the
   * message below if the module returns null.
   */
  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(TripPeopleModule module) {
    return Preconditions.checkNotNull(
        module.rxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
