/*
 * Shows a matched user's profile from a SwipeUser passed in the launching Intent, and routes the
 * screen's actions through an injected MatchedProfilePresenter. onCreate runs initUI to bind views
 * and attach click listeners, then initDI to inject the presenter, then initUser to fill the views
 * and hand interests, social picture lists and the location lookup to the presenter. Several
 * clicks go to the presenter instead of acting directly, while the MatchedProfileView methods here
 * make the actual screen changes. The second-state screen is opened for a result, and a
 * BLOCKED_SUCCESS reply from it is passed on to this screen's own caller before it finishes.
 * onDestroy clears the view bindings and then calls the presenter's onDestroy.
 */
package co.galvozo.buckleup.match.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.match.profile.DaggerMatchProfileComponent;
import co.galvozo.buckleup.di.match.profile.MatchProfileModule;
import co.galvozo.buckleup.match.fragments.matched.MatchedSocialRecyclerViewAdapter;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.match.report.ReportActivity;
import co.galvozo.buckleup.match.second.MatchedProfileSecondStateActivity;
import co.galvozo.buckleup.util.util.ImageUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import org.apmem.tools.layouts.FlowLayout;

import timber.log.Timber;

public class MatchedProfileActivity extends AppCompatActivity implements MatchedProfileView {

    /**
     * Request code for the second-state activity; onActivityResult reacts only to results that
     * carry this code.
     */
    private static final int MATCHED_PROFILE = 3;

    /**
     * Result code for a successful block. It is received from the second-state screen and is also
     * set as this activity's own result before it finishes.
     */
    public static final int BLOCKED_SUCCESS = 200;
    private Unbinder unbinder;
    /**
     * Profile being shown, read from the "SwipeUser" Parcelable extra. initUser needs it to be
     * non-null, and it needs its pictures list to be non-null too.
     */
    private SwipeUser swipeUser;
    /**
     * Chat id from the "ChatItemId" extra, null if that extra is absent. It is passed to unmatch
     * and block and forwarded to the second-state screen.
     */
    private String chatItemId;
    /**
     * Only its presence matters: any non-null "Profile" extra switches initUser to the reduced
     * mode that hides trip, menu and social cards.
     */
    private String fullProfile;
    @BindView(R.id.backArrowLayout)
    RelativeLayout backArrowLayout;
    @BindView(R.id.textviewNameAge)
    TextView textviewNameAge;
    @BindView(R.id.textviewWork)
    TextView textviewWork;
    @BindView(R.id.textLocation)
    TextView textLocation;
    @BindView(R.id.interestSize)
    TextView interestSize;
    @BindView(R.id.friendsText)
    TextView friendsText;
    @BindView(R.id.pagera)
    ViewPager picturesPager;
    @BindView(R.id.indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.moreIcon)
    ImageView menu_icon;
    @BindView(R.id.orientationGenderTextView)
    TextView orientationGenderTextView;
    @BindView(R.id.jobTextView)
    TextView jobTextView;
    @BindView(R.id.locationTextView)
    TextView locationTextView;
    @BindView(R.id.textAbout)
    TextView textAbout;
    @BindView(R.id.cardInstagram)
    CardView cardInstagram;
    @BindView(R.id.instagramRecyclerView)
    RecyclerView instagramRecyclerView;
    @BindView(R.id.cardSpotify)
    CardView cardSpotify;
    @BindView(R.id.spotifyRecyclerView)
    RecyclerView spotifyRecyclerView;
    @BindView(R.id.cardPinterest)
    CardView cardPinterest;
    @BindView(R.id.pinterestRecyclerView)
    RecyclerView pinterestRecyclerView;
    @BindView(R.id.interestsFlowLayout)
    FlowLayout interestsFlowLayout;

    /**
     * Injected in initDI, which runs after initUI has attached the listeners. Those listeners read
     * this field only when clicked, so the later injection is still in time.
     */
    @Inject
    MatchedProfilePresenter matchedProfilePresenter;

