/*
 * Adapts TripPeopleModule.compositeDisposable to the Factory interface. get delegates through
 * provideInstance to the proxy, which builds a new container on each call.
 */
package co.galvozo.buckleup.di.trip.people;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class TripPeopleModule_CompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final TripPeopleModule module;

  public TripPeopleModule_CompositeDisposableFactory(TripPeopleModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(TripPeopleModule module) {
    return proxyCompositeDisposable(module);
  }

  public static TripPeopleModule_CompositeDisposableFactory create(TripPeopleModule module) {
    return new TripPeopleModule_CompositeDisposableFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module method returns null, so this
   * factory never yields null.
   */
  public static CompositeDisposable proxyCompositeDisposable(TripPeopleModule module) {
    return Preconditions.checkNotNull(
        module.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
