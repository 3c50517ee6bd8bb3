/*
 * Runs the trip screen. It swaps one content frame between an add-trip fragment and a
 * travel-history fragment, sends the bottom icons and drawer buttons to other screens, and listens
 * for match-notification broadcasts while visible. In onCreate, Dagger first injects a
 * TripPresenter, built with this activity through TripModule, and then ButterKnife binds the
 * views. Most click handlers only forward to the presenter. The TripView methods implemented here
 * open profile, map and match screens, swap fragments, load the menu picture and show or hide the
 * floating icons.
 */
package co.galvozo.buckleup.trip.trip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.trip.trip.DaggerTripComponent;
import co.galvozo.buckleup.di.trip.trip.TripModule;
import co.galvozo.buckleup.landing.MapActivity;
import co.galvozo.buckleup.match.match.MatchActivity;
import co.galvozo.buckleup.profile.profile.ProfileActivity;
import co.galvozo.buckleup.trip.FragmentAddTrip;
import co.galvozo.buckleup.trip.FragmentTravelHistory;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import timber.log.Timber;

public class TripActivity extends AppCompatActivity implements TripView {

    /**
     * Set by ButterKnife.bind in initUI and released in onDestroy. A second unbind throws
     * IllegalStateException, so it must run only once per bind.
     */
    private Unbinder unbinder;
    /**
     * Request code used when the menu picture opens the profile; onActivityResult checks for it.
     */
    private static final int REQUEST_CODE_PROFILE_ACTIVITY = 2000;


    /**
     * Filled by the Dagger component in initDI, so it is null until that call and must not be used
     * earlier in onCreate.
     */
    @Inject
    TripPresenter tripPresenter;

    @BindView(R.id.myFAB)
    ImageView myFAB;

    @BindView(R.id.myChat)
    ImageView myChat;

    @BindView(R.id.mySettings)
    ImageView mySettings;

    @BindView(R.id.profilePictureMenu)
    CircleImageView profilePictureMenu;

