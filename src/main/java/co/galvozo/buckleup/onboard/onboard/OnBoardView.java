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

/**
 * Contract for the onboarding screen: page navigation, login, location lookup, analytics and the
 * dialogs shown along the way.
 */
public interface OnBoardView {

    void nextState();

    void goToProfileAfterSuccess(String user_id);

    void startFacebookLoginActivity();

    void initLocation(PreRegisterToken preRegisterToken, String email);

    void proceedLocationUpdate(String fbImageUrl, PreRegisterToken preRegisterToken, Location location);

    void customTokenPass (FirebaseUser firebaseUser);

    Location getCurrentLocation();

    void getCurrentLocationLocally(String fbUrl, PreRegisterToken preRegisterToken);

    /**
     * The best fix is passed as an array so an implementation can replace the caller's element in
     * place, which a plain Location parameter would not allow.
     */
    Location getLocationNetwork(long time, long distance, LocationManager locationManager, Location[] currentBestLocation);

    Location getLocationGPS(long time, long distance, LocationManager locationManager, Location[] currentBestLocation);

    void initUILoading();

    void initUI ();

    void initDI();

    void setCurrentFragment(Fragment fragment);

    void switchButtonsLayout(View singleBtn, View doubleBtns);

    void loginFirebase (String email);

    void successLoginFirebase(Task<AuthResult> task, String email);

    void pushAnalytics(String event);

    boolean isValidEmail(CharSequence target);

    /**
     * Ends the onboarding flow.
     */
    void stopTheFlow();

    void handleUserCampaignFlow(String url,String campaignParamEncoded);

    void showDialogCustomMessage(String title, String message, ViewPager viewPager);

    void showDialogCustomMessageFirebase (String title, String message, String userId);

    void showDialogCustomMessageServerLogin (String title, String message, String userId);

    void showDialogRegisterCustomMessage (String title, String message, String userId);

    void showDialogCustomMessageRegisterFirebase (FirebaseUser firebaseUser, String title, String message);

    void showDialogLocationCustomMessage (String title, String message);

    void startStopBuckleUp ();
}
