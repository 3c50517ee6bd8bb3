package co.galvozo.buckleup.signup;

import co.galvozo.buckleup.models.responses.os.user.PreRegisterToken;

import com.google.firebase.auth.FirebaseUser;

import java.io.File;

/**
 * Screen callbacks; the interactor also receives this view as an argument.
 */
public interface FacebookLoginView {

    void initFacebookLogin();

    /**
     * Returns a File, the type the interactor's file parameters take.
     */
    File getExternalCacheDirPresenter();

    void stopTheFlow();

    void requestLoginOnPhone();

    void loginFirebase(String token);

    void makeLoginRequest();

    void proceedWithOnBoardAgain(String number, String email);

    void initDI();

    void initUI();

    void checkPermissions();

    void checkPermissionsAccountKit();

    void showButtons();

    void startStopBuckleUp();

    void startOnBoardNewActivity(String email, PreRegisterToken token);

    void pushAnalytics(String eventName);

    void showErrorNoProfile();

    void loginFirebaseUserExisting(String id);

    void handleUserFlowWhatsNew(String email, String id);

    void handleUserFlowLogin(String id);

    /**
     * Gets the FirebaseUser itself rather than a token string, unlike loginFirebase.
     */
    void customTokenPass(FirebaseUser firebaseAuth);

    void showDialogCustomMessage(String dialog, String message, String ok, String cancel);

    void showDialogCustomMessageFirebase(String noProfileTitle, String noProfileText, String precede);

    void showDialogCustomMessageExistingFirebase(String noProfileTitle, String existingMessage, String login);

    void showDialogCustomMessageRegister(FirebaseUser firebaseAuth, String noProfile, String yes);

    void startProfileActivity();

    void showDialogCustomMessageServerLogin(String noSubscriptionTitle, String message, String terminate);

    void showDialogCustomMessageExistingRegister(FirebaseUser firebaseAuth, String noProfile, String register);

    void startMatchActivity();

    /**
     * preRegister is a string here, while startOnBoardNewActivity takes a PreRegisterToken.
     */
    void startWhatsNew(String preRegister);
}