    @BindView(R.id.trip)
    ImageView trip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_matched_profile_activity);
        // Order matters: initUI must bind the views before initUser writes to them, and initDI
        // must inject the presenter before initUser calls it.
        initUI();
        initDI();
        initUser();
    }

    @Override
    public void initDI() {
        DaggerMatchProfileComponent.builder().matchProfileModule(new MatchProfileModule(this))
                .build().inject(this);
    }

    @Override
    public void initUI() {
        unbinder = ButterKnife.bind(this);
        backArrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setupBottomBar();
        menu_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is not built here; the menu click is handed to the presenter instead.
                matchedProfilePresenter.setupMenuMatched();
            }
        });
        trip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMatchedProfileSecondStateActivity();
            }
        });
    }

    @Override
    public void setupBottomBar() {
        // The bottomBar view must have a BottomSheetBehavior attached in the layout, because
        // BottomSheetBehavior.from throws IllegalArgumentException otherwise.
        final RelativeLayout matchedProfileRelativeLayout = (RelativeLayout) findViewById(R.id.bottomBar);
        final BottomSheetBehavior bottomSheetBehavior =
                BottomSheetBehavior.from(matchedProfileRelativeLayout);
        // Both callback methods are empty, so drags and state changes trigger nothing here.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        matchedProfileRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap hands the behavior to the presenter; this class's setupBottomBarState is
                // the method that toggles a given behavior.
                matchedProfilePresenter.setupBottomBarState(bottomSheetBehavior);
            }
        });
    }

    @Override
    public void initUser() {

        // The launching Intent must carry a SwipeUser, since every later step dereferences it.
        swipeUser = getIntent().getParcelableExtra("SwipeUser");
        chatItemId = getIntent().getStringExtra("ChatItemId");
        fullProfile = getIntent().getStringExtra("Profile");
        // The name line joins the first name, the upper-cased first letter of the last name and
        // the age. For example, "Ann", "lee" and 30 give "Ann L. 30". The last name must be
        // non-null and non-empty for charAt(0).
        char first = Character.toUpperCase(swipeUser.getLastName().charAt(0));
        textviewNameAge.setText(swipeUser.getFirstName() + " " + first + ". "
                + swipeUser.getAge());
        textviewWork.setText(swipeUser.getJob());
        // The presenter looks up the city from the fire id; setLocationText is the view method
        // that writes textLocation.
        matchedProfilePresenter.getUserLocation(swipeUser.getFireId());
        friendsText.setText("0");
        // Without an interests list, the count keeps whatever text the layout set.
        if (swipeUser.getInterests() != null) {
            interestSize.setText(String.valueOf(swipeUser.getInterests().size()));
        }
        PicturesPagerAdapter picturesPagerAdapter = new PicturesPagerAdapter(this, swipeUser);
        picturesPager.setAdapter(picturesPagerAdapter);
        circleIndicator.setViewPager(picturesPager);
        // The page limit is one more than the picture count, so 4 pictures give 5 and every page
        // stays built while swiping. getPictures() must not return null.
        picturesPager.setOffscreenPageLimit(swipeUser.getPictures().size() + 1);

        if (swipeUser.getAbout() != null && !swipeUser.getAbout().isEmpty()) {
            textAbout.setText(swipeUser.getAbout());
        } else {
            textAbout.setVisibility(View.GONE);
        }
        // The row shows only when both values exist and at least one is non-empty. For example,
        // orientation "Straight" with an empty gender still shows, as "Straight ".
        if (swipeUser.getGender() != null && swipeUser.getOrientation() != null) {
            if (swipeUser.getGender().isEmpty() && swipeUser.getOrientation().isEmpty()) {
                orientationGenderTextView.setVisibility(View.GONE);
            } else {
                orientationGenderTextView.setText(swipeUser.getOrientation() + " " + swipeUser.getGender());
            }
        } else {
            orientationGenderTextView.setVisibility(View.GONE);
        }
        // Job and location each hide their row when the value is null or empty.
        if (swipeUser.getJob() != null) {
            if (!swipeUser.getJob().isEmpty()) {
                jobTextView.setText(swipeUser.getJob());
            } else {
                jobTextView.setVisibility(View.GONE);
            }
        } else {
            jobTextView.setVisibility(View.GONE);
        }
        if (swipeUser.getLocation() != null) {
            if (!swipeUser.getLocation().isEmpty()) {
                locationTextView.setText(swipeUser.getLocation());
            } else {
                locationTextView.setVisibility(View.GONE);
            }
        } else {
            locationTextView.setVisibility(View.GONE);
        }
        // Each non-null list goes to the presenter; a null list leaves its card as laid out.
        if (swipeUser.getInterests() != null) {
            matchedProfilePresenter.addInterests(swipeUser.getInterests());
        }
        if (swipeUser.getInstagramPictures() != null) {

            matchedProfilePresenter.showInstagramProfile(swipeUser.getInstagramPictures());
        }
        if (swipeUser.getSpotifyPictures() != null) {
            matchedProfilePresenter.showSpotifyProfile(swipeUser.getSpotifyPictures());
        }
        if (swipeUser.getPinterestPictures() != null) {
            matchedProfilePresenter.showPinterestProfile(swipeUser.getPinterestPictures());
        }
        // In full-profile mode the trip, menu and social cards are hidden
        if (fullProfile != null) {
            // These run after the presenter calls above and hide the cards even when picture lists
            // were given.
            trip.setVisibility(View.GONE);
            menu_icon.setVisibility(View.GONE);
            hideInstagramCard();
            hideSpotifyCard();
            hidePinterestCard();
        }
    }

    @Override
    public void startReportActivity() {
        pushAnalytics("matchMatchedReportClicked");
        Intent reportActivity = new Intent(this, ReportActivity.class);
        reportActivity.putExtra("SwipeUser", swipeUser);
        startActivity(reportActivity);
    }

    @Override
    public void setupMenuMatched() {
        // The theme wrapper applies the PopupMenuTextView style to the popup, and Gravity.END
        // aligns it with the menu icon's end edge.
        Context wrapper = new ContextThemeWrapper(this, R.style.PopupMenuTextView);
        PopupMenu popup = new PopupMenu(wrapper, menu_icon, Gravity.END);
        popup.getMenuInflater().inflate(R.menu.main_menu_chat, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true marks the click as handled; item ids not listed here fall through
                // to false.
                switch (item.getItemId()) {
                    case R.id.unbuckle_action:
                        // Unmatch goes straight to the presenter with no confirmation, unlike
                        // block below.
                        matchedProfilePresenter.removeChatAndUserCompletely(chatItemId, swipeUser.getFireId());
                        return true;
                    case R.id.report_action:
                        startReportActivity();
                        return true;
                    case R.id.block_report:
                        // The block event is logged when the dialog opens, before the user
                        // confirms or cancels.
                        showBlockDialog();
                        pushAnalytics("matchMatchedBlockClicked");
                        return true;
                    default:
                        return false;
                }
            }
        });
        popup.show();
    }

    @Override
    public void addInterestToLayout(String interest) {
        RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater()
                .inflate(R.layout.interest_matched, null);
        TextView interestTextView =
                relativeLayout.findViewById(R.id.textview_onboarding_interest_text);
        interestTextView.setText(interest);
        final FlowLayout.LayoutParams params =
                new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
                        FlowLayout.LayoutParams.WRAP_CONTENT);
        // Margins are left 0, top 5dp, right 5dp and bottom 0, each truncated to int. This spaces
        // each chip from the row above and from the next chip.
        params.setMargins(0, (int) ImageUtils.dpToPx(this, 5),
                (int) ImageUtils.dpToPx(this, 5), 0);
        relativeLayout.setLayoutParams(params);
        interestsFlowLayout.addView(relativeLayout);
    }

    @Override
    public void setupBottomBarState(BottomSheetBehavior bottomSheetBehavior) {
        // Only EXPANDED collapses; any other state, including collapsed, dragging or settling,
        // expands.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void hideInstagramCard() {
        cardInstagram.setVisibility(View.GONE);
    }

    @Override
    public void showInstagramPictures(ArrayList<String> pictures) {
        // Each call makes a new adapter and layout manager, replacing any list shown before.
        MatchedSocialRecyclerViewAdapter matchedSocialRecyclerViewAdapter = new MatchedSocialRecyclerViewAdapter(pictures);
        matchedSocialRecyclerViewAdapter.notifyDataSetChanged();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The null check covers a call that arrives after onDestroy, when unbind has set this
        // field to null.
        if (instagramRecyclerView != null) {
            instagramRecyclerView.setLayoutManager(layoutManager);
            instagramRecyclerView.setItemAnimator(new DefaultItemAnimator());
            instagramRecyclerView.setAdapter(matchedSocialRecyclerViewAdapter);
        }

    }

    @Override
    public void hidePinterestCard() {
        cardPinterest.setVisibility(View.GONE);
    }

    @Override
    public void showPinterestPictures(ArrayList<String> pictures) {
        // Same steps as showInstagramPictures, applied to the Pinterest list.
        MatchedSocialRecyclerViewAdapter matchedSocialRecyclerViewAdapter = new MatchedSocialRecyclerViewAdapter(pictures);
        matchedSocialRecyclerViewAdapter.notifyDataSetChanged();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        if (pinterestRecyclerView != null) {
            pinterestRecyclerView.setLayoutManager(layoutManager);
            pinterestRecyclerView.setItemAnimator(new DefaultItemAnimator());
            pinterestRecyclerView.setAdapter(matchedSocialRecyclerViewAdapter);
        }
    }

    @Override
    public void hideSpotifyCard() {
        cardSpotify.setVisibility(View.GONE);
    }

    @Override
    public void showSpotifyPictures(ArrayList<String> pictures) {
        // Same steps as showInstagramPictures, applied to the Spotify list.
        MatchedSocialRecyclerViewAdapter matchedSocialRecyclerViewAdapter = new MatchedSocialRecyclerViewAdapter(pictures);
        matchedSocialRecyclerViewAdapter.notifyDataSetChanged();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        if (spotifyRecyclerView != null) {
            spotifyRecyclerView.setLayoutManager(layoutManager);
            spotifyRecyclerView.setItemAnimator(new DefaultItemAnimator());
            spotifyRecyclerView.setAdapter(matchedSocialRecyclerViewAdapter);
        }
    }

    @Override
    public void setLocationText(String cityLong) {
        // Writes the header location line, which is separate from locationTextView, the row that
        // shows the profile's own location field.
        textLocation.setText(cityLong);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a block reported by the second-state screen, which is opened with MATCHED_PROFILE,
        // closes this screen; other results are ignored.
        if (requestCode == MATCHED_PROFILE && resultCode == BLOCKED_SUCCESS) {
            removeChatAndUser();
        }
    }

    @Override
    public void removeChatAndUser() {
        // The caller of this activity also receives BLOCKED_SUCCESS, so the block result travels
        // up one more screen.
        setResult(BLOCKED_SUCCESS);
        finish();
    }

    @Override
    public void showProblem() {
        // A generic failure message; no detail from the failure is shown.
        Toast.makeText(this, "Please try again later!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBlockDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this,
                R.style.AlertDialog));
        View promptsView = getLayoutInflater()
                .inflate(R.layout.add_interest_dialog_text, null);
        builder.setView(promptsView);
        TextView textView = promptsView.findViewById(R.id.deleteAccountTextViewInfo);
        final String info = "Blocking a user will prevent any contact and will make " +
                "you invisible to each other.";
        textView.setText(info);

        // The title uses the full last name, unlike the initial shown in the header.
        builder.setTitle("Are you sure you want to block " + swipeUser.getFirstName() + " "
                + swipeUser.getLastName() + "?");


        builder.setPositiveButton("BLOCK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Blocking goes through the presenter with the same chat id and fire id
                        // pair that unmatching uses.
                        matchedProfilePresenter.blockUser(chatItemId, swipeUser.getFireId());
                        pushAnalytics("matchMatchedBlockDialogPositiveClicked");
                    }
                });

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only logs an event; nothing else changes.
                pushAnalytics("matchMatchedBlockDialogCancelClicked");
            }
        });


        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void startMatchedProfileSecondStateActivity() {
        Intent secondStateActivity = new Intent(this, MatchedProfileSecondStateActivity.class);
        secondStateActivity.putExtra("SwipeUser", swipeUser);
        secondStateActivity.putExtra("ChatItemId", chatItemId);
        // Started for a result so that a block done on the second screen comes back through
        // onActivityResult.
        startActivityForResult(secondStateActivity, MATCHED_PROFILE);
    }

    @Override
    public void pushAnalytics(String description) {
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Each event is logged with a null parameter bundle, so only its name is recorded.
        // Firebase limits event names to 40 characters, and the longest name used here,
        // matchMatchedBlockDialogPositiveClicked, has 38.
        mFirebaseAnalytics.logEvent(description, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets every bound view field to null, so any view call after this sees null
        // views; the three show...Pictures methods check for that.
        unbinder.unbind();
        // The presenter is told to tear down after the views are already unbound.
        matchedProfilePresenter.onDestroy();
    }
}
