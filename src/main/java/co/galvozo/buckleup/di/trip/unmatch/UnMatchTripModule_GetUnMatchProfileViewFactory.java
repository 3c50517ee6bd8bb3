/*
 * Wraps the module's view getter as a Factory. Each get returns the view stored in the module
 * after the same null check. A module built with a null view therefore fails here with a
 * NullPointerException rather than later inside the presenter.
 */
package co.galvozo.buckleup.di.trip.unmatch;

import co.galvozo.buckleup.trip.unmatched.UnMatchTripView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnMatchTripModule_GetUnMatchProfileViewFactory implements Factory<UnMatchTripView> {
  private final UnMatchTripModule module;

  public UnMatchTripModule_GetUnMatchProfileViewFactory(UnMatchTripModule module) {
    this.module = module;
  }

  @Override
  public UnMatchTripView get() {
    return provideInstance(module);
  }

  public static UnMatchTripView provideInstance(UnMatchTripModule module) {
    return proxyGetUnMatchProfileView(module);
  }

  public static UnMatchTripModule_GetUnMatchProfileViewFactory create(UnMatchTripModule module) {
    return new UnMatchTripModule_GetUnMatchProfileViewFactory(module);
  }

  /**
   * Takes the module directly rather than a provider, so it can be called without a Factory
   * instance.
   */
  public static UnMatchTripView proxyGetUnMatchProfileView(UnMatchTripModule instance) {
    return Preconditions.checkNotNull(instance.getUnMatchProfileView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
