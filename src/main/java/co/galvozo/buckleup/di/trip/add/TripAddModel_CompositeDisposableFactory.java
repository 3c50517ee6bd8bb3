/*
 * Wraps TripAddModel.compositeDisposable() as a provider: get and provideInstance both call the
 * module through proxyCompositeDisposable, which yields a new CompositeDisposable on every call,
 * and the component wraps this factory in DoubleCheck so the presenter receives just one.
 */
package co.galvozo.buckleup.di.trip.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class TripAddModel_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final TripAddModel module;

  public TripAddModel_CompositeDisposableFactory(TripAddModel module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(TripAddModel module) {
    return proxyCompositeDisposable(module);
  }

  public static TripAddModel_CompositeDisposableFactory create(TripAddModel module) {
    return new TripAddModel_CompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyCompositeDisposable(TripAddModel instance) {
    // A null return from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.compositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
