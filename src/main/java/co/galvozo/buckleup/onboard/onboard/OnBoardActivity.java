/*
 * Runs the onboarding screen: a pager of profile pages whose first page is checked, then a loading
 * animation while a location is fetched through Radar, or from the network provider as a fallback,
 * and handed to the injected presenter. Sign-in runs as a chain: a custom token signs in to
 * Firebase, the signed-in user's refreshed ID token goes to the presenter's server login, and a
 * failed step shows a blocking dialog whose retry repeats that step and whose cancel signs out of
 * Firebase and Facebook and closes the screen. Dagger must inject the presenter before the UI is
 * built, because the Next button and the last-known-user lookup call it. When the presenter
 * reports success, a stored campaign code picks either a what's-new screen or the map with the
 * foreground service started.
 */
package co.galvozo.buckleup.onboard.onboard;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.onboard.DaggerOnBoardComponent;
import co.galvozo.buckleup.di.onboard.OnBoardModule;
import co.galvozo.buckleup.landing.MapActivity;
import co.galvozo.buckleup.models.responses.os.user.PreRegisterToken;
import co.galvozo.buckleup.onboard.FragmentPersonalInfo;
import co.galvozo.buckleup.onboard.ScreenSlidePagerAdapter;
import co.galvozo.buckleup.signup.FacebookLoginActivity;
import co.galvozo.buckleup.util.services.ForegroundNearby;
import co.galvozo.buckleup.whatsnew.WhatsNewActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.DatabaseReference;
import com.onradar.sdk.Radar;
import com.onradar.sdk.RadarCallback;
import com.onradar.sdk.model.RadarEvent;
import com.onradar.sdk.model.RadarUser;

import javax.inject.Inject;

import timber.log.Timber;

public class OnBoardActivity extends AppCompatActivity implements OnBoardView {


    /**
     * Request codes that pair each request in initPermission with its result in
     * onRequestPermissionsResult. Only 101 and 106 lead to any action there.
     */
    public static final int PERMISSION_WRITE_EXTERNAL = 100;
    public static final int PERMISSION_LOCATION = 101;
    public static final int PERMISSION_LOCATION_STORAGE = 102;
    public static final int PERMISSION_LOCATION_FINE = 106;

    /**
     * Set as the action on the ForegroundNearby intent built in startStopBuckleUp.
     */
    public static String STARTFOREGROUND_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.startforeground";

    /**
     * Filled by Dagger in initDI and null until then, so nothing may call it before initDI runs.
     */
    @Inject
    OnBoardPresenter onBoardPresenter;

    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;

    @BindView(R.id.bottom)
    RelativeLayout bottom;

    @BindView(R.id.lottie_image)
    LottieAnimationView lottieImage;

    @BindView(R.id.icon_buckleup)
    LottieAnimationView iconBuckleup;

    @BindView(R.id.pager)
    ViewPager mPager;

    @BindView(R.id.button_onboarding_next)
    Button buttonOnboardingNext;

    /**
     * The button row now on screen. It starts as the Next button and is replaced each time
     * switchButtonsLayout runs.
     */
    private View currentButtonsLayout;
    private Unbinder unbinder;
    private Fragment currentFragment;

