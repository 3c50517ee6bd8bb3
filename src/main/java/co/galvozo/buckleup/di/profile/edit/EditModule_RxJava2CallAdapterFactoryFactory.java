/*
 * Supplies an RxJava2CallAdapterFactory by calling EditModule.rxJava2CallAdapterFactory on the
 * stored module, with no other dependencies. get() and the static provideInstance both go through
 * proxyRxJava2CallAdapterFactory, and nothing is cached.
 */
package co.galvozo.buckleup.di.profile.edit;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditModule_RxJava2CallAdapterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final EditModule module;

  public EditModule_RxJava2CallAdapterFactoryFactory(EditModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(EditModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static EditModule_RxJava2CallAdapterFactoryFactory create(EditModule module) {
    return new EditModule_RxJava2CallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(EditModule instance) {
    // A null from the module becomes a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.rxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
