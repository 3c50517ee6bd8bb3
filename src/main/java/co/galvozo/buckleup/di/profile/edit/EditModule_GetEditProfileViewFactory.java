/*
 * Returns the view stored in EditModule through a Provider, with a null check. With a null view
 * the error appears at the first get, not when the module is constructed.
 */
package co.galvozo.buckleup.di.profile.edit;

import co.galvozo.buckleup.profile.edit.EditProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditModule_GetEditProfileViewFactory
    implements Factory<EditProfileView> {
  private final EditModule module;

  public EditModule_GetEditProfileViewFactory(EditModule module) {
    this.module = module;
  }

  @Override
  public EditProfileView get() {
    return provideInstance(module);
  }

  public static EditProfileView provideInstance(EditModule module) {
    return proxyGetEditProfileView(module);
  }

  public static EditModule_GetEditProfileViewFactory create(EditModule module) {
    return new EditModule_GetEditProfileViewFactory(module);
  }

  /**
   * Throws NullPointerException with the message below when the module holds no view.
   */
  public static EditProfileView proxyGetEditProfileView(EditModule instance) {
    return Preconditions.checkNotNull(
        instance.getEditProfileView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
