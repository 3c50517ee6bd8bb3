/*
 * Shows a matched user's profile screen: a toolbar title built from the user passed in the
 * launching intent, and a pager holding a trips fragment that cannot be swiped. onCreate runs
 * dependency injection, then view binding and toolbar setup, then reads the intent. That order
 * matters, because the presenter must exist before the tab setup calls it and the action bar must
 * be installed before the title is written. Blocking goes through a confirmation dialog to the
 * presenter. removeChatAndUser ends the screen with the BLOCKED_SUCCESS result code, and
 * showProblem shows a retry toast.
 */
package co.galvozo.buckleup.match.second;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.match.second.DaggerMatchedProfileSecondComponent;
import co.galvozo.buckleup.di.match.second.MatchedProfileSecondModule;
import co.galvozo.buckleup.match.fragments.match.MatchViewPagerAdapter;
import co.galvozo.buckleup.match.fragments.matched.MatchedTripsFragment;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.match.report.ReportActivity;
import co.galvozo.buckleup.trip.InterceptViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import timber.log.Timber;

public class MatchedProfileSecondStateActivity extends AppCompatActivity implements MatchedProfileSecondStateView {

    /**
     * Result code set by removeChatAndUser just before finishing, so the screen that started this
     * one for a result can tell that a block happened.
     */
    public static final int BLOCKED_SUCCESS = 200;

