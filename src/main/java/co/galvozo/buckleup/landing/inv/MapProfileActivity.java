/*
 * Shows the profile of one person picked on the map and lets the user invite, decline, report or
 * block them. The MapUser read from the intent fills the header, picture pager and text fields
 * directly. Interests, the three social lists, the overflow menu and the invite and decline
 * requests go to the injected MapProfilePresenter. The MapProfileView methods here are the
 * screen-side steps for those, such as adding an interest chip, hiding a social card or closing
 * the screen, and Firebase Analytics events mark the buttons the user presses.
 */
package co.galvozo.buckleup.landing.inv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import co.galvozo.buckleup.di.profile.map.DaggerMapProfileComponent;
import co.galvozo.buckleup.di.profile.map.MapProfileModule;
import co.galvozo.buckleup.landing.util.MapUser;
import co.galvozo.buckleup.match.fragments.matched.MatchedSocialRecyclerViewAdapter;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.match.report.ReportActivity;
import co.galvozo.buckleup.util.util.ImageUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import org.apmem.tools.layouts.FlowLayout;

import timber.log.Timber;

/**
 * Profile of a person on the map, opened from a map card with the "SwipeUser" (MapUser) and
 * "swipePosition" extras. Inviting or declining the person ends it with RESULT_OK and the position,
 * so the map can drop that person's card and pin.
 */
public class MapProfileActivity extends AppCompatActivity implements MapProfileView {

    /**
     * Key for the incoming MapUser extra; startReportActivity reuses it for the SwipeUser it sends
     * to ReportActivity.
     */
    public static final String SWIPE_USER = "SwipeUser";
    /**
     * Key for the map position, read from the launching intent and written back in the result.
     */
    public static final String SWIPE_POSITION = "swipePosition";
    /**
     * Item ids of the overflow popup; setupMenuUnmatch adds items with these ids and its switch
     * dispatches on them, so they must stay distinct.
     */
    private static final int MENU_REPORT = 1;
    private static final int MENU_BLOCK = 2;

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
    @BindView(R.id.invite_btn)
    ImageView inviteBtn;
    @BindView(R.id.decline_btn)
    ImageView declineBtn;

    /**
     * Assigned by initDI; initUser and the click handlers all call it, so it must be set before
     * any of them run.
     */
    @Inject
    MapProfilePresenter unMatchPresenter;

