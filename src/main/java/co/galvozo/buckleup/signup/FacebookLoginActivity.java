/*
 * Runs the sign-up and login screen: it waits for storage and location permissions before showing
 * the Facebook and phone sign-up buttons, then starts either Facebook login or a Firebase phone
 * sign-in flow. Results go to the injected presenter, which calls back into this activity to sign
 * in to Firebase with a custom token, fetch a fresh ID token, and route the user to onboarding,
 * the map or the what's-new screen. Each network step that can fail has a retry dialog. Retry
 * repeats the failed step with the same input, and cancel signs out of both Firebase and Facebook
 * and closes the screen. onCreate must bind views before the presenter is injected, and
 * initFacebookLogin must create the callback manager before any activity result arrives.
 */
package co.galvozo.buckleup.signup;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.sign.DaggerSignComponent;
import co.galvozo.buckleup.di.sign.SignModule;
import co.galvozo.buckleup.landing.MapActivity;
import co.galvozo.buckleup.models.responses.os.user.PreRegisterToken;
import co.galvozo.buckleup.onboard.onboard.OnBoardActivity;
import co.galvozo.buckleup.profile.profile.ProfileActivity;
import co.galvozo.buckleup.util.services.ForegroundNearby;
import co.galvozo.buckleup.util.util.PhoneNumber;
import co.galvozo.buckleup.util.util.PhoneNumberUtils;
import co.galvozo.buckleup.whatsnew.WhatsNewActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.ErrorCodes;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.guardsquare.dexguard.runtime.detection.EmulatorDetector;

import java.io.File;
import java.util.Arrays;

import javax.inject.Inject;

import timber.log.Timber;

public class FacebookLoginActivity extends AppCompatActivity implements FacebookLoginView {

    /**
     * Supplied by initDI. It is null until onCreate reaches that call, so nothing before initDI
     * may use it.
     */
    @Inject
    FacebookLoginPresenter facebookLoginPresenter;
    @BindView(R.id.lottie_image)
    LottieAnimationView lottieImage;

    private FirebaseAuth mAuth;
    private FirebaseUser firebaseUser;
    private FirebaseDatabase firebaseDatabase;
    private DatabaseReference databaseReference;
    @BindView(R.id.facebook_login_button)
    LoginButton facebookLoginButton;
    /**
     * Created in initFacebookLogin. onActivityResult dereferences it, so that method must have run
     * before any result comes back.
     */
    private CallbackManager callbackManager;
    @BindView(R.id.button_signup)
    Button buttonSignup;
    /**
     * Request code for the Firebase phone sign-in screen; onActivityResult handles only results
     * carrying this code.
     */
    private static final int RC_SIGN_IN = 123;
    private String campaignToken;
    @BindView(R.id.icon_buckleup)
    LottieAnimationView lottieAnimationView;



    /**
     * Keys in the default SharedPreferences. After a phone sign-in succeeds, they hold the parsed
     * phone number and country code.
     */
    public static final String ACCOUNTKIT_PHONE = "aphone";
    public static final String ACCOUNTKIT_CODE = "acode";
    /**
     * Preference key read by startMatchActivity and startWhatsNew with the default "none". The
     * length of the stored value picks the next screen.
     */
    public static final String CAMPAIGNINFO = "campaigninfo";

    /**
     * Request codes passed to requestPermissions. onRequestPermissionsResult switches on them to
     * choose a handler, so each must stay unique.
     */
    public static final int PERMISSION_WRITE_EXTERNAL = 100;
    public static final int PERMISSION_LOCATION = 101;
    public static final int PERMISSION_LOCATION_STORAGE = 102;
    public static final int PERMISSION_PHONE_SMS = 103;
    public static final int PERMISSION_PHONE = 104;
    public static final int PERMISSION_SMS = 105;

    public static final int PERMISSION_LOCATION_FINE = 106;

    private Unbinder unbinder;

