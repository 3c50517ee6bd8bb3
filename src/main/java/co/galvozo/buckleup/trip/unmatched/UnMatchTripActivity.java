package co.galvozo.buckleup.trip.unmatched;

import android.content.Context;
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
import co.galvozo.buckleup.di.trip.unmatch.DaggerUnMatchTripComponent;
import co.galvozo.buckleup.di.trip.unmatch.UnMatchTripModule;
import co.galvozo.buckleup.match.fragments.matched.MatchedSocialRecyclerViewAdapter;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.match.profile.PicturesPagerAdapter;
import co.galvozo.buckleup.match.report.ReportActivity;
import co.galvozo.buckleup.util.util.ImageUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import org.apmem.tools.layouts.FlowLayout;

import timber.log.Timber;

/**
 * Profile of a person who shares a trip but is not matched yet. It reads the "SwipeUser" and
 * "swipePosition" extras, and once the person is invited or declined it answers the caller with
 * PERSON_HANDLED and the position under "fireNumber", so that the person's row is removed.
 */
public class UnMatchTripActivity extends AppCompatActivity implements UnMatchTripView {

    /**
     * Result code TripPeopleActivity reads for its request 1001.
     */
    public static final int PERSON_HANDLED = 1005;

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

    @Inject
    UnMatchTripPresenter unMatchPresenter;

    private Unbinder unbinder;
    private SwipeUser swipeUser;
    private int swipePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_unmatch_trip_activity);
        // The presenter must be injected before initUI and initUser call it.
        initDI();
        initUI();
        initUser();
    }

    public void initDI() {
        DaggerUnMatchTripComponent.builder().unMatchTripModule(new UnMatchTripModule(this))
                .build().inject(this);
    }

    public void initUI() {
        unbinder = ButterKnife.bind(this);
        backArrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        menu_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unMatchPresenter.setupMenuUnmatch();
            }
        });
        unMatchPresenter.setupBottomBar();
    }

    public void initUser() {
        swipeUser = getIntent().getParcelableExtra("SwipeUser");
        swipePosition = getIntent().getIntExtra("swipePosition", 0);
        unMatchPresenter.setSwipeUser(swipeUser);
        // Only the initial of the last name is shown: "Anna", "smith" and 27 give "Anna S. 27".
        char first = Character.toUpperCase(swipeUser.getLastName().charAt(0));
        textviewNameAge.setText(swipeUser.getFirstName() + " " + first + ". " + swipeUser.getAge());
        textviewWork.setText(swipeUser.getJob());
        textLocation.setText(swipeUser.getDistance());
        friendsText.setText("0");
        interestSize.setText(String.valueOf(swipeUser.getInterests().size()));
        picturesPager.setAdapter(new PicturesPagerAdapter(this, swipeUser));
        circleIndicator.setViewPager(picturesPager);
        picturesPager.setOffscreenPageLimit(swipeUser.getPictures().size() + 1);

        showOrHide(textAbout, swipeUser.getAbout());
        if (swipeUser.getGender() != null && swipeUser.getOrientation() != null) {
            showOrHide(orientationGenderTextView, (swipeUser.getOrientation() + " " + swipeUser.getGender()).trim());
        } else {
            orientationGenderTextView.setVisibility(View.GONE);
        }
        showOrHide(jobTextView, swipeUser.getJob());
        showOrHide(locationTextView, swipeUser.getLocation());

        unMatchPresenter.addInterests(swipeUser.getInterests());
        unMatchPresenter.showInstagramProfile(swipeUser.getInstagramPictures());
        unMatchPresenter.showSpotifyProfile(swipeUser.getSpotifyPictures());
        unMatchPresenter.showPinterestProfile(swipeUser.getPinterestPictures());
    }

    private void showOrHide(TextView textView, String text) {
        if (text != null && !text.isEmpty()) {
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * The bottom bar holds the invite and decline buttons. An empty message makes the presenter
     * send its default invite text.
     */
    @Override
    public void setupBottomBar() {
        inviteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushAnalytics("tripUnmatchInviteClicked");
                unMatchPresenter.createInvite(UnMatchTripActivity.this, swipeUser, swipeUser.getFireId(), "");
            }
        });
        declineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushAnalytics("tripUnmatchDeclineClicked");
                unMatchPresenter.dismissMapInvite(swipeUser.getFireId());
            }
        });
    }

    @Override
    public void setupMenuUnmatch() {
        Context wrapper = new ContextThemeWrapper(this, R.style.PopupMenuTextView);
        PopupMenu popup = new PopupMenu(wrapper, menu_icon, Gravity.END);
        popup.getMenuInflater().inflate(R.menu.unmatch_trip_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.report_action) {
                    pushAnalytics("tripUnmatchReportClicked");
                    Intent reportActivity = new Intent(UnMatchTripActivity.this, ReportActivity.class);
                    reportActivity.putExtra("SwipeUser", swipeUser);
                    startActivity(reportActivity);
                    return true;
                }
                return false;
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
        params.setMargins(0, (int) ImageUtils.dpToPx(this, 5),
                (int) ImageUtils.dpToPx(this, 5), 0);
        relativeLayout.setLayoutParams(params);
        interestsFlowLayout.addView(relativeLayout);
    }

    @Override
    public void hideInstagramCard() {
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
    public void showInstagramPictures(ArrayList<String> pictures) {
        showSocialPictures(instagramRecyclerView, pictures);
    }

    @Override
    public void showSpotifyPictures(ArrayList<String> pictures) {
        showSocialPictures(spotifyRecyclerView, pictures);
    }

    @Override
    public void showPinterestPictures(ArrayList<String> pictures) {
        showSocialPictures(pinterestRecyclerView, pictures);
    }

    private void showSocialPictures(RecyclerView recyclerView, ArrayList<String> pictures) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new MatchedSocialRecyclerViewAdapter(pictures));
    }

    /**
     * The person is invited: the caller drops the row, and the buttons go away so the invite is
     * not sent twice.
     */
    @Override
    public void successInvite() {
        pushAnalytics("tripUnmatchInviteSuccess");
        setResult(PERSON_HANDLED, new Intent().putExtra("fireNumber", swipePosition));
        if (inviteBtn != null) {
            inviteBtn.setVisibility(View.GONE);
            declineBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTextFromInvite(String fireId, String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void declineSuccess() {
        pushAnalytics("tripUnmatchDeclineSuccess");
        setResult(PERSON_HANDLED, new Intent().putExtra("fireNumber", swipePosition));
        finish();
    }

    public void pushAnalytics(String message) {
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(message, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        unMatchPresenter.onDestroy();
    }
}
