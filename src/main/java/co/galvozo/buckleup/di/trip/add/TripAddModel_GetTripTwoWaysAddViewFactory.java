/*
 * Exposes the view held by TripAddModel as a provider; get goes through provideInstance to
 * proxyGetTripTwoWaysAddView, which returns the same stored view on every call.
 */
package co.galvozo.buckleup.di.trip.add;

import co.galvozo.buckleup.trip.add.TripTwoWaysAddView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripAddModel_GetTripTwoWaysAddViewFactory implements Factory<TripTwoWaysAddView> {
  private final TripAddModel module;

  public TripAddModel_GetTripTwoWaysAddViewFactory(TripAddModel module) {
    this.module = module;
  }

  @Override
  public TripTwoWaysAddView get() {
    return provideInstance(module);
  }

  public static TripTwoWaysAddView provideInstance(TripAddModel module) {
    return proxyGetTripTwoWaysAddView(module);
  }

  public static TripAddModel_GetTripTwoWaysAddViewFactory create(TripAddModel module) {
    return new TripAddModel_GetTripTwoWaysAddViewFactory(module);
  }

  public static TripTwoWaysAddView proxyGetTripTwoWaysAddView(TripAddModel instance) {
    // Since the module returns whatever its constructor received, a module built with a null view
    // fails here with a NullPointerException rather than reaching the presenter.
    return Preconditions.checkNotNull(
        instance.getTripTwoWaysAddView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
