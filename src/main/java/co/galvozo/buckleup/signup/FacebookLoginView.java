/*
 * The calls the login screen exposes to its presenter. They start Facebook, phone and Firebase
 * login and toggle buttons and animation. They also check permissions, log analytics events and
 * open onboarding, profile, match or what's-new screens. The showDialogCustomMessage variants each
 * carry different data with the message and button text. That data can be a contact and country
 * code, a token, a Firebase user or an id token.
 */
package co.galvozo.buckleup.signup;

import co.galvozo.buckleup.models.responses.os.user.PreRegisterToken;

import com.google.firebase.auth.FirebaseUser;

import java.io.File;

public interface FacebookLoginView {

    void initFacebookLogin();

    /**
     * Returns a File, the type the interactor's file parameters take.
     */
    File getExternalCacheDirPresenter();

    void stopTheFlow();

    void requestLoginOnPhone();

    /**
     * Takes a token string, while loginFirebaseUserExisting takes an id and customTokenPass takes
     * a FirebaseUser.
     */
    void loginFirebase(String token);

    void makeLoginRequest();

    /**
     * The parameter order here is country code, then contact. This is the reverse of
     * showDialogCustomMessage, so arguments are easy to swap.
     */
    void proceedWithOnBoardAgain(String countryCode, String emailOrPhone);

    void initDI();

    void initUI();

    void checkPermissions();

    void checkPermissionsAccountKit();

    void showButtons();

    void startStopBuckleUp();

    /**
     * Onboarding receives the contact string together with a PreRegisterToken rather than a plain
     * string.
     */
    void startOnBoardNewActivity(String emailOrPhone, PreRegisterToken token);

    void pushAnalytics(String eventName);

    void showErrorNoProfile();

    void loginFirebaseUserExisting(String id);

    /**
     * Both user-flow handlers take a campaign token; only the what's-new flow also takes an email.
     */
    void handleUserFlowWhatsNew(String email, String campaignToken);

    void handleUserFlowLogin(String campaignToken);

    void customTokenPass(FirebaseUser firebaseUser);

    void showDialogCustomMessage(String emailOrPhone, String countryCode, String message, String buttonDialog);

    void showDialogCustomMessageFirebase(String message, String buttonDialog, String token);

    void showDialogCustomMessageExistingFirebase(String message, String buttonDialog, String token);

    void showDialogCustomMessageRegister(FirebaseUser firebaseUser, String message, String buttonDialog);

    void startProfileActivity();

    void showDialogCustomMessageServerLogin(String idToken, String message, String buttonDialog);

    void showDialogCustomMessageExistingRegister(FirebaseUser firebaseUser, String message, String buttonDialog);

    void startMatchActivity();

    void startWhatsNew(String preRegister);
}
