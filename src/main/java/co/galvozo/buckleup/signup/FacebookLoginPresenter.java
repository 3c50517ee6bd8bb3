/*
 * The steps the login screen drives. They cover Facebook graph requests and user auto-completion,
 * phone login, Firebase token handling, and server login with onboarding. Consent updates, Realm
 * lookups and profile start follow, with onDestroy and logout releasing state. The findInRealm,
 * getUTCstring and fetchUserModelFacebook methods take the same parameters as the interactor
 * methods of the same names.
 */
package co.galvozo.buckleup.signup;

import android.graphics.Bitmap;

import co.galvozo.buckleup.models.facebook.FacebookGraphMeRequest;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.user.PreLoginAuth;
import co.galvozo.buckleup.models.responses.os.user.PreferencesRequest;

import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.Observable;
import io.realm.Realm;

import java.util.ArrayList;

public interface FacebookLoginPresenter {

    void callFacebookGraphRequest(LoginResult loginResult);

    /**
     * Takes only the graph node and access token. The after-image variant also receives the
     * downloaded bitmap and the interests list.
     */
    void autoCompleteUserModelFromFb(FacebookGraphMeRequest userNode, String accessToken);

    void autoCompleteUserAfterImageDownload(Bitmap bitmap, FacebookGraphMeRequest userNode, ArrayList<String> interests, String accessToken);

    void makeLoginRequest();

    void initFacebookLogin();


    void onDestroy();

    void loginServer(String idToken);


    /**
     * Receives the LoginResult together with a GraphRequest the caller has already built.
     */
    void friendGraphRequest(LoginResult loginResult, GraphRequest request);

    void updateUserModelFromAccountKit(String accountCode, String accountPhone);

    /**
     * Takes a CharSequence, so both String and editable text input can be checked without
     * conversion.
     */
    boolean isValidEmail(CharSequence target);

    void startOnBoardActivity(String emailOrPhone, String countryCode);

    /**
     * The auth request is passed in as an RxJava Observable of PreLoginAuth, not as a finished
     * result.
     */
    void startOnBoardChain(String emailOrPhone, Observable<PreLoginAuth> observable, String countryCode);

    /**
     * Takes the auth response and a Long time along with the bitmap. The interactor's
     * setBlockAndChat takes the same PreLoginAuth and Long pair.
     */
    void createUserAfterImageDownload(Bitmap bitmap, PreLoginAuth auth, Long userTime);

    /**
     * The consent object is passed in with the id token, Firebase user and contact string.
     */
    void workForPreferences(String idToken, FirebaseUser user, String userContact, PreferencesRequest getConsent);

    //Auth-Login

    void attemptSignUp();

    void loginPhoneSuccess(FacebookLoginActivity activity);

    //Firebase

    void passFirebaseIdToken(String token);

    /**
     * Receives both the id token and the FirebaseUser; updateUserConsent and updateConsentServer
     * take the same pair.
     */
    void proceedWithLoginFlow(String idToken, FirebaseUser firebaseUser);

    void updateUserInfoRealm(Profile mProfile);

    UserModel findInRealm(Realm realm, String userId);

    /**
     * Takes the account code, phone and interests list; the interactor's update methods take a
     * country code, number and interests.
     */
    void updateUserModel(String accountCode, String accountPhone, ArrayList<String> interests);

    void updateFirebaseUserProfile();

    String getUTCstring();

    void updateUserConsent(UserModel userModel, String idToken, FirebaseUser firebaseUser);

    void updateFirebaseUser(UserModel userModel);

    void updateConsentServer(String idToken, FirebaseUser firebaseUser, String userContact);

    void fetchUserModelFacebook(Realm realm, UserModel userModel, FacebookGraphMeRequest userNode, ArrayList<String> interests, String fileNameUri, byte[] byteArray);

    void startProfileActivity();
    /**
     * Takes the whole PreLoginAuth response.
     */
    void createUserOurServer(PreLoginAuth response);

    /**
     * Has the same parameter as the interactor's storePrivacyConsentInteractor.
     */
    void storePrivacyConsent(PreferencesRequest preferencesRequest);

    /**
     * Starts with a capital letter, unlike the interactor's setLogOutRealm, so callers must use
     * this exact spelling.
     */
    void SetLogOutRealm();
}
