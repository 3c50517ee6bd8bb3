/*
 * Declares what the edit screen needs from its presenter: loading the stored profile into the
 * view, saving edited fields and sending them to the server, and releasing resources in onDestroy.
 */
package co.galvozo.buckleup.profile.edit;

import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.actions.EditProfileRequest;

import com.google.firebase.auth.FirebaseUser;

import io.realm.Realm;

public interface EditProfilePresenter {
    void onDestroy();
    void loadAllPreferencesEditProfileInfo();
    UserModel findInRealm(Realm realm, String id);
    void setProfileAllFields(String firstName, String lastName, String dob, String job, String residence, String about, boolean visibilityAge);
    void workForEditUserProfile(String[] pixel, FirebaseUser firebaseUser, EditProfileRequest editProfileRequest);
}
