/*
 * Declares the CustomScope edit-profile graph built from EditModule, whose single inject method
 * fills an EditProfileInfo.
 */
package co.galvozo.buckleup.di.profile.edit;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.profile.edit.EditProfileInfo;

import dagger.Component;

@CustomScope
@Component(modules = {EditModule.class})
public interface EditComponent {
  void inject(EditProfileInfo editProfileInfo);
}
