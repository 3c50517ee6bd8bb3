/*
 * Supplies the RxJava2CallAdapterFactory for the map profile graph by calling
 * MapProfileModule.rxJava2CallAdapterFactory each time get() runs, with no caching of its own. A
 * component wires it through create, and the static provideInstance and proxy methods reach the
 * module method without needing an instance of this class.
 */
package co.galvozo.buckleup.di.profile.map;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapProfileModule_RxJava2CallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  private final MapProfileModule module;

  public MapProfileModule_RxJava2CallAdapterFactoryFactory(MapProfileModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(MapProfileModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static MapProfileModule_RxJava2CallAdapterFactoryFactory create(MapProfileModule module) {
    return new MapProfileModule_RxJava2CallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(MapProfileModule instance) {
    // A null from the module is rejected here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.rxJava2CallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