    @Inject
    MatchedProfileSecondStatePresenter matchedProfileSecondStatePresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewpager)
    InterceptViewPager viewPager;

    private SwipeUser swipeUser;

    private Unbinder unbinder;

    /**
     * Chat id read from the "ChatItemId" extra. It is passed, together with the user's fire id, to
     * the presenter when a block is confirmed.
     */
    private String chatItemId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_matched_profile_second_state);

        // injection runs first because initUI reaches the presenter through setupTabIcons. initUI
        // runs before initUser because the title is set on the action bar that initUI installs.
        initDI();
        initUI();
        initUser();
    }

    @Override
    public void initUser() {
        // The launching intent must carry a SwipeUser parcelable under this key. Every later use
        // of swipeUser, including the title, the block dialog and the report screen, reads this
        // one instance.
        swipeUser = getIntent().getParcelableExtra("SwipeUser");
        chatItemId = getIntent().getStringExtra("ChatItemId");
        Timber.d("ChatItem Id Matched " + chatItemId);
        Timber.d("Instagram Count 2 " + swipeUser.getInstagramPictures().size());

        // The title keeps only the upper-cased first letter of the last name. For example, first
        // name Ana, last name smith and age 27 give "Ana S. 27".
        String lastNameInitialCapitalized = String.valueOf(Character.toUpperCase(swipeUser.getLastName().charAt(0)));
        getSupportActionBar().setTitle(swipeUser.getFirstName() + " " + lastNameInitialCapitalized + ". " + swipeUser.getAge());
    }

    @Override
    public void initUI() {
        // Binding must come before setSupportActionBar, since toolbar stays null until ButterKnife
        // fills it.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupViewPager(viewPager);
        setupTabIcons();

    }

    @Override
    public void initDI() {
        DaggerMatchedProfileSecondComponent.builder()
                .matchedProfileSecondModule(new MatchedProfileSecondModule(this))
                .build().inject(this);
    }

    @Override
    public void setupViewPager(InterceptViewPager viewPager) {
        // Only one page, the trips fragment, is added, so the pager has no other page to show.
        MatchViewPagerAdapter adapter = new MatchViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MatchedTripsFragment(), "Trips");
        viewPager.setAdapter(adapter);
        // Consume all touches so the pager cannot be swiped
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen, and the call still falls through to the superclass
        // result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupTabIcons() {
        matchedProfileSecondStatePresenter.setCustomTabViewProfile();
        matchedProfileSecondStatePresenter.setCustomTabPhotoGallery();
        matchedProfileSecondStatePresenter.setTabViewTrips();
    }

    @Override
    public void setTabViewTrips() {
        pushAnalytics("matchMatchedTripsSelected");
        // Each tab view is tagged with its role, and setupOnTabUnSelected later reads that tag to
        // choose which icon resource to apply.
        RelativeLayout tabTwo = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout_match, null);
        tabTwo.setTag("Trips");
        ImageView icon2 = (ImageView) tabTwo.findViewById(R.id.tabIcon);
        icon2.setImageResource(R.drawable.icon_swipe_flights_outlinewhiteoff);
    }

    @Override
    public void setCustomTabPhotoGallery() {
        RelativeLayout tabOne = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout_match, null);
        tabOne.setTag("PhotoGallery");
        ImageView icon1 = (ImageView) tabOne.findViewById(R.id.tabIcon);
        icon1.setImageResource(R.drawable.icon_swipe_gallery_outlinewhiteoff);
    }

    @Override
    public void setCustomTabViewProfile() {

        RelativeLayout tabTwo = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout_match, null);
        tabTwo.setTag("Profile");
    }

    @Override
    public void setupOnTabUnSelected(TabLayout.Tab tab, int tabView1, int tabView2, int tabView3) {
        // Assumes the tab's custom view is a RelativeLayout tagged by one of the setup methods.
        // The tag picks which of the three resource ids applies; for example, a "PhotoGallery" tab
        // gets tabView2. Any other tag leaves the icon unchanged.
        RelativeLayout relativeLayout = (RelativeLayout) tab.getCustomView();
        String tabLabel = relativeLayout.getTag().toString();
        switch (tabLabel) {
            case "Profile":
                ImageView icon1 = (ImageView) relativeLayout.findViewById(R.id.tabIcon);
                icon1.setImageResource(tabView1);
                break;
            case "PhotoGallery":
                ImageView icon2 = (ImageView) relativeLayout.findViewById(R.id.tabIcon);
                icon2.setImageResource(tabView2);
                break;
            case "Trips":
                ImageView icon3 = (ImageView) relativeLayout.findViewById(R.id.tabIcon);
                icon3.setImageResource(tabView3);
        }
    }

    @Override
    public void showBlockDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog));
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.add_interest_dialog_text, null);
        dialogBuilder.setView(dialogView);

        TextView deleteTextView = dialogView.findViewById(R.id.deleteAccountTextViewInfo);
        deleteTextView.setText("Blocking a user will prevent any contact and will make you invisible to each other.");

        // Unlike the toolbar title, the dialog title uses the full last name.
        dialogBuilder.setTitle("Are you sure you want to block " + swipeUser.getFirstName() + " " + swipeUser.getLastName() + "?");

        dialogBuilder.setPositiveButton("BLOCK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Confirming hands the chat id and the fire id to the presenter. The dialog closes
                // on either button, and cancel only logs an analytics event.
                matchedProfileSecondStatePresenter.blockUser(chatItemId, swipeUser.getFireId());
                pushAnalytics("matchMatchedBlockDialogPositiveClicked");
            }
        });

        dialogBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                pushAnalytics("matchMatchedBlockDialogCancelClicked");

            }
        });
        AlertDialog b = dialogBuilder.create();
        b.show();
    }

    @Override
    public void startReportActivity() {
        pushAnalytics("matchMatchedReportClicked");

        Intent intent = new Intent(this, ReportActivity.class);
        // The report screen receives the same parcelable under the same "SwipeUser" key this
        // screen was started with.
        intent.putExtra("SwipeUser", swipeUser);
        startActivity(intent);
    }

    public SwipeUser getSwipeUser() {
        return swipeUser;
    }

    @Override
    public void pushAnalytics(String label) {
        Timber.d("BuckleUp Analytics");
        // With a null parameter bundle, only the event name is logged.
        Bundle bundle = null;
        FirebaseAnalytics.getInstance(this).logEvent(label, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls toolbar and viewPager, and a second call throws, so it must run once per
        // bind.
        unbinder.unbind();
        matchedProfileSecondStatePresenter.onDestroy();

    }

    @Override
    public void removeChatAndUser() {
        // The result code is set before finish so that it reaches the caller.
        setResult(BLOCKED_SUCCESS);
        finish();
    }

    @Override
    public void showProblem() {
        // The message is a generic retry prompt and carries no detail about what failed.
        Toast.makeText(this, "Please try again later!", Toast.LENGTH_SHORT).show();
    }
}
