/*
 * Supplies the MapProfileView that was passed to MapProfileModule's constructor, returning that
 * same object on every get. If the module was built with a null view, the check in
 * proxyGetMapProfileView throws NullPointerException at the first request rather than at
 * construction.
 */
package co.galvozo.buckleup.di.profile.map;

import co.galvozo.buckleup.landing.inv.MapProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapProfileModule_GetMapProfileViewFactory
    implements Factory<MapProfileView> {
  private final MapProfileModule module;

  public MapProfileModule_GetMapProfileViewFactory(MapProfileModule module) {
    this.module = module;
  }

  @Override
  public MapProfileView get() {
    return provideInstance(module);
  }

  public static MapProfileView provideInstance(MapProfileModule module) {
    return proxyGetMapProfileView(module);
  }

  public static MapProfileModule_GetMapProfileViewFactory create(MapProfileModule module) {
    return new MapProfileModule_GetMapProfileViewFactory(module);
  }

  public static MapProfileView proxyGetMapProfileView(MapProfileModule instance) {
    return Preconditions.checkNotNull(
        instance.getMapProfileView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
