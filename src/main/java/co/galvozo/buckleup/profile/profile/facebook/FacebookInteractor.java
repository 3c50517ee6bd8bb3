/*
 * Contract for recording a Facebook login on the locally stored Realm user, and for looking up a
 * stored user by id.
 */
package co.galvozo.buckleup.profile.profile.facebook;

import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.profile.ProfileFragmentView;

import com.facebook.login.LoginResult;

import io.realm.Realm;

public interface FacebookInteractor {

    void addUserToRealmFacebookDB(LoginResult loginResult, final ProfileFragmentView profileFragmentView);

    UserModel findInRealm(Realm realm, String id);
}
