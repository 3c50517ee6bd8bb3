/*
 * Hosts the match screen: a drawer menu, navigation buttons and a content frame whose fragment the
 * presenter chooses. onCreate injects the presenter through Dagger before binding views, because
 * every listener set in initUI forwards to it. The launching intent's "position" extra picks the
 * starting stage and logs a matching analytics event, while a "chatId" extra is passed on to the
 * chat list fragment. The presenter calls back into the MatchView methods here to swap fragments,
 * start profile or trip screens, load the menu picture and hide or show the buttons.
 */
package co.galvozo.buckleup.match.match;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.match.match.DaggerMatchComponent;
import co.galvozo.buckleup.di.match.match.MatchModule;
import co.galvozo.buckleup.landing.MapActivity;
import co.galvozo.buckleup.match.fragments.chat.ChatListFragment;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.profile.profile.ProfileActivity;
import co.galvozo.buckleup.trip.trip.TripActivity;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import javax.inject.Inject;

import timber.log.Timber;

public class MatchActivity extends AppCompatActivity implements MatchView {

    /**
     * Set by MatchActivity_MembersInjector during initDI; it must stay non-private so the injector
     * can assign it directly.
     */
    @Inject
    MatchPresenter matchPresenter;

    /**
     * These view fields are filled by ButterKnife.bind in initUI and set back to null by
     * unbinder.unbind in onDestroy, so they are usable only between those two calls.
     */
    @BindView(R.id.ghostBtn)
    ImageView ghostModeBtn;
    @BindView(R.id.mySettings)
    ImageView mySettings;

    @BindView(R.id.myTrips)
    ImageView myTrips;

    @BindView(R.id.myFAB)
    ImageView myFAB;

    @BindView(R.id.myChat)
    ImageView myChat;

    @BindView(R.id.profilePictureMenu)
    CircleImageView profilePictureMenu;

    @BindView(R.id.prefsBtn)
    ImageView prefsBtn;
    @BindView(R.id.settingsBtn)
    ImageView settingsBtn;
    @BindView(R.id.infoBtn)
    ImageView infoBtn;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    /**
     * Value stored in networkStatus when onCreate marks the screen online.
     */
    public static final int ONLINE_STATUS = 1;
    private int networkStatus;

    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 100;
    /**
     * Request code for the plain profile launch; onActivityResult reloads the menu picture only
     * for this code paired with result code 2005, while event launches use 1000 and skip that
     * reload.
     */
    private static final int REQUEST_CODE_PROFILE_ACTIVITY = 2000;

    private Unbinder unbinder;
    private int matchStage;
    private String chatId;

