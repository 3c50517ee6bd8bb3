/*
 * Declares the operations an onboarding screen exposes: moving between steps and fragments,
 * getting a Location from a LocationManager, signing in through Firebase or Facebook, sending
 * analytics events, and showing message dialogs. The dialog methods differ by what they carry: a
 * ViewPager, a user id, a uid, a title, or a FirebaseUser. Several methods take a PreRegisterToken
 * together with an email or phone string, so the token and contact go together from initLocation
 * and getCurrentLocationLocally to proceedLocationUpdate.
 */
package co.galvozo.buckleup.onboard.onboard;

import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import co.galvozo.buckleup.models.responses.os.user.PreRegisterToken;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public interface OnBoardView {

    void nextState();

    void goToProfileAfterSuccess(String user_id);

    void startFacebookLoginActivity();

    void initLocation(PreRegisterToken preRegisterToken, String emailOrPhone);

    void proceedLocationUpdate(String emailOrPhone, PreRegisterToken preRegisterToken, Location myLocation);

    void customTokenPass (FirebaseUser firebaseUser);

    Location getCurrentLocation();

    void getCurrentLocationLocally(String emailOrPhone, PreRegisterToken preRegisterToken);

    /**
     * getLocationNetwork and getLocationGPS share one parameter list, with distance and minimum
     * time as longs, so a caller can try either with the same arguments.
     */
    Location getLocationNetwork(long distance, long timeMin, LocationManager locationManager, Location[] locations);

    Location getLocationGPS(long distance, long timeMin, LocationManager locationManager, Location[] locations);

    void initUILoading();

    void initUI ();

    void initDI();

    void setCurrentFragment(Fragment fragment);

    void switchButtonsLayout(View singleBtn, View doubleBtns);

    void loginFirebase (String userId);

    void successLoginFirebase(Task<AuthResult> task, String userId);

    void pushAnalytics(String event);

    /**
     * Takes a CharSequence rather than a String, so editable text can be passed without converting
     * it first.
     */
    boolean isValidEmail(CharSequence target);

    void stopTheFlow();

    void handleUserCampaignFlow(String url,String campaignParamEncoded);

    void showDialogCustomMessage(String message, String titleButton, ViewPager viewPager);

    void showDialogCustomMessageFirebase (String message, String titleButton, String userId);

    void showDialogCustomMessageServerLogin (String uid, String message, String titleButton);

    void showDialogRegisterCustomMessage (String title, String message, String titleButton);

    void showDialogCustomMessageRegisterFirebase (FirebaseUser firebaseUser, String message, String titleButton);

    void showDialogLocationCustomMessage (String message, String titleButton);

    void startStopBuckleUp ();
}
