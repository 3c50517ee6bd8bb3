/*
 * Hosts the profile section's pages in one frame, picks the first page from the launching intent
 * and sends the user's edits when the screen goes to the background. onCreate injects the
 * presenter, then binds views and asks the presenter for a starting stage; the view's show methods
 * swap the matching fragment into contentFramePages and record a page number. updatePages is fixed
 * at start and decides in onPause which change sets are sent. The broadcast receiver is registered
 * only between onStart and onStop.
 */
package co.galvozo.buckleup.profile.profile;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.profile.profile.DaggerProfileComponent;
import co.galvozo.buckleup.di.profile.profile.ProfileModule;
import co.galvozo.buckleup.profile.FragmentAbout;
import co.galvozo.buckleup.profile.FragmentGhostMode;
import co.galvozo.buckleup.profile.FragmentPreferences;
import co.galvozo.buckleup.profile.FragmentProfile;
import co.galvozo.buckleup.profile.FragmentSettings;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import timber.log.Timber;

public class ProfileActivity extends AppCompatActivity implements ProfileView {

    private Unbinder unbinder;

    @Inject
    ProfilePresenter profilePresenter;

    @BindView(R.id.content)
    RelativeLayout mainView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Disposables handed over by the launching intent under the "mystery" key; null when the
     * intent carries no such extra, which clearOldPart allows for.
     */
    CompositeDisposableBuckle compositeDisposableBuckle;

    /**
     * Page number last shown, set by each show method: preferences 1, profile 2, settings 3, about
     * 4, ghost 5. This numbering differs from the tab indices used by changeProfileStage.
     */
    private int currentPage;
    /**
     * Chooses what onPause sends: 2 sends settings, 3 sends preferences, 4 sends preferences,
     * settings and interests, and 0 or 1 sends nothing. It stays 0 when there is no intent.
     */
    private int updatePages = 0;

    BroadcastReceiver inAppNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction(); // any in-app notification shows the notification dot
            showNotificationDot();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_profile);
        // Injection must run before initUI, which calls the presenter at once, and setContentView
        // must run before both so the views to bind exist.
        initDI();
        initUI();
    }

    @Override
    public void initUI() {
        unbinder =  ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        if (intent!= null) {
            final String page = intent.getStringExtra("position");
            // matches needs the regular expression to cover the whole string, and these words have
            // no special characters, so each acts as an exact comparison. Example: "settings"
            // selects stage 2 and updatePages 2, so only settings are sent on pause.
            if (page != null && page.matches("preferences")) {
                profilePresenter.changeProfileStage(0);
                updatePages = 3;
            }else if (page != null && page.matches("settings")) {
                profilePresenter.changeProfileStage(2);
                updatePages = 2;
            }else if (page != null && page.matches("hide")) {
                profilePresenter.changeProfileStage(5);
                updatePages = 3;
            }else if (page != null && page.matches("about")) {
                profilePresenter.changeProfileStage(4);
                updatePages = 1;
            }else {
                profilePresenter.changeProfileStage(1);
                updatePages = 4;
            }
            compositeDisposableBuckle = intent.getParcelableExtra("mystery");
        }
    }

    @Override
    public void initDI() {
        DaggerProfileComponent.builder()
                .profileModule(new ProfileModule(this))
                .build().inject(this);
    }

    @Override
    public void changeProfileStage(int selectedTab) {
        // Tab indices: 0 preferences, 1 profile, 2 settings, 4 about, and both 3 and 5 show ghost
        // mode. Any other value leaves the page as it is.
        if (selectedTab == 0) {
            profilePresenter.showFragmentPreferences();
        }else if (selectedTab == 1) {
            profilePresenter.showFragmentProfile();
        }else if (selectedTab == 2) {
            profilePresenter.showFragmentSettings();
        }else if (selectedTab == 3) {
            profilePresenter.showFragmentGhost();
        } else if (selectedTab == 4) {
            profilePresenter.showFragmentAbout();
        } else if (selectedTab == 5) {
            profilePresenter.showFragmentGhost();
        }
    }

    @Override
    public void showFragmentPreferences() {
        FragmentPreferences fragmentPreferences = new FragmentPreferences();
        // replace removes whatever fragment fills the frame before adding the new one, and commit
        // schedules the transaction instead of running it at once.
        getFragmentManager().beginTransaction().replace(R.id.contentFramePages, fragmentPreferences).commit();
        updateCurrentPage(1);
    }

    @Override
    public void showFragmentGhost() {
        FragmentGhostMode fragmentGhostMode = new FragmentGhostMode();
        getFragmentManager().beginTransaction().replace(R.id.contentFramePages, fragmentGhostMode).commit();
        updateCurrentPage(5);
    }

    @Override
    public void showFragmentProfile() {
        FragmentProfile fragmentProfile = new FragmentProfile();
        getFragmentManager().beginTransaction().replace(R.id.contentFramePages, fragmentProfile).commit();
        updateCurrentPage(2);
    }

    @Override
    public void showFragmentSettings() {
        FragmentSettings fragmentSettings = new FragmentSettings();
        getFragmentManager().beginTransaction().replace(R.id.contentFramePages, fragmentSettings).commit();
        updateCurrentPage(3);
    }

    @Override
    public void showFragmentAbout() {
        FragmentAbout fragmentAbout = new FragmentAbout();
        getFragmentManager().beginTransaction().replace(R.id.contentFramePages, fragmentAbout).commit();
        updateCurrentPage(4);
    }

    @Override
    public void updateCurrentPage(int position) {
        currentPage = position;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to whichever page currently fills the frame, so the fragment that
        // started another activity receives its answer.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.contentFramePages);
        fragment.onActivityResult(requestCode, resultCode,data);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes the screen, but the item is still passed to super. Finishing
                // also leads to onPause, which sends the pending changes.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Must stay paired with the removal in onStop, because unregisterReceiver throws for a
        // receiver that is not registered.
        registerReceiver(inAppNotificationReceiver, new IntentFilter("MATCH_NOTIFICATION"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(inAppNotificationReceiver);
    }

    @Override
    public void showNotificationDot() {
    }

    @Override
    public void hideNotificationDot() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideNotificationDot();
        // onPause runs each time the activity leaves the foreground, so the same change sets may
        // be sent more than once per visit.
        updateProfileAfterChoise(updatePages);
    }

    private void updateProfileAfterChoise(int updatePages) {
        switch (updatePages) { // the opened page roughly determines which data may have changed: send only that
            case 2:
                profilePresenter.sendUserSettingsChanges();
                break;
            case 3:
                profilePresenter.sendUserPreferencesChanges();
                break;
            case 4:
                profilePresenter.sendUserPreferencesChanges();
                profilePresenter.sendUserSettingsChanges();
                profilePresenter.sendUserInterestsChanges();
                break;
        }
    }

    @Override
    public void pushAnalytics(String nameOfEvent) {
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent(nameOfEvent,null);
    }

    @Override
    public void clearOldPart() {
        if (compositeDisposableBuckle != null) {
            // A no-op when the intent brought no disposables.
            compositeDisposableBuckle.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound view fields, so no view may be touched after this point. The
        // presenter's own onDestroy runs next.
        unbinder.unbind();
        profilePresenter.onDestroy();
    }
}
