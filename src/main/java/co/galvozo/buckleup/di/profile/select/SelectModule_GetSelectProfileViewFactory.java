/*
 * Exposes the module's stored view as a Factory, with get routed through provideInstance and the
 * proxy to getSelectProfileView. If the module was built with a null view, checkNotNull here
 * throws NullPointerException with its message when the view is first requested.
 */
package co.galvozo.buckleup.di.profile.select;

import co.galvozo.buckleup.profile.select.SelectProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectModule_GetSelectProfileViewFactory
    implements Factory<SelectProfileView> {
  private final SelectModule module;

  public SelectModule_GetSelectProfileViewFactory(SelectModule module) {
    this.module = module;
  }

  @Override
  public SelectProfileView get() {
    return provideInstance(module);
  }

  public static SelectProfileView provideInstance(SelectModule module) {
    return proxyGetSelectProfileView(module);
  }

  public static SelectModule_GetSelectProfileViewFactory create(SelectModule module) {
    return new SelectModule_GetSelectProfileViewFactory(module);
  }

  public static SelectProfileView proxyGetSelectProfileView(SelectModule instance) {
    return Preconditions.checkNotNull(
        instance.getSelectProfileView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
