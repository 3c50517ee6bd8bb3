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

/**
 * Drives the login screen: Facebook, phone and Firebase sign-in, then Realm and server updates.
 */
public interface FacebookLoginPresenter {

    void callFacebookGraphRequest(LoginResult loginResult);

    void autoCompleteUserModelFromFb(FacebookGraphMeRequest userNode, String profileImage);

    void autoCompleteUserAfterImageDownload(Bitmap bitmap, FacebookGraphMeRequest userNode, ArrayList<String> interests, String profileLink);

    /**
     * initFacebookLogin and makeLoginRequest also exist on FacebookLoginView under the same names.
     */
    void makeLoginRequest();

    void initFacebookLogin();


    void onDestroy();

    void loginServer(String providerUserInfo);


    void friendGraphRequest(LoginResult loginResult, GraphRequest response);

    void updateUserModelFromAccountKit(String phoneNumber, String numberStringId);

    boolean isValidEmail(CharSequence target);

    void startOnBoardActivity(String email, String userId);

    /**
     * Takes the server call as an Observable, so the request is supplied by the caller.
     */
    void startOnBoardChain(String email, Observable<PreLoginAuth> observable, String userId);

    void createUserAfterImageDownload(Bitmap bitmap, PreLoginAuth auth, Long userTime);

    void workForPreferences(String postNumber, FirebaseUser user, String email, PreferencesRequest getConsent);

    //Auth-Login

    void attemptSignUp();

    void loginPhoneSuccess(FacebookLoginActivity activity);

    //Firebase

    void passFirebaseIdToken(String token);

    void proceedWithLoginFlow(String authAccountKitPhoneNumber, FirebaseUser firebaseAuth);

    void updateUserInfoRealm(Profile mProfile);

    /**
     * Shares its signature with the interactor's findInRealm.
     */
    UserModel findInRealm(Realm realm, String userId);

    void updateUserModel(String postNumber, String email, ArrayList<String> profileImages);

    void updateFirebaseUserProfile();

    /**
     * Same signature as the interactor's getUTCstring.
     */
    String getUTCstring();

    void updateUserConsent(UserModel userModel, String authAccountKitPhoneNumber, FirebaseUser firebaseAuth);

    void updateFirebaseUser(UserModel userModel);

    void updateConsentServer(String userId, FirebaseUser firebaseAuth, String email);

    /**
     * Mirrors the interactor method of the same name.
     */
    void fetchUserModelFacebook(Realm realm, UserModel userModel, FacebookGraphMeRequest userNode, ArrayList<String> interests, String email, byte[] byteArray);

    /**
     * Also declared on FacebookLoginView.
     */
    void startProfileActivity();
    void createUserOurServer(PreLoginAuth response);

    void storePrivacyConsent(PreferencesRequest preferencesRequest);

    /**
     * The name starts with a capital S, unlike the interactor's setLogOutRealm.
     */
    void SetLogOutRealm();
}