    /**
     * Registered for the "MATCH_NOTIFICATION" action only between onStart and onStop; onReceive
     * takes no action on what it receives.
     */
    BroadcastReceiver inAppNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_match);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // initDI must run before initUI, since initUI calls matchPresenter, which stays null until
        // injection; setContentView must come before both so ButterKnife can find the views.
        initDI();
        initUI();

        setOnlineLayout();
        networkStatus = ONLINE_STATUS;
        setOnlineLayout();

        matchPresenter.handleFlightGroupChats();

        matchPresenter.getChatList();


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initUI() {
        // Binding first fills the view fields that every listener below is attached to; a missing
        // id makes the bind throw rather than leave a field null.
        unbinder = ButterKnife.bind(this);

        mySettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Locking closed only blocks the user's edge swipe; openDrawer from code still
                // opens it, so the menu opens only through this button.
                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                if (drawer != null) {
                    drawer.openDrawer(Gravity.START);
                }
            }
        });

        myFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both this and the trips button finish the activity after starting the next one,
                // so pressing back does not return here.
                Intent openMapActivity = new Intent(MatchActivity.this, MapActivity.class);
                startActivity(openMapActivity);
                finish();
            }
        });

        myTrips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent openGroupsActivity = new Intent(MatchActivity.this, TripActivity.class);
                startActivity(openGroupsActivity);
                finish();

            }
        });

        prefsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The string ends up as the "position" extra of the ProfileActivity intent, by way
                // of the presenter and startProfileEventFromMap.
                matchPresenter.startProfileEventFromMap("preferences");
            }
        });

        settingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matchPresenter.startProfileEventFromMap("settings");

            }
        });

        profilePictureMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matchPresenter.startProfileFromMap();


            }
        });

        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matchPresenter.startProfileEventFromMap("about");
            }
        });

        ghostModeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matchPresenter.startProfileEventFromMap("hide");
            }
        });

        Intent intent = getIntent();
        // "position" chooses the starting stage: "chat" gives 0, "map" gives 2, and anything else,
        // null included, gives 1. String.matches needs the whole string to match, so "chatroom"
        // falls through to 1.
        String position = intent.getStringExtra("position");
        // Kept for showChatListFragment, which hands it to the fragment only when it is non-null.
        chatId = intent.getStringExtra("chatId");

        if(position != null && position.matches("chat")){
            matchPresenter.changeMatchStage(0);
            pushAnalytics("matchChatScreenFromNotificationClick");
        }else if(position != null && position.matches("map")){
            matchPresenter.changeMatchStage(2);
            pushAnalytics("matchMapLandingPageClick");
        }else{
            matchPresenter.changeMatchStage(1);
            pushAnalytics("matchSwipeScreenEnteredDefault");
        }

        // Loads the menu picture once at start; onActivityResult repeats this after the profile
        // screen returns result 2005.
        matchPresenter.setMenuProfilePicture();
        //Menu
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void initDI() {
        // Builds the component with this activity as the MatchModule argument, then injects
        // matchPresenter.
        DaggerMatchComponent.builder()
                .matchModule(new MatchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void changeMatchStage(int desiredStage) {
        // Only stage 0 triggers a fragment change here; other stages are just recorded in
        // matchStage.
        matchStage = desiredStage;

        if(desiredStage == 0){
            matchPresenter.showChatListFragment();
        }
    }

    @Override
    public void changeImageStage(ImageView image, int bgColor, int imageResource){
        // A bgColor of 0 clears the background instead of being looked up as a resource id.
        if(bgColor == 0)
            image.setBackground(null);
        else
            image.setBackgroundResource(bgColor);

        image.setImageResource(imageResource);
    }

    @Override
    public void startProfileActivity() {
        Intent openProfileActivity = new Intent(this, ProfileActivity.class);
        startActivity(openProfileActivity);
        finish();
    }

    @Override
    public void startTripActivity() {
        Intent openTripActivity = new Intent(this, TripActivity.class);
        startActivity(openTripActivity);
        finish();
    }

    @Override
    public void showChatListFragment() {
        Fragment chatList = new ChatListFragment();

        // Without a chatId the fragment gets no arguments bundle at all, so getArguments returns
        // null inside it.
        if(chatId != null){
            Bundle bundle = new Bundle();
            bundle.putString("chatId", chatId);
            chatList.setArguments(bundle);
        }
        // replace removes any fragment already in contentFramePages, so calling this again swaps
        // in a fresh list.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.contentFramePages, chatList).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("Should start on change Listener");
        // Registering here and unregistering in onStop keeps each unregister matched with a
        // register; unregistering a receiver that is not registered throws.
        registerReceiver(inAppNotificationReceiver, new IntentFilter("MATCH_NOTIFICATION"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        Timber.d("Should remove on change Listener");
        unregisterReceiver(inAppNotificationReceiver);
    }


    @Override
    public void changeStatusBarColor(int resourceColor) {
        // Change status bar color from transparent
        if (Build.VERSION.SDK_INT >= 21) {
            // setStatusBarColor exists only from API 21, and the color takes effect only once
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, resourceColor));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fm = getFragmentManager();

        // Results go first to whatever fragment sits in contentFramePages, because launches
        // started by the activity do not route their results to fragments on their own.
        Fragment fragment = fm.findFragmentById(R.id.contentFramePages);
        if (fragment != null)
            fragment.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_CODE_PROFILE_ACTIVITY && resultCode == 2005)
            matchPresenter.setMenuProfilePicture();
    }


    @Override
    public void startProfileEventFromMap(String position, CompositeDisposableBuckle compositeDisposable) {

        Intent profileActivityIntent = new Intent(this, ProfileActivity.class);

        // The disposable travels under the "mystery" key; request code 1000 means the result only
        // reaches the current fragment and does not reload the menu picture.
        profileActivityIntent.putExtra("mystery", compositeDisposable);
        profileActivityIntent.putExtra("position", position);

        startActivityForResult(profileActivityIntent, 1000);
    }

    @Override
    public void startProfileFromMap(CompositeDisposableBuckle compositeDisposable) {

        Intent profileActivityIntent = new Intent(this, ProfileActivity.class);

        profileActivityIntent.putExtra("mystery", compositeDisposable);

        startActivityForResult(profileActivityIntent, REQUEST_CODE_PROFILE_ACTIVITY);

    }

    @Override
    public UserModel findInRealm(Realm realm, String id) {
        // Returns the first UserModel whose "id" field equals the given id, or null when none
        // does; the caller supplies and owns the Realm instance.
        return realm.where(UserModel.class).equalTo("id",id).findFirst();
    }

    @Override
    public void pushAnalytics(String eventName) {
        Timber.d("BuckleUp Analytics");

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // eventName becomes the Firebase event name, so it must follow Firebase naming rules:
        // letters, digits and underscores, at most 40 characters.
        mFirebaseAnalytics.logEvent(eventName, null);
    }

    @Override
    public void setMenuProfilePicture(Uri pictureUri) {

        // The null check skips the load once onDestroy has cleared the bound fields;
        // DiskCacheStrategy.ALL caches both the original and the transformed image on disk.
        if(profilePictureMenu != null) {

            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(this)
                    .load(pictureUri)
                    .apply(requestOptions)
                    .into(profilePictureMenu);
        }

    }

    @Override
    public void onScrollHide() {
        // onScrollHide and onScrollShow toggle the same four buttons; the drawer buttons and the
        // menu profile picture are left as they are.
        mySettings.setVisibility(View.GONE);
        myFAB.setVisibility(View.GONE);
        myTrips.setVisibility(View.GONE);
        myChat.setVisibility(View.GONE);
    }

    @Override
    public void onScrollShow() {
        myChat.setVisibility(View.VISIBLE);
        myFAB.setVisibility(View.VISIBLE);
        myTrips.setVisibility(View.VISIBLE);
        mySettings.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOnlineLayout() {

    }

    @Override
    public void setOfflineLayout() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is single-use: a second unbind throws IllegalStateException, and afterwards
        // every bound view field is null.
        unbinder.unbind();
        matchPresenter.onDestroy();
    }
}