    private Unbinder unbinder;
    private MapUser swipeUser;
    /**
     * Defaults to 0 when the launching intent has no position extra.
     */
    private int swipePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initUI binds the views before initUser fills them; initDI injects the presenter before
        // initUser calls it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_map_profile_activity);
        initUI();
        initDI();
        initUser();
    }

    @Override
    public void initDI() {
        // The module is built with this activity, and inject then assigns unMatchPresenter.
        DaggerMapProfileComponent.builder().mapProfileModule(new MapProfileModule(this))
                .build().inject(this);
    }

    @Override
    public void initUI() {
        // Binds every @BindView field; the listeners set below need those fields to be non-null.
        unbinder = ButterKnife.bind(this);
        backArrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain finish sets no result, so the caller gets RESULT_CANCELED.
                finish();
            }
        });
        menu_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu request passes through the presenter rather than calling
                // setupMenuUnmatch here directly.
                unMatchPresenter.setupMenuUnmatch();
            }
        });
        inviteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // swipeUser and swipePosition are read at click time, after initUser has filled
                // them.
                showMapInviteDialog(swipeUser, swipePosition);
            }
        });
        declineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining has no confirmation step: the event is logged and the dismiss request
                // is sent at once, by the person's id.
                pushAnalytics("mapProfileDeclineClicked");
                unMatchPresenter.dismissMapInvite(swipeUser.getFireId());
            }
        });
    }

    @Override
    public void initUser() {
        // getParcelableExtra rebuilds the person through MapUser's CREATOR; the lines below assume
        // the extra is present.
        swipeUser = getIntent().getParcelableExtra(SWIPE_USER);
        swipePosition = getIntent().getIntExtra(SWIPE_POSITION, 0);
        // The presenter gets the user before any of the calls below that rely on it.
        unMatchPresenter.setSwipeUser(swipeUser);
        unMatchPresenter.setupBottomBar();

        // The last name must be non-empty, because only its first letter is shown.
        char first = Character.toUpperCase(swipeUser.getLastName().charAt(0));
        // For first name Sam, last name lee and age 27 this shows "Sam L. 27".
        textviewNameAge.setText(swipeUser.getFirstName() + " " + first + ". " + swipeUser.getAge());
        textviewWork.setText(swipeUser.getJob());
        textLocation.setText(swipeUser.getDistance());
        // The friends count is fixed at "0"; no value from the user feeds it.
        friendsText.setText("0");
        // Shows only the number of interests; the chips themselves come from addInterests below.
        interestSize.setText(String.valueOf(swipeUser.getInterests().size()));
        // The pager adapter gets this activity and the whole user to draw the pictures from.
        picturesPager.setAdapter(new MapPicturePagerAdapter(this, swipeUser));
        // The indicator reads its dot count from the pager, so the adapter must be set first.
        circleIndicator.setViewPager(picturesPager);
        // The limit is larger than the number of pictures, so no page is destroyed and rebuilt
        // while swiping; 4 pictures give a limit of 5.
        picturesPager.setOffscreenPageLimit(swipeUser.getPictures().size() + 1);

        showOrHide(textAbout, swipeUser.getAbout());
        // Hidden when either value is null or both are empty; with only one empty the text keeps a
        // space, so orientation "straight" and gender "" give "straight ".
        if (swipeUser.getGender() != null && swipeUser.getOrientation() != null
                && !(swipeUser.getGender().isEmpty() && swipeUser.getOrientation().isEmpty())) {
            orientationGenderTextView.setText(swipeUser.getOrientation() + " " + swipeUser.getGender());
        } else {
            orientationGenderTextView.setVisibility(View.GONE);
        }
        showOrHide(jobTextView, swipeUser.getJob());
        showOrHide(locationTextView, swipeUser.getLocation());

        // Interest chips and social cards are left to the presenter, which has addInterestToLayout
        // and the show and hide card methods below to work with.
        unMatchPresenter.addInterests(swipeUser.getInterests());
        unMatchPresenter.showInstagramProfile(swipeUser.getInstagramPictures());
        unMatchPresenter.showSpotifyProfile(swipeUser.getSpotifyPictures());
        unMatchPresenter.showPinterestProfile(swipeUser.getPinterestPictures());
    }

    /**
     * Never sets VISIBLE, so a view with text keeps whatever visibility its layout gives it.
     */
    private void showOrHide(TextView textView, String text) {
        if (text != null && !text.isEmpty()) {
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideButtons() {
        // Both buttons are hidden together, so neither invite nor decline can be pressed again.
        inviteBtn.setVisibility(View.GONE);
        declineBtn.setVisibility(View.GONE);
    }

    @Override
    public void setupBottomBar() {
        // The bar is not a bound field, so it is looked up here; BottomSheetBehavior.from throws
        // when the view's CoordinatorLayout params carry no BottomSheetBehavior.
        final RelativeLayout bottomBar = (RelativeLayout) findViewById(R.id.bottomBar);
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomBar);
        bottomBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the bar flips the sheet between expanded and collapsed.
                setupBottomBarState(bottomSheetBehavior);
            }
        });
    }

    @Override
    public void setupBottomBarState(BottomSheetBehavior bottomSheetBehavior) {
        // Any state other than expanded, such as collapsed, dragging or settling, leads to
        // expanded.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void startReportActivity() {
        pushAnalytics("mapProfileReportClicked");
        // The report screen reads a SwipeUser; it only needs the person's id and names.
        SwipeUser reported = new SwipeUser();
        reported.setFireId(swipeUser.getFireId());
        reported.setFirstName(swipeUser.getFirstName());
        reported.setLastName(swipeUser.getLastName());
        Intent reportActivity = new Intent(this, ReportActivity.class);
        // Same key as the incoming extra, but the value here is a SwipeUser, not a MapUser.
        reportActivity.putExtra(SWIPE_USER, reported);
        startActivity(reportActivity);
    }

    @Override
    public void setupMenuUnmatch() {
        // The themed wrapper gives the popup its text style from R.style.PopupMenuTextView.
        Context wrapper = new ContextThemeWrapper(this, R.style.PopupMenuTextView);
        // Anchored to the more icon and aligned to its end edge.
        PopupMenu popup = new PopupMenu(wrapper, menu_icon, Gravity.END);
        // The order values 0 and 1 put Report above Block.
        popup.getMenu().add(0, MENU_REPORT, 0, "Report");
        popup.getMenu().add(0, MENU_BLOCK, 1, "Block");
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case MENU_REPORT:
                        startReportActivity();
                        // Returning true marks the click as handled; an unknown id returns false.
                        return true;
                    case MENU_BLOCK:
                        showBlockDialog();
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
        // Inflated with no parent, so the layout params set below become its only ones.
        RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater()
                .inflate(R.layout.interest_matched, null);
        TextView interestTextView =
                relativeLayout.findViewById(R.id.textview_onboarding_interest_text);
        interestTextView.setText(interest);
        final FlowLayout.LayoutParams params =
                new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
                        FlowLayout.LayoutParams.WRAP_CONTENT);
        // Top and right margins of 5 dp, converted to pixels, space the chips as the FlowLayout
        // wraps them onto lines.
        params.setMargins(0, (int) ImageUtils.dpToPx(this, 5),
                (int) ImageUtils.dpToPx(this, 5), 0);
        relativeLayout.setLayoutParams(params);
        // One chip per call, appended after the chips already added.
        interestsFlowLayout.addView(relativeLayout);
    }

    @Override
    public void pushAnalytics(String message) {
        Timber.d("BuckleUp Analytics");
        // The message itself is the event name; no parameters are attached.
        FirebaseAnalytics.getInstance(this).logEvent(message, null);
    }

    @Override
    public void pushInsightAnalytics(String loadUrl, String uuid) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, uuid);
        // loadUrl becomes the event name and uuid the ITEM_ID parameter.
        FirebaseAnalytics.getInstance(this).logEvent(loadUrl, bundle);
    }

    @Override
    public void hideInstagramCard() {
        // GONE also frees the card's space in the layout.
        cardInstagram.setVisibility(View.GONE);
    }

    @Override
    public void hideSpotifyCard() {
        cardSpotify.setVisibility(View.GONE);
    }

    @Override
    public void hidePinterestCard() {
        cardPinterest.setVisibility(View.GONE);
    }

    @Override
    public void showInstagramPictures(ArrayList<String> profilePictures) {
        showSocialPictures(instagramRecyclerView, profilePictures);
    }

    @Override
    public void showSpotifyPictures(ArrayList<String> profilePictures) {
        showSocialPictures(spotifyRecyclerView, profilePictures);
    }

    @Override
    public void showPinterestPictures(ArrayList<String> profilePictures) {
        showSocialPictures(pinterestRecyclerView, profilePictures);
    }

    private void showSocialPictures(RecyclerView recyclerView, ArrayList<String> pictures) {
        // The field is null after unbind, so a late call is skipped.
        if (recyclerView != null) {
            // Horizontal list; each call sets a new adapter over the list it is given, replacing
            // any earlier one.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(new MatchedSocialRecyclerViewAdapter(pictures));
        }
    }

    /**
     * Asks for an optional message; an empty one makes the presenter send its default text.
     */
    @Override
    public void showMapInviteDialog(final MapUser user, int swipePosition) {
        // The text field is created in code and set as the dialog's whole content view.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this,
                R.style.AlertDialog));
        final EditText message = new EditText(this);
        message.setHint("Say hi (optional)");
        builder.setView(message);
        builder.setTitle("Invite " + user.getFirstName() + " to BuckleUp?");
        builder.setPositiveButton("INVITE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Analytics are logged only on INVITE; CANCEL has no listener and just closes the
                // dialog.
                pushAnalytics("mapProfileInviteClicked");
                // The activity goes in as context together with the user and their id; the typed
                // text may be empty.
                unMatchPresenter.createInvite(MapProfileActivity.this, user, user.getFireId(),
                        message.getText().toString());
            }
        });
        builder.setNegativeButton("CANCEL", null);
        builder.create().show();
    }

    @Override
    public void successInvite() {
        // Hides the buttons without leaving the screen.
        hideButtons();
    }

    @Override
    public void showTextFromInvite(String fireId, String inviteMessage) {
        // The toast names the person from swipeUser, then the screen closes with its position.
        Toast.makeText(this, "Invite sent to " + swipeUser.getFirstName() + "!", Toast.LENGTH_SHORT).show();
        finishWithPosition();
    }

    @Override
    public void declineSuccess() {
        // Ends the screen with the map position, as a sent invite does.
        finishWithPosition();
    }

    /**
     * The person is done with on the map: the map removes the card at swipePosition.
     */
    private void finishWithPosition() {
        Intent result = new Intent();
        // The caller reads this extra from the result to know which card to remove.
        result.putExtra(SWIPE_POSITION, swipePosition);
        // RESULT_OK marks the person as handled, while the back arrow's plain finish leaves the
        // default cancelled result.
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Blocking from the map dismisses the person, which takes them off this user's map.
     */
    @Override
    public void showBlockDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this,
                R.style.AlertDialog));
        // Reuses the add-interest dialog layout only for its info text view.
        View promptsView = getLayoutInflater().inflate(R.layout.add_interest_dialog_text, null);
        builder.setView(promptsView);
        TextView textView = promptsView.findViewById(R.id.deleteAccountTextViewInfo);
        textView.setText("You will no longer see each other on the map.");
        // Unlike the header, the title shows the full last name.
        builder.setTitle("Are you sure you want to block " + swipeUser.getFirstName() + " "
                + swipeUser.getLastName() + "?");
        builder.setPositiveButton("BLOCK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                pushAnalytics("mapProfileBlockDialogPositiveClicked");
                // Same presenter call as the decline button, by the person's id.
                unMatchPresenter.dismissMapInvite(swipeUser.getFireId());
            }
        });
        builder.setNegativeButton("CANCEL", null);
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound fields, which is what showSocialPictures checks for.
        unbinder.unbind();
        // The presenter is told last, after the views are released.
        unMatchPresenter.onDestroy();
    }
}
