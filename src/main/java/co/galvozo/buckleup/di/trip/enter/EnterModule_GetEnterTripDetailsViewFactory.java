/*
 * Exposes the view stored in EnterModule as a Factory. get forwards through provideInstance to the
 * proxy, which returns the module's view unchanged. The proxy throws a NullPointerException with
 * the fixed message when the module was constructed with a null view. Because the view lives in
 * the module, every get returns the same object.
 */
package co.galvozo.buckleup.di.trip.enter;

import co.galvozo.buckleup.trip.enter.EnterTripDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterModule_GetEnterTripDetailsViewFactory
    implements Factory<EnterTripDetailsView> {
  private final EnterModule module;

  public EnterModule_GetEnterTripDetailsViewFactory(EnterModule module) {
    this.module = module;
  }

  @Override
  public EnterTripDetailsView get() {
    return provideInstance(module);
  }

  public static EnterTripDetailsView provideInstance(EnterModule module) {
    return proxyGetEnterTripDetailsView(module);
  }

  public static EnterModule_GetEnterTripDetailsViewFactory create(EnterModule module) {
    return new EnterModule_GetEnterTripDetailsViewFactory(module);
  }

  public static EnterTripDetailsView proxyGetEnterTripDetailsView(EnterModule instance) {
    return Preconditions.checkNotNull(
        instance.getEnterTripDetailsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