    public static int APP_REQUEST_CODE = 99;
    /**
     * Intent action sent with every ForegroundNearby start from startStopBuckleUp.
     */
    public static String STARTFOREGROUND_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.startforeground";

    /**
     * The order of setup matters. securityCheck may close the screen, initUI binds the views and
     * hides the buttons, initDI injects the presenter, and only then is the presenter asked to set
     * up Facebook login.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_facebook_login);

        mAuth = FirebaseAuth.getInstance();
        firebaseUser = mAuth.getCurrentUser();
        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference();
        securityCheck();
        initUI();
        initDI();
        facebookLoginPresenter.initFacebookLogin();


    }


    private void securityCheck() {
        // Any nonzero result from the detector is treated as running in an emulator. The user sees
        // a long toast and the activity is asked to finish.
        if (EmulatorDetector.isRunningInEmulator(this) != 0) {
            Toast.makeText(this, "Application is running on emulator, please stop or you will be banned!", Toast.LENGTH_LONG).show();
            finish();
        }


    }

    /**
     * Routes each permission result by its request code. An empty results array happens when the
     * request was interrupted, and it is ignored so that no handler reads index 0.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0) {
            switch (requestCode) {
                case PERMISSION_WRITE_EXTERNAL:
                    permissionWriteExternalRequested(grantResults[0]);
                    break;
                case PERMISSION_LOCATION:
                    permissionLocationRequested(grantResults[0]);
                    break;
                case PERMISSION_LOCATION_FINE:
                    permissionLocationFineRequested(grantResults[0]);
                    break;
                case PERMISSION_LOCATION_STORAGE:
                    permissionLocationStorageRequested(grantResults);
                    break;
                // Needs both results, so the whole array is passed on rather than only the first
                // entry.
                case PERMISSION_PHONE_SMS:
                    permissionPhoneSmsRequested(grantResults);
                    break;
                // The phone and SMS codes share one handler, because each is a single-permission
                // request that ends in the same sign-up attempt.
                case PERMISSION_PHONE:
                    permissionPhoneOrSmsRequested(grantResults[0]);
                    break;
                case PERMISSION_SMS:
                    permissionPhoneOrSmsRequested(grantResults[0]);
                    break;

            }
        }
    }


    /**
     * Reached after the READ_PHONE_STATE request from checkPermissionsAccountKit. A grant starts
     * the presenter's sign-up and logs the analytics event, while a denial does nothing, so the
     * user must tap the button again.
     */
    public void permissionPhoneOrSmsRequested(int grantResult) {
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            facebookLoginPresenter.attemptSignUp();
            pushAnalytics("signInAccountKit");
        }
    }

    /**
     * Both permissions must be granted. With fewer than two results or any denial, nothing
     * happens.
     */
    public void permissionPhoneSmsRequested(int[] grantResults) {
        if (grantResults.length > 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                this.facebookLoginPresenter.attemptSignUp();
                pushAnalytics("signInAccountKit");
            }
        }
    }

    /**
     * A grant reveals both sign-up buttons at once, without running checkPermissions again. A
     * denial asks again only when the system still allows showing a rationale, so after "don't ask
     * again" the buttons stay hidden.
     */
    public void permissionWriteExternalRequested(int grantResult) {
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            buttonSignup.setVisibility(View.VISIBLE);
            facebookLoginButton.setVisibility(View.VISIBLE);
            Timber.d("camera permission granted");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL);
        }
    }

    /**
     * Same pattern as the storage handler, but for coarse location. A grant here reveals the
     * buttons without checking fine location afterwards.
     */
    public void permissionLocationRequested(int grantResult) {
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            buttonSignup.setVisibility(View.VISIBLE);
            facebookLoginButton.setVisibility(View.VISIBLE);
            Timber.d("camera permission granted");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_LOCATION);
        }
    }

    /**
     * Last step of the permission chain in checkPermissions. A grant reveals the buttons; a denial
     * asks again only while a rationale may still be shown.
     */
    public void permissionLocationFineRequested(int grantResult) {
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            buttonSignup.setVisibility(View.VISIBLE);
            facebookLoginButton.setVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_LOCATION_FINE);
        }
    }

    public void permissionLocationStorageRequested(int[] grantResults) {
        // Both results must be granted. A shorter array counts as a denial and triggers a new
        // request, unless the user chose not to be asked again for either permission.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            buttonSignup.setVisibility(View.VISIBLE);
            facebookLoginButton.setVisibility(View.VISIBLE);
            Timber.d("camera permission granted");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_LOCATION_STORAGE);
        }
    }

    /**
     * Called when the sign-up button is tapped. From Marshmallow on, READ_PHONE_STATE is a runtime
     * permission, so a missing grant turns into a request and the sign-up resumes in
     * permissionPhoneOrSmsRequested. Older releases grant it at install time and go straight to
     * sign-up.
     */
    @Override
    public void checkPermissionsAccountKit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasReadPhoneStatePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            if (hasReadPhoneStatePermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_PHONE);
            } else {
                this.facebookLoginPresenter.attemptSignUp();
                pushAnalytics("signInAccountKit");
            }
        } else {
            this.facebookLoginPresenter.attemptSignUp();
            pushAnalytics("signInAccountKit");
        }
    }


    /**
     * Asks for one missing permission group at a time and reveals the buttons only when coarse
     * location, storage and fine location are all held. For example, with storage granted but
     * coarse location missing, only coarse location is requested, under PERMISSION_LOCATION.
     */
    @Override
    public void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteExternalPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            // Only when both are missing are they requested together. If exactly one is missing,
            // the else branch asks for that one alone.
            if (hasWriteExternalPermission != PackageManager.PERMISSION_GRANTED && hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_LOCATION_STORAGE);
            } else {
                if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_LOCATION);
                } else {
                    if (hasWriteExternalPermission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL);
                    } else {
                        int hasLocationFinePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                        if (hasLocationFinePermission != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_LOCATION_FINE);
                        } else {
                            buttonSignup.setVisibility(View.VISIBLE);
                            facebookLoginButton.setVisibility(View.VISIBLE);
                        }
                    }

                }

            }
        } else {
            buttonSignup.setVisibility(View.VISIBLE);
            facebookLoginButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binding must come first, because the visibility calls and checkPermissions use the bound
     * button fields. Both buttons start hidden so they appear only once the permission checks
     * pass.
     */
    @Override
    public void initUI() {
        unbinder = ButterKnife.bind(this);
        buttonSignup.setVisibility(View.GONE);
        facebookLoginButton.setVisibility(View.GONE);
        checkPermissions();

        // The listener runs only on a tap, after onCreate has injected the presenter, so it may
        // use the presenter even though initUI runs before initDI.
        buttonSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermissionsAccountKit();
            }
        });


    }

    @Override
    public void initDI() {
        DaggerSignComponent.builder()
                .signModule(new SignModule(this))
                .build()
                .inject(this);
    }


    /**
     * Every result is passed to the Facebook callback manager first, so the LoginButton flow can
     * reach its registered callback. The rest handles only the phone sign-in code. A cancelled
     * result skips all of it and leaves the button visibility unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);


        if (resultCode != RESULT_CANCELED) {
            if (requestCode == RC_SIGN_IN) {

                IdpResponse response = IdpResponse.fromResultIntent(data);
                if (resultCode == RESULT_OK) {
                    // commit() writes synchronously. The country code and number are therefore
                    // stored before loginPhoneSuccess runs, and anything that reads them during
                    // that call sees the new values.
                    final SharedPreferences.Editor mPhoneNumberEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                    // PhoneNumberUtils splits the returned number into a country code and a local
                    // number, which are stored under separate keys.
                    PhoneNumber phoneNumber = PhoneNumberUtils.getPhoneNumber(response.getPhoneNumber());
                    Timber.d("PHONE GOTTEN: " + response.getPhoneNumber());
                    mPhoneNumberEditor.putString(ACCOUNTKIT_CODE, phoneNumber.getCountryCode());
                    mPhoneNumberEditor.putString(ACCOUNTKIT_PHONE, phoneNumber.getPhoneNumber());
                    mPhoneNumberEditor.commit();
                    // Hides the buttons and shows the loading animation while the presenter
                    // continues the sign-up, which prevents a second tap.
                    buttonSignup.setVisibility(View.GONE);
                    facebookLoginButton.setVisibility(View.GONE);
                    lottieImage.setVisibility(View.VISIBLE);
                    facebookLoginPresenter.loginPhoneSuccess(this);

                } else {


                    // A null response means no result data came back, which is treated as a
                    // cancelled login. The buttons are restored and the animation hidden.
                    if (response == null) {
                        Timber.e("Login Canceled");
                        buttonSignup.setVisibility(View.VISIBLE);
                        facebookLoginButton.setVisibility(View.VISIBLE);
                        lottieImage.setVisibility(View.GONE);
                        return;
                    }

                    // A network error only restores the buttons, so the user can start again.
                    if (response.getError().getErrorCode() == ErrorCodes.NO_NETWORK) {
                        Timber.e(response.getError());
                        buttonSignup.setVisibility(View.VISIBLE);
                        facebookLoginButton.setVisibility(View.VISIBLE);
                        return;
                    }

                    Timber.e(response.getError());
                    buttonSignup.setVisibility(View.VISIBLE);
                    facebookLoginButton.setVisibility(View.VISIBLE);
                    Timber.e("Sign-in error: %s", response.getError());
                }
            }
        }

    }

    /**
     * Opens the Firebase UI sign-in screen with phone as the only provider, Smart Lock turned off,
     * the sign-up theme, and terms and privacy pages set. The result comes back to
     * onActivityResult under RC_SIGN_IN.
     */
    @Override
    public void requestLoginOnPhone() {
        startActivityForResult(
                AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setAvailableProviders(Arrays.asList(
                                new AuthUI.IdpConfig.PhoneBuilder().build()))
                        .setIsSmartLockEnabled(false)
                        .setTheme(R.style.SignUpTheme)
                        .setTosAndPrivacyPolicyUrls("https://support.example/hc/en-gb/sections/terms-conditions", "https://support.example/hc/en-gb/sections/privacy-policy")
                        .build(),
                RC_SIGN_IN);
    }


    /**
     * Sets up the Facebook login button's callback manager and requested read permissions, then
     * asks the presenter to make the login request.
     */
    @Override
    public void initFacebookLogin() {
        // initializing callbackManager instance
        callbackManager = CallbackManager.Factory.create();
        facebookLoginButton.setReadPermissions(Arrays.asList("public_profile", "email", "user_birthday", "user_location", "user_likes"));
        facebookLoginPresenter.makeLoginRequest();

    }


    /**
     * Gives the presenter this activity's external cache directory. The platform returns null when
     * shared storage is unavailable.
     */
    @Override
    public File getExternalCacheDirPresenter() {
        return this.getExternalCacheDir();
    }


    /**
     * Registers on the LoginManager singleton through callbackManager, so the outcome of the
     * LoginButton flow reaches these callbacks via onActivityResult.
     */
    @Override
    public void makeLoginRequest() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            // On success, the analytics event is logged and the login result goes to the presenter
            // for the Graph request. The buttons are then hidden and the animation shown while
            // that request runs.
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Authentication successful
                Timber.i("Facebook Login Success");
                pushAnalytics("signInFacebook");
                facebookLoginPresenter.callFacebookGraphRequest(loginResult);
                buttonSignup.setVisibility(View.GONE);
                lottieImage.setVisibility(View.VISIBLE);
                facebookLoginButton.setVisibility(View.GONE);

            }

            // Cancel and error both restore the buttons and hide the animation, so the user can
            // try again.
            @Override
            public void onCancel() {

                // Authentication cancelled
                Timber.i("Cancel");
                buttonSignup.setVisibility(View.VISIBLE);
                lottieImage.setVisibility(View.GONE);
                facebookLoginButton.setVisibility(View.VISIBLE);

            }

            @Override
            public void onError(FacebookException e) {
                Timber.i("Exception " + e.toString());
                // Authentication failed
                buttonSignup.setVisibility(View.VISIBLE);
                facebookLoginButton.setVisibility(View.VISIBLE);
                lottieImage.setVisibility(View.GONE);

            }
        });
    }

    /**
     * The email or phone value travels under the "access_token" extra next to the pre-register
     * token. finish() removes this screen, so back from onboarding doesn't return here.
     */
    @Override
    public void startOnBoardNewActivity(String emailOrPhone, PreRegisterToken preRegisterToken) {
        Intent onBoardInit = new Intent(this, OnBoardActivity.class);
        onBoardInit.putExtra("access_token", emailOrPhone);
        onBoardInit.putExtra("preRegisterToken", preRegisterToken);
        startActivity(onBoardInit);
        finish();
    }


    /**
     * Starts the foreground service, then routes on the stored campaign value. The route itself
     * comes from handleUserFlowLogin.
     */
    @Override
    public void startMatchActivity() {


        startStopBuckleUp();

        handleUserFlowLogin(PreferenceManager.getDefaultSharedPreferences(this).getString(CAMPAIGNINFO, "none"));


    }

    /**
     * A value longer than six characters opens the what's-new screen with the event "CLUB".
     * Anything shorter goes to the map after the service is started and the success event is
     * logged. For example, the default "none" has four characters, so it goes to the map.
     */
    @Override
    public void handleUserFlowLogin(String campaignToken) {

        if (campaignToken.length() > 6) {
            Intent whatsNewActivity = new Intent(this, WhatsNewActivity.class);
            whatsNewActivity.putExtra("EVENT", "CLUB");
            startActivity(whatsNewActivity);
            this.finish();
        } else {
            startStopBuckleUp();
            pushAnalytics("onBoardingSuccessFull");
            Intent mapActivity = new Intent(this, MapActivity.class);
            startActivity(mapActivity);
            this.finish();
        }
    }

    /**
     * This screen is not finished here, unlike the other navigation methods, so back returns to
     * it.
     */
    @Override
    public void startProfileActivity() {
        startActivity(new Intent(this, ProfileActivity.class));

    }

    /**
     * The static running flag is set before startService, so it already reads true while the
     * service is starting.
     */
    @Override
    public void startStopBuckleUp() {
            Intent serviceForeground = new Intent(this, ForegroundNearby.class);
            serviceForeground.setAction(STARTFOREGROUND_ACTION);
            ForegroundNearby.IS_SERVICE_RUNNING = true;
            startService(serviceForeground);

    }

    /**
     * Path for a new user. The custom token from the presenter signs in to Firebase, and success
     * continues to customTokenPass. The listener is tied to this activity, so the Tasks library
     * drops it when the activity stops.
     */
    @Override
    public void loginFirebase(String key) {
        Timber.d("KEY FOR FIREBASE received");
        mAuth.signInWithCustomToken(key)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Timber.d("SUCCESS TOKEN LOGIN");
                            customTokenPass(task.getResult().getUser());
                        } else {
                            // If sign in fails, display a message to the user.
                            Timber.d("FAILED LOGIN");
                            // Retry passes the same key back into loginFirebase.
                            showDialogCustomMessageFirebase("Sign up requires your phone to be online. Check your internet connection or try again later.", "RETRY", key);

                        }
                    }
                });
    }

    /**
     * Forces a fresh ID token (true) instead of a cached one and hands it to passFirebaseIdToken.
     * A null user does nothing, and no dialog is shown in that case.
     */
    @Override
    public void customTokenPass(FirebaseUser firebaseUser) {
        if (firebaseUser != null) {
            firebaseUser.getIdToken(true)
                    .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                        public void onComplete(@NonNull Task<GetTokenResult> task) {
                            if (task.isSuccessful()) {
                                String idToken = task.getResult().getToken();
                                Timber.d("TOKEN LOGIN GOTTEN");
                                facebookLoginPresenter.passFirebaseIdToken(idToken);
                            } else {
                                Timber.d("TOKEN LOGIN ERROR: " + task.getException());
                                // The retry dialog keeps this FirebaseUser, so retry asks again
                                // for a token for the same user.
                                showDialogCustomMessageRegister(firebaseUser, "Sign up requires your phone to be online. Check your internet connection or try again later.", "RETRY");
                            }
                        }
                    });
        }
    }

    /**
     * Retry resends the stored email or phone and country code to onboarding through
     * proceedWithOnBoardAgain. Cancel signs out of Firebase and Facebook and closes the screen.
     */
    @Override
    public void showDialogCustomMessage(String emailOrPhone, String countryCode, String message, String buttonDialog) {
        final AlertDialog.Builder builderAlert = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog));
        LayoutInflater infalter = getLayoutInflater();
        View convertView = infalter.inflate(R.layout.add_interest_dialog_text, null);
        builderAlert.setView(convertView);
        TextView textView = convertView.findViewById(R.id.deleteAccountTextViewInfo);
        textView.setText(message);
        builderAlert.setTitle("No internet connection");

        builderAlert.setPositiveButton(buttonDialog, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                proceedWithOnBoardAgain(countryCode, emailOrPhone);
            }
        });

        builderAlert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                FirebaseAuth.getInstance().signOut();
                LoginManager.getInstance().logOut();
                finish();
            }
        });
        AlertDialog alert = builderAlert.create();
        // The dialog can't be dismissed by touching outside it or pressing back, so the user must
        // choose retry or cancel.
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        alert.show();
    }


    /**
     * Both branches hand on the same arguments, so a null countryCode reaches the presenter as
     * null.
     */
    @Override
    public void proceedWithOnBoardAgain(String countryCode, String emailOrPhone) {
        if (countryCode != null) {
            facebookLoginPresenter.startOnBoardActivity(emailOrPhone, countryCode);
        } else {
            facebookLoginPresenter.startOnBoardActivity(emailOrPhone, null);
        }


    }

    /**
     * Retry calls customTokenPass again for the same user, repeating the ID-token request that
     * failed.
     */
    @Override
    public void showDialogCustomMessageRegister(FirebaseUser firebaseUser, String message, String buttonDialog) {
        final AlertDialog.Builder builderAlert = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog));
        LayoutInflater infalter = getLayoutInflater();
        View convertView = infalter.inflate(R.layout.add_interest_dialog_text, null);
        builderAlert.setView(convertView);
        TextView textView = convertView.findViewById(R.id.deleteAccountTextViewInfo);
        textView.setText(message);
        builderAlert.setTitle("No internet connection");

        builderAlert.setPositiveButton(buttonDialog, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                customTokenPass(firebaseUser);
            }
        });

        builderAlert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                FirebaseAuth.getInstance().signOut();
                LoginManager.getInstance().logOut();
                finish();
            }
        });
        AlertDialog alert = builderAlert.create();
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        alert.show();
    }


    /**
     * Retry repeats loginFirebase with the same custom token. Cancel signs out of both services
     * and closes the screen.
     */
    @Override
    public void showDialogCustomMessageFirebase(String message, String buttonDialog, String token) {
        final AlertDialog.Builder builderAlert = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog));
        LayoutInflater infalter = getLayoutInflater();
        View convertView = infalter.inflate(R.layout.add_interest_dialog_text, null);
        builderAlert.setView(convertView);
        TextView textView = convertView.findViewById(R.id.deleteAccountTextViewInfo);
        textView.setText(message);
        builderAlert.setTitle("No internet connection");

        builderAlert.setPositiveButton(buttonDialog, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                loginFirebase(token);
            }
        });

        builderAlert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                FirebaseAuth.getInstance().signOut();
                LoginManager.getInstance().logOut();
                finish();
            }
        });
        AlertDialog alert = builderAlert.create();
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Same as loginFirebase, but for an account that already exists: success continues to
     * customTokenPassExistingUser, and its retry dialog loops back here.
     */
    @Override
    public void loginFirebaseUserExisting(String key) {
        Timber.d("KEY FOR FIREBASE received");
        mAuth.signInWithCustomToken(key)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Timber.d("SUCCESS TOKEN LOGIN");
                            customTokenPassExistingUser(task.getResult().getUser());
                        } else {
                            // If sign in fails, display a message to the user.
                            Timber.d("FAILED LOGIN");
                            showDialogCustomMessageExistingFirebase("Sign up requires your phone to be online. Check your internet connection or try again later.", "RETRY", key);

                        }
                    }
                });
    }

    /**
     * Forces a fresh ID token and sends it to loginServer instead of passFirebaseIdToken. That is
     * the only difference from customTokenPass. A null user does nothing.
     */
    private void customTokenPassExistingUser(FirebaseUser firebaseUser) {
        if (firebaseUser != null) {
            firebaseUser.getIdToken(true)
                    .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                        public void onComplete(@NonNull Task<GetTokenResult> task) {
                            if (task.isSuccessful()) {
                                String idToken = task.getResult().getToken();
                                Timber.d("TOKEN LOGIN GOTTEN");
                                facebookLoginPresenter.loginServer(idToken);
                            } else {
                                Timber.d("TOKEN LOGIN ERROR: " + task.getException());
                                showDialogCustomMessageExistingRegister(firebaseUser, "Sign up requires your phone to be online. Check your internet connection or try again later.", "RETRY");
                            }
                        }
                    });
        }
    }

    /**
     * Retry re-runs loginFirebaseUserExisting with the same custom token.
     */
    @Override
    public void showDialogCustomMessageExistingFirebase(String message, String buttonDialog, String token) {
        final AlertDialog.Builder builderAlert = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog));
        LayoutInflater infalter = getLayoutInflater();
        View convertView = infalter.inflate(R.layout.add_interest_dialog_text, null);
        builderAlert.setView(convertView);
        TextView textView = convertView.findViewById(R.id.deleteAccountTextViewInfo);
        textView.setText(message);
        builderAlert.setTitle("No internet connection");

        builderAlert.setPositiveButton(buttonDialog, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                loginFirebaseUserExisting(token);
            }
        });

        builderAlert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                FirebaseAuth.getInstance().signOut();
                LoginManager.getInstance().logOut();
                finish();
            }
        });
        AlertDialog alert = builderAlert.create();
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Retry repeats the ID-token request for the same user on the existing-account path.
     */
    @Override
    public void showDialogCustomMessageExistingRegister(FirebaseUser firebaseUser, String message, String buttonDialog) {
        final AlertDialog.Builder builderAlert = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog));
        LayoutInflater infalter = getLayoutInflater();
        View convertView = infalter.inflate(R.layout.add_interest_dialog_text, null);
        builderAlert.setView(convertView);
        TextView textView = convertView.findViewById(R.id.deleteAccountTextViewInfo);
        textView.setText(message);
        builderAlert.setTitle("No internet connection");

        builderAlert.setPositiveButton(buttonDialog, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                customTokenPassExistingUser(firebaseUser);
            }
        });

        builderAlert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                FirebaseAuth.getInstance().signOut();
                LoginManager.getInstance().logOut();
                finish();
            }
        });
        AlertDialog alert = builderAlert.create();
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        alert.show();
    }


    /**
     * Shown when the server login fails. Unlike the other dialogs, both buttons also log an
     * analytics event before acting.
     */
    @Override
    public void showDialogCustomMessageServerLogin(String idToken, String message, String buttonDialog) {
        final AlertDialog.Builder builderAlert = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog));
        LayoutInflater infalter = getLayoutInflater();
        View convertView = infalter.inflate(R.layout.add_interest_dialog_text, null);
        builderAlert.setView(convertView);
        TextView textView = convertView.findViewById(R.id.deleteAccountTextViewInfo);
        textView.setText(message);
        builderAlert.setTitle("Couldn't connect to the server");

        builderAlert.setPositiveButton(buttonDialog, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Retry calls loginServer again with the same value passed in as idToken.
                facebookLoginPresenter.loginServer(idToken);
                pushAnalytics("userTryLoginAgain");
            }
        });

        builderAlert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                pushAnalytics("userCancelLoginAgain");
                FirebaseAuth.getInstance().signOut();
                LoginManager.getInstance().logOut();
                finish();
            }
        });
        AlertDialog alert = builderAlert.create();
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        alert.show();
    }


    /**
     * After the default back handling, both sessions are signed out, so the screen closes without
     * leaving a half-finished login behind.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        FirebaseAuth.getInstance().signOut();
        LoginManager.getInstance().logOut();
        finish();
    }

    /**
     * Returns the screen to its starting state: both buttons visible again, and both Firebase and
     * Facebook signed out, so the next attempt starts fresh.
     */
    @Override
    public void showButtons() {
        facebookLoginButton.setVisibility(View.VISIBLE);
        buttonSignup.setVisibility(View.VISIBLE);
        FirebaseAuth.getInstance().signOut();
        LoginManager.getInstance().logOut();
    }

    /**
     * Logs the named event to Firebase Analytics with no parameters.
     */
    @Override
    public void pushAnalytics(String eventName) {
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics.getInstance(this).logEvent(eventName, null);
    }


    /**
     * Ends the flow with a short toast, signs out of both services and closes the screen.
     */
    @Override
    public void stopTheFlow() {
        Toast.makeText(this, "There was an issue with Facebook, please try again later.", Toast.LENGTH_SHORT).show();
        FirebaseAuth.getInstance().signOut();
        LoginManager.getInstance().logOut();
        finish();
    }

    /**
     * Reads the stored campaign value, using "none" when absent, and passes it on with the event.
     */
    @Override
    public void startWhatsNew(String event) {
        handleUserFlowWhatsNew(event, PreferenceManager.getDefaultSharedPreferences(this).getString(CAMPAIGNINFO, "none"));
    }

    /**
     * Same length rule as handleUserFlowLogin, but the caller's event goes into the what's-new
     * intent and "CLUB" is used only when the event is null.
     */
    @Override
    public void handleUserFlowWhatsNew(String event, String campaignToken) {
        if (campaignToken.length() > 6) {
            Intent intendToStartwhatsNew = new Intent(FacebookLoginActivity.this, WhatsNewActivity.class);
            if (event != null) {
                intendToStartwhatsNew.putExtra("EVENT", event);
            } else {
                intendToStartwhatsNew.putExtra("EVENT", "CLUB");
            }
            startActivity(intendToStartwhatsNew);
            finish();
        } else {
            startStopBuckleUp();
            pushAnalytics("onBoardingSuccessFull");
            Intent mapActivity = new Intent(this, MapActivity.class);
            startActivity(mapActivity);
            this.finish();
        }
    }

    @Override
    public void showErrorNoProfile() {

    }


    /**
     * Releases the ButterKnife bindings made in initUI, then lets the presenter clean up its own
     * resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        facebookLoginPresenter.onDestroy();
    }

}