    private ScreenSlidePagerAdapter mPagerAdapter;
    /**
     * Read from the "access_token" extra. It becomes the Radar user id in initLocation and is
     * passed to registerUser when the register dialog's retry is pressed.
     */
    private String uiid;
    private FirebaseAuth mAuth;
    private DatabaseReference databaseReference;
    /**
     * getParcelableExtra returns null when the extra is absent, so this can be null and is passed
     * on unchanged to location and registration calls.
     */
    private PreRegisterToken preRegisterToken;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_onboard);    
        mAuth = FirebaseAuth.getInstance();
        final Intent intent = getIntent();
        // Both extras are read once here and kept in fields, because the retry dialogs later call
        // initLocation and registerUser with them and no new intent is read.
        this.uiid = intent.getStringExtra("access_token");
        this.preRegisterToken = intent.getParcelableExtra("preRegisterToken");
        // Must come before initUI, which uses the presenter in the click listener and in the
        // last-known-user lookup.
        initDI();
        initUI();
    }

    /**
     * Starts at most one permission request per call. Storage and coarse location are asked for
     * together only when both are missing. Otherwise the first missing one is asked for alone, in
     * the order coarse, storage, fine. Example: storage granted and coarse denied gives a
     * coarse-only request with code 101. Fine location is asked for only once coarse and storage
     * are both granted.
     */
    private void initPermission() {
        // Below API 23 permissions are granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_LOCATION_STORAGE);

            } else if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_LOCATION);

            } else if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL);
            } else if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_LOCATION_FINE);
            }
        }
    }

    @Override
    public void initUI() {
        // Fills the @BindView fields. Every later use of the views depends on this running first,
        // and onDestroy releases the binding.
        unbinder = ButterKnife.bind(this);
        currentButtonsLayout = buttonOnboardingNext;
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), this);
        mPager.setAdapter(mPagerAdapter);
        buttonOnboardingNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does no checking itself; it goes to the presenter, and page validation
                // happens in nextState.
                onBoardPresenter.nextState();
            }
        });
        // Runs after the pager and button are ready, because the presenter may act on the screen
        // as soon as it is called.
        onBoardPresenter.showMeLastKnownUserIfExist();
    }

    @Override
    public void initDI() {
        DaggerOnBoardComponent.builder()
                .onBoardModule(new OnBoardModule(this))
                .build()
                .inject(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // getSupportActionBar returns null when the theme has no action bar. The catch logs
            // that case so menu creation still continues.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        } catch (Exception e) {
            Timber.e("Exception " + e.toString());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow leaves onboarding for the Facebook login screen through the presenter.
        if (item.getItemId() == android.R.id.home) {
            onBoardPresenter.startFacebookLoginActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    @Override
    public void switchButtonsLayout(View hideButtonsLayout, View showButtonsLayout) {
        // The caller supplies both rows. The hidden one is set to GONE so it takes no layout
        // space, and the shown one is remembered in currentButtonsLayout.
        hideButtonsLayout.setVisibility(View.GONE);
        showButtonsLayout.setVisibility(View.VISIBLE);
        currentButtonsLayout = showButtonsLayout;
    }

    @Override
    public void onBackPressed() {
        // super closes the screen first. Leaving onboarding this way then signs out of both
        // Facebook and Firebase and asks the presenter to delete the account, so a half-finished
        // sign-up is not kept.
        super.onBackPressed();
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
        onBoardPresenter.deleteAccount();
    }

    @Override
    public void stopTheFlow() {
        Toast.makeText(this, "There was an issue with Facebook, please try again later.", Toast.LENGTH_SHORT).show();
        FirebaseAuth.getInstance().signOut();
        LoginManager.getInstance().logOut();
        onBoardPresenter.deleteAccount();
        finish();
    }

    @Override
    public void startFacebookLoginActivity() {
        startActivity(new Intent(this, FacebookLoginActivity.class));
        // Finishing keeps Back on the login screen from returning to this half-done onboarding.
        finish();
    }

    @Override
    public void nextState() {
        // Looks the page up by the tag FragmentPagerAdapter gives its pages, built from the pager
        // id and the current index, for example page 0 under the tag "android:switcher:<pager
        // id>:0". If no fragment holds that tag, nothing happens.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager
                + ":" + mPager.getCurrentItem());
        // Only the first page is handled, and it is cast to FragmentPersonalInfo. On any other
        // page, pressing Next does nothing here.
        if (mPager.getCurrentItem() == 0 && fragment != null) {
            FragmentPersonalInfo firstPage = (FragmentPersonalInfo) fragment;
            if (firstPage.checkRequiredFields()) {
                firstPage.saveCurrentState();
                if (buttonOnboardingNext != null) {
                    // Turned off so a second press can't start another location and registration
                    // run. customTokenPass turns it off again before the server login.
                    buttonOnboardingNext.setClickable(false);
                }
                initUILoading();
                // initPermission only starts an asynchronous request, and initLocation runs
                // straight away. If Radar's permission check fails at that moment, the location
                // dialog appears, and its RETRY calls both methods again.
                initPermission();
                initLocation(preRegisterToken, uiid);
            }
        }
    }

    @Override
    public void showDialogCustomMessage(String message, String titleButton, final ViewPager viewPager) {
        // Every dialog here checks isFinishing first, because showing a window on an activity that
        // is ending throws a window token error.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog));
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.add_interest_dialog_text, null);
            builder.setView(dialogView);
            TextView text = (TextView) dialogView.findViewById(R.id.deleteAccountTextViewInfo);
            text.setText(message);

            builder.setTitle("Filling out your profile");
            builder.setPositiveButton(titleButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Continuing moves the given pager one page ahead. Cancelling leaves the user
                    // on the current page. Each choice logs its own analytics event.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

                    pushAnalytics("onBoardingAboutMissingFields");
                }
            });
            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    pushAnalytics("onBoardingAboutFillAllFields");
                }
            });
            AlertDialog alertDialog = builder.create();
            // Every dialog in this class can't be dismissed by a tap outside or by Back, so one of
            // its buttons must be chosen.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }


    @Override
    public void showDialogCustomMessageServerLogin(final String uid, String message, String titleButton) {
        if (!isFinishing()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog));
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.add_interest_dialog_text, null);
            builder.setView(dialogView);
            TextView text = (TextView) dialogView.findViewById(R.id.deleteAccountTextViewInfo);
            text.setText(message);
            builder.setTitle("Couldn't connect to the server");
            builder.setPositiveButton(titleButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    onBoardPresenter.loginServer(uid);
                }
            });
            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    FirebaseAuth.getInstance().signOut();
                    LoginManager.getInstance().logOut();
                    finish();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

    }

    @Override
    public void goToProfileAfterSuccess(String eventCampaign) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing entry reads as "none", which has 4 characters and so takes the map path in
        // handleUserCampaignFlow.
        String campaignCodeReference = sharedPreferences.getString("campaigninfo", "none");
        handleUserCampaignFlow(eventCampaign, campaignCodeReference);
    }

    @Override
    public void handleUserCampaignFlow(String eventCampaign, String campaignCodeReference) {
        // A code longer than 6 characters counts as a campaign. For example, "none" (4) leads to
        // the map, while a 7-character code leads to WhatsNewActivity.
        if (campaignCodeReference.length() > 6) {
            final Intent intent = new Intent(this, WhatsNewActivity.class);
            // EVENT carries the campaign value only when it looks like an email address. A null or
            // non-email value sends "CLUB" instead.
            if (eventCampaign != null) {
                if (isValidEmail(eventCampaign)) {
                    intent.putExtra("EVENT", eventCampaign);
                } else {
                    intent.putExtra("EVENT", "CLUB");
                }
            } else {
                intent.putExtra("EVENT", "CLUB");
            }
            startActivity(intent);
            finish();
        } else {
            // Without a campaign, the foreground service is started before the map opens, and the
            // finished onboarding is logged.
            startStopBuckleUp();
            pushAnalytics("onBoardingSuccessFull");
            startActivity(new Intent(this, MapActivity.class));
            finish();
        }
    }

    @Override
    public boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


    @Override
    public void startStopBuckleUp() {
        final Intent serviceIntent = new Intent(this, ForegroundNearby.class);
        serviceIntent.setAction(STARTFOREGROUND_ACTION);
        // The static flag is set before the service is started, so code that reads it sees the
        // service as running from this point.
        ForegroundNearby.IS_SERVICE_RUNNING = true;
        startService(serviceIntent);
    }

    @Override
    public void loginFirebase(final String userId) {
        Timber.d("KEY FOR FIREBASE received");
        // If FirebaseAuth was not obtained, no sign-in is tried and no dialog is shown.
        if (mAuth != null) {
            // The argument is used as a Firebase custom token. Registering the listener with this
            // activity means Play services removes it when the activity stops.
            mAuth.signInWithCustomToken(userId).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    if (task != null) {
                        if (task.isSuccessful()) {
                            Timber.d("SUCCESS TOKEN LOGIN");
                            successLoginFirebase(task, userId);
                        } else {
                            Timber.d("FAILED LOGIN");
                            showDialogCustomMessageFirebase("Sign up requires your phone to be online. Check your internet connection or try again later.", "RETRY", userId);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void successLoginFirebase(@NonNull Task<AuthResult> task, String userId) {
        // Only reached after a successful task, so getResult does not throw here. A missing user
        // is handled like a failed sign-in, with the same retry dialog.
        if (task.getResult().getUser() != null) {
            customTokenPass(task.getResult().getUser());
        } else {
            Timber.d("FAILED LOGIN");
            showDialogCustomMessageFirebase("Sign up requires your phone to be online. Check your internet connection or try again later.", "RETRY", userId);
        }
    }

    @Override
    public void initUILoading() {
        // Swaps the pager and the bottom bar for the two animations on a white background. The
        // views are made INVISIBLE, so they still keep their space.
        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mPager.setVisibility(View.INVISIBLE);
        bottom.setVisibility(View.INVISIBLE);
        lottieImage.setVisibility(View.VISIBLE);
        iconBuckleup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDialogCustomMessageFirebase(String message, String titleButton, final String userId) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog));
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.add_interest_dialog_text, null);
            builder.setView(dialogView);
            TextView text = (TextView) dialogView.findViewById(R.id.deleteAccountTextViewInfo);
            text.setText(message);
            builder.setTitle("No internet connection");
            builder.setPositiveButton(titleButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    loginFirebase(userId);
                }
            });
            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    FirebaseAuth.getInstance().signOut();
                    LoginManager.getInstance().logOut();
                    finish();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }

    @Override
    public void customTokenPass(final FirebaseUser user) {
        if (user != null) {
            // Passing true forces a fresh ID token from the server instead of a cached one. The
            // server login receives this ID token, not the custom token used to sign in.
            user.getIdToken(true)
                    .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                        public void onComplete(@NonNull Task<GetTokenResult> task) {
                            if (task != null) {
                                if (task.isSuccessful()) {
                                    String idToken = task.getResult().getToken();
                                    Timber.d("TOKEN LOGIN GOTTEN");
                                    // Turned off again so the Next button stays inactive while the
                                    // server login runs.
                                    if (buttonOnboardingNext != null) {
                                        buttonOnboardingNext.setClickable(false);
                                    }
                                    onBoardPresenter.loginServer(idToken);
                                } else {
                                    Timber.d("TOKEN LOGIN ERROR: " + task.getException());
                                    showDialogCustomMessageRegisterFirebase(user, "Sign up requires your phone to be online. Check your internet connection or try again later.", "RETRY");
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void showDialogCustomMessageRegisterFirebase(final FirebaseUser user, String message, String titleButton) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog));
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.add_interest_dialog_text, null);
            builder.setView(dialogView);
            TextView text = (TextView) dialogView.findViewById(R.id.deleteAccountTextViewInfo);
            text.setText(message);
            builder.setTitle("No internet connection");
            builder.setPositiveButton(titleButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    customTokenPass(user);
                }
            });
            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    FirebaseAuth.getInstance().signOut();
                    LoginManager.getInstance().logOut();
                    finish();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }

    @Override
    public void showDialogRegisterCustomMessage(String title, String message, String titleButton) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog));
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.add_interest_dialog_text, null);
            builder.setView(dialogView);
            TextView text = (TextView) dialogView.findViewById(R.id.deleteAccountTextViewInfo);
            text.setText(message);
            builder.setTitle("No internet connection");
            builder.setPositiveButton(titleButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Retry registers again with the preRegisterToken and uiid that were read from
                    // the intent in onCreate.
                    onBoardPresenter.registerUser(preRegisterToken, uiid, OnBoardActivity.this);
                }
            });
            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    FirebaseAuth.getInstance().signOut();
                    LoginManager.getInstance().logOut();
                    finish();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }


    @Override
    public void showDialogLocationCustomMessage(String message, String titleButton) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog));
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.add_interest_dialog_text, null);
            builder.setView(dialogView);
            TextView text = (TextView) dialogView.findViewById(R.id.deleteAccountTextViewInfo);
            text.setText(message);
            builder.setTitle("Location not found");
            builder.setPositiveButton(titleButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    initPermission();
                    initLocation(preRegisterToken, uiid);
                    pushAnalytics("onBoardingUserLocationDialogRetry");

                }
            });
            builder.setNeutralButton("SETTINGS", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Signs out and finishes the same way as CANCEL, then opens the system
                    // settings screen. Request code 0 has no result handling in this class.
                    FirebaseAuth.getInstance().signOut();
                    LoginManager.getInstance().logOut();
                    finish();
                    startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);

                }
            });
            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    pushAnalytics("onBoardingUserLocationDialogCanceled");
                    FirebaseAuth.getInstance().signOut();
                    LoginManager.getInstance().logOut();
                    finish();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }


    /**
     * Only the coarse and fine location codes are handled. A denial asks for the same permission
     * again straight away, unless the user chose not to be asked again. Results for the storage
     * and combined requests are only logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Timber.d("Permission" + permissions[0]);
        Timber.d("Grant Results size " + grantResults.length);
        switch (requestCode) {

            case PERMISSION_LOCATION:
                // Each handled code is requested for a single permission, so grantResults[0] is
                // that permission's result.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("TAG", "camera permission granted");
                } else {
                    if (Build.VERSION.SDK_INT >= 23 && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_LOCATION);

                    }
                }
                break;

            case PERMISSION_LOCATION_FINE:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("TAG", "camera permission granted");
                } else {
                    if (Build.VERSION.SDK_INT >= 23 && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_LOCATION_FINE);

                    }
                }
                break;

        }
    }


    @Override
    public void initLocation(final PreRegisterToken preRegisterToken, final String emailOrPhone) {
        // Initialized on every call, including each RETRY from the location dialog.
        Radar.initialize(this, "RADAR_PUBLISHABLE_KEY");
        // The Radar user id is the "access_token" extra value that callers pass in as
        // emailOrPhone.
        Radar.setUserId(emailOrPhone);
        if (Radar.checkSelfPermissions()) {
            Timber.d("Radar Permission");
            // Asks Radar for one location fix. A successful fix goes to the presenter together
            // with the token and this activity, and any other status falls back to the presenter's
            // local lookup.
            Radar.trackOnce(new RadarCallback() {
                @Override
                public void onCallback(Radar.RadarStatus status, Location location, RadarEvent[] events, RadarUser user) {
                    if (status == Radar.RadarStatus.SUCCESS) {
                        Timber.d("Location " + location.getLongitude() + "/" + location.getLatitude());
                        onBoardPresenter.onLocationCallback(location, emailOrPhone, preRegisterToken, OnBoardActivity.this);
                    } else {
                        onBoardPresenter.getCurrentPositionLocally(emailOrPhone, preRegisterToken);
                    }
                }
            });
        } else {
            showDialogLocationCustomMessage("Location could not be retrieved. Please check your settings and try again.", "RETRY");
        }

    }

    @Override
    public void getCurrentLocationLocally(String emailOrPhone, PreRegisterToken preRegisterToken) {
        if (getCurrentLocation() != null) {
            proceedLocationUpdate(emailOrPhone, preRegisterToken, getCurrentLocation());
        } else {
            showDialogLocationCustomMessage("Location could not be retrieved. Please check your settings and try again.", "RETRY");
        }
    }

    @Override
    public void proceedLocationUpdate(String emailOrPhone, PreRegisterToken preRegisterToken, Location myLocation) {
        if (myLocation != null) {
            Timber.d("Location " + myLocation.getLongitude() + "/" + myLocation.getLatitude());
            onBoardPresenter.onLocationCallback(myLocation, emailOrPhone, preRegisterToken, OnBoardActivity.this);
        } else {
            showDialogLocationCustomMessage("Location could not be retrieved. Please check your settings and try again.", "RETRY");
        }
    }

    @Override
    public Location getCurrentLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        Location myLocation = null;
        if (locationManager != null) {
            // A one-element array so the anonymous listener can write its fix into a final
            // variable.
            final Location[] locations = {myLocation};
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // Asks for updates at least 60000 ms (one minute) apart and at least 10 m apart.
                myLocation = getLocationNetwork(10, 60000, locationManager, locations);
            }
        }
        return myLocation;
    }

    @Override
    public Location getLocationNetwork(long distance, long timeMin, LocationManager locationManager, final Location[] locations) {
        // Returns null only when both fine and coarse are denied. Either permission alone is
        // enough to go on.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED

        ) {

            return null;
        }

        // Without a Looper argument, callbacks are delivered on the calling thread's Looper, so
        // they run after this method has returned.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                timeMin, distance, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // This runs on a later callback, not during requestLocationUpdates. So the
                        // check below normally still sees null and returns the last known fix
                        // instead. The first fix ends the updates, so the listener lets the
                        // activity go.
                        locations[0] = location;
                        locationManager.removeUpdates(this);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {

                    }

                    @Override
                    public void onProviderEnabled(String provider) {

                    }

                    @Override
                    public void onProviderDisabled(String provider) {

                    }
                });
        Timber.d("Network enabled");
        if (locations[0] != null) {
            return locations[0];
        } else {
            // Fall back to the last known location
            return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
    }

    @Override
    public Location getLocationGPS(long distance, long timeMin, LocationManager locationManager, final Location[] locations) {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED

        ) {

            return null;
        }

        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                timeMin, distance, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        locations[0] = location;
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {

                    }

                    @Override
                    public void onProviderEnabled(String provider) {

                    }

                    @Override
                    public void onProviderDisabled(String provider) {

                    }
                });
        Timber.d("GPS enabled");
        if (locations[0] != null) {
            return locations[0];
        } else {
            // Fall back to the last known location
            return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
    }

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    @Override
    public void pushAnalytics(String eventName) {
        Timber.d("BuckleUp Analytics");
        // Logs the event name with no parameters.
        FirebaseAnalytics.getInstance(this).logEvent(eventName, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in initUI, then tells the presenter the
        // screen is gone.
        unbinder.unbind();
        onBoardPresenter.onDestroy();
    }


}