    @BindView(R.id.prefsBtn)
    ImageView prefsBtn;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.infoBtn)
    ImageView infoBtn;

    @BindView(R.id.settingsBtn)
    ImageView settingsBtn;

    @BindView(R.id.ghostBtn)
    ImageView ghostModeBtn;

    @BindView(R.id.addTripIcon)
    ImageView addTripIcon;

    @BindView(R.id.myTrips)
    ImageView myTrips;


    /**
     * Fires for "MATCH_NOTIFICATION" broadcasts, but only between onStart and onStop, because it
     * is registered and unregistered there.
     */
    BroadcastReceiver inAppNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showNotificationDot();
        }

    };

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the indicator whenever the screen loses focus, so a dot shown while visible does
        // not outlive the pause.
        hideNotificationDot();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Balances the registration in onStart. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay paired on the same lifecycle
        // edges.
        unregisterReceiver(inAppNotificationReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_trip);
        // Injection must come before initUI, because initUI calls tripPresenter straight away.
        // setContentView must come first of all, since binding looks up views in the inflated
        // layout.
        initDI();
        initUI();
    }

    @Override
    public void initDI() {
        DaggerTripComponent.builder()
                .tripModule(new TripModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initUI() {

        unbinder = ButterKnife.bind(this);

        addTripIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detects which icon is showing by comparing drawable ConstantStates. If it is the
                // add-trip icon, the icon becomes new_item and stage 0 (the add-trip fragment) is
                // requested. Otherwise the icon goes back to icon_add_trip and stage 1 (travel
                // history) is requested, so each tap flips between the two.
                if (addTripIcon.getDrawable().getConstantState().equals(ContextCompat.getDrawable(TripActivity.this, R.drawable.icon_add_trip).getConstantState()))
                {
                    addTripIcon.setImageDrawable(ContextCompat.getDrawable(TripActivity.this, R.drawable.new_item));
                    tripPresenter.changeTripStage(0);
                } else {
                    addTripIcon.setImageDrawable(ContextCompat.getDrawable(TripActivity.this, R.drawable.icon_add_trip));
                    tripPresenter.changeTripStage(1);
                }
                pushAnalytics("tripHistoryRedirectButtonClicked");
            }
        });

        // Opens the screen on stage 1 before any tap, showing the travel-history fragment.
        tripPresenter.changeTripStage(1);

        myFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mapIntent = new Intent(TripActivity.this, MapActivity.class);
                startActivity(mapIntent);
                // Finishing means Back from the map does not come back to this screen; the chat
                // button below does the same.
                finish();
            }
        });

        myChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent matchActivity = new Intent(TripActivity.this, MatchActivity.class);
                // Tells MatchActivity which tab to open.
                matchActivity.putExtra("position", "chat");
                startActivity(matchActivity);
                finish();
            }
        });

        mySettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                if (drawer != null) {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });

        prefsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tripPresenter.startProfileEventFromMap("preferences");
            }
        });

        settingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tripPresenter.startProfileEventFromMap("settings");
            }
        });

        profilePictureMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tripPresenter.startProfileFromMap();
            }
        });

        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four drawer buttons differ only in the position string passed on
                // ("preferences", "settings", "about", "hide"). It reaches ProfileActivity through
                // startProfileEventFromMap.
                tripPresenter.startProfileEventFromMap("about");
            }
        });

        ghostModeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tripPresenter.startProfileEventFromMap("hide");
            }
        });

        tripPresenter.setMenuProfilePicture();

        // Locking closed stops swipe gestures from opening the drawer, so it opens only from the
        // settings icon's openDrawer call.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void changeTripStage(int currentTripStage) {
        // Stage 0, and any value other than 1, shows the add-trip fragment. Stage 1 shows travel
        // history. For example, changeTripStage(5) falls through to normalStateOfFragments.
        switch(currentTripStage) {
            case 0:
                normalStateOfFragments();
            break;
            case 1:
                tripPresenter.showImageTravelHistoryFragment();
                tripPresenter.showTravelHistoryFragment();
            break;
            default:
                normalStateOfFragments();
        }
    }

    @Override
    public void normalStateOfFragments() {
        tripPresenter.showImageAddTripFragment();
        tripPresenter.showAddTripFragment();
    }

    @Override
    public void startProfileEventFromMap(String newPosition, CompositeDisposableBuckle compositeDisposableBuckle) {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("mystery", compositeDisposableBuckle);
        intent.putExtra("position", newPosition);
        // Request code 1000 is checked in onActivityResult. If the profile screen returns 200,
        // this activity finishes too.
        startActivityForResult(intent,1000);
    }

    @Override
    public void startProfileFromMap(CompositeDisposableBuckle compositeDisposableBuckle) {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("mystery", compositeDisposableBuckle);
        startActivityForResult(intent,REQUEST_CODE_PROFILE_ACTIVITY);
    }

    @Override
    public void showNotificationDot() {
    }

    @Override
    public void hideNotificationDot() {
    }

    @Override
    public void changeImageStage(ImageView image, int imageBackground, int imageSrc) {
        if (imageBackground == 0) {
            image.setBackground(null);
        } else {
            image.setBackgroundResource(imageBackground);
        }
        image.setImageResource(imageSrc);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 200) {
            finish();
        }
        // Independent of the check above. A 2005 result after the menu-picture launch reloads the
        // picture, while other result codes leave it unchanged.
        if (requestCode == REQUEST_CODE_PROFILE_ACTIVITY && resultCode == 2005)
        {
            tripPresenter.setMenuProfilePicture();
        }
    }

    @Override
    public void startProfileActivity() {
        Intent profileActivity = new Intent(this, ProfileActivity.class);
        startActivity(profileActivity);
        finish();
    }

    @Override
    public void startMatchActivity() {
        Intent matchActivity = new Intent(this, MatchActivity.class);
        startActivity(matchActivity);
        finish();
    }

    @Override
    public void showAddTripFragment() {
        FragmentAddTrip addTrip = new FragmentAddTrip();
        android.app.FragmentManager fm = getFragmentManager();
        android.app.FragmentTransaction transaction = fm.beginTransaction();
        // Each call builds a new fragment and replaces whatever is in contentFramePages, so only
        // one of the two trip fragments is ever attached there. This uses the framework
        // android.app FragmentManager, not the AndroidX one.
        transaction.replace(R.id.contentFramePages, addTrip).commit();
    }

    @Override
    public void showTravelHistoryFragment() {
        FragmentTravelHistory travelHistory = new FragmentTravelHistory();
        android.app.FragmentManager fm = getFragmentManager();
        android.app.FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.contentFramePages, travelHistory).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are released before the presenter is torn down. After this, the bound fields are
        // null, which is why setMenuProfilePicture checks for null.
        unbinder.unbind();
        tripPresenter.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(inAppNotificationReceiver, new IntentFilter("MATCH_NOTIFICATION"));
    }

    @Override
    public void pushAnalytics(String event) {
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // A null bundle logs the event with no extra parameters.
        mFirebaseAnalytics.logEvent(event, null);
    }

    @Override
    public void setMenuProfilePicture(Uri picture) {
        // Guards against loads that arrive after unbind has nulled the view.
        if (this.profilePictureMenu != null) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this)
                .load(picture)
                .apply(requestOptions)
                .into(profilePictureMenu);
        }
    }

    @Override
    public void hideOnScroll() {
        // GONE also drops the icons from layout, not just hides them. showOnScroll must restore
        // the same five views.
        myChat.setVisibility(View.GONE);
        myFAB.setVisibility(View.GONE);
        mySettings.setVisibility(View.GONE);
        myTrips.setVisibility(View.GONE);
        addTripIcon.setVisibility(View.GONE);
    }

    @Override
    public void showOnScroll() {
        myChat.setVisibility(View.VISIBLE);
        myFAB.setVisibility(View.VISIBLE);
        mySettings.setVisibility(View.VISIBLE);
        myTrips.setVisibility(View.VISIBLE);
        addTripIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void showImageAddTripFragment() {

    }

    @Override
    public void showImageTravelHistoryFragment() {

    }
}
