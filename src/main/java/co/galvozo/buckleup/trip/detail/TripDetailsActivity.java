/*
 * Shows the user's trips in a pager, one page per trip, and lets the user remove the trip on the
 * current page. onCreate reads the trip ID, the "lastTrip" flag and a list-row position from the
 * intent, then injects the presenter before asking it for the opened trip's page index. It then
 * binds the views and asks the presenter to set up the pager; showViewPager is where a trip list
 * goes into the pager and the starting page is chosen. Removal goes through the presenter.
 * continueWithRemove returns result code 211 with a position and closes the screen, while
 * showRetryDialogForUser offers to try the removal again.
 */
package co.galvozo.buckleup.trip.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.trip.detail.DaggerTripDetailComponent;
import co.galvozo.buckleup.di.trip.detail.TripDetailModule;
import co.galvozo.buckleup.models.models.TripViewUserModel;
import co.galvozo.buckleup.trip.InterceptViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class TripDetailsActivity extends AppCompatActivity implements TripDetailsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.moreIcon)
    ImageView menuIcon;
    @BindView(R.id.pager)
    InterceptViewPager viewPager;

    private Unbinder unbinder;

    @Inject
    TripDetailsPresenter tripDetailsPresenter;

    private TripDetailsViewPagerAdapter adapter;
    /**
     * Page index of the opened trip from the presenter; a negative value leaves the pager on its
     * first page.
     */
    int positionTrip;
    String tripId, lastTrip;
    /**
     * Row position of the opened trip in the caller's list, 0 when the extra is absent; it is
     * passed on only when that same trip is removed.
     */
    int positionTravelHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_trip_details);
        Intent intent = getIntent();
        tripId = intent.getStringExtra("TRIP_ID");
        lastTrip = intent.getStringExtra("lastTrip");
        positionTravelHistory = intent.getIntExtra("TRIP_TRAVEL_HISTORY_POSITION", 0);
        // Must run before the next line, because tripDetailsPresenter is null until injection
        // fills it.
        initDI();
        positionTrip = tripDetailsPresenter.getPosition(tripId);
        initUI();
    }

    @Override
    public void initUI() {
        // Binding has to come before any use of toolbar, menuIcon or viewPager; onDestroy releases
        // it through this unbinder.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTripEditMenu();
            }
        });
        // The pager stays empty until showViewPager receives a trip list.
        tripDetailsPresenter.setViewPager();
    }

    @Override
    public void showViewPager(ArrayList<TripViewUserModel> userTrips) {
        adapter = new TripDetailsViewPagerAdapter(this, userTrips);
        viewPager.setAdapter(adapter);
        // swiping between trips is disabled
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // This runs first, so a "last" request below overrides the opened trip's position.
        if (positionTrip >= 0) {
            viewPager.setCurrentItem(positionTrip);
        }
        if (lastTrip != null) {
            Timber.d("TRIP ITEM NOT NULL");
            if (!lastTrip.isEmpty()) {
                Timber.d("TRIP ITEM NOT EMPTY");
                // matches is a whole-string regex, so only the exact text "last" applies. The item
                // passed is the trip count, such as 3 for three trips, which is one past the last
                // index, 2.
                if (lastTrip.matches("last")) {
                    Timber.d("TRIP ITEM MATCH: " + userTrips.size());
                    viewPager.setCurrentItem(userTrips.size());
                }
            }
        }

    }

    public void showTripEditMenu() {
        Context wrapper = new ContextThemeWrapper(this, R.style.PopupMenuTextView);
        PopupMenu popup = new PopupMenu(wrapper, menuIcon, Gravity.END);
        popup.getMenuInflater().inflate(R.menu.trips_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only remove_trip is reported as handled; any other menu item returns false.
                boolean returner = false;
                switch (item.getItemId()) {
                    case R.id.remove_trip: {
                        Timber.d("POSITION VIEWPAGER: " + viewPager.getCurrentItem());
                        // This log line also reads the current page's trip, so an adapter without
                        // a trip at that index fails here before the removal starts.
                        Timber.d("POSITION USER: " + adapter.getUser(viewPager.getCurrentItem()).get_id());
                        removeUserTrip();
                        pushAnalytics("tripRemoveClicked");
                        returner = true;
                    }
                    break;
                }
                return returner;
            }
        });
        popup.show();
    }

    @Override
    public void removeUserTrip() {
        // Removes the trip shown on the current page. The retry dialog also calls this. The caller's
        // row position only fits the trip it opened; for another page -1 makes it reload its rows.
        String removedId = adapter.getUser(viewPager.getCurrentItem()).get_id();
        // Example: opened with tripId "a" while page "a" is shown, the stored row position is
        // passed; with page "b" shown, -1 is passed.
        tripDetailsPresenter.removeTripFromRealm(removedId, removedId.equals(tripId) ? positionTravelHistory : -1);
        adapter.notifyDataSetChanged();
        pushAnalytics("tripDeleted");
    }

    @Override
    public void initDI() {
        DaggerTripDetailComponent.builder()
                .tripDetailModule(new TripDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void continueWithRemove(int trip_val) {
        Intent intent = new Intent();
        intent.putExtra("tripPosition", trip_val);
        setResult(211, intent);
        finish();
    }

    @Override
    public void proceedWithDelete(int tripid) {
        tripDetailsPresenter.removeCurrentTrip(tripid);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes without calling setResult, so no tripPosition result is sent
        // back on this path.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showRetryDialogForUser() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog));
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.add_interest_dialog_text, null);
        alertDialog.setView(dialogView);
        TextView deleteAccountTextViewInfo = dialogView.findViewById(R.id.deleteAccountTextViewInfo);
        deleteAccountTextViewInfo.setText(getString(R.string.deleteTripProblem));
        alertDialog.setTitle("Oops!");
        alertDialog.setPositiveButton("RETRY", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A retry removes whatever trip the current page shows, with the same position
                // rule as the first attempt.
                removeUserTrip();
                pushAnalytics("tripDetailsDeleteTripErrorRetry");
            }
        });

        alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                pushAnalytics("tripDetailsDeleteTripErrorCancel");
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    @Override
    public void pushAnalytics(String key) {
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Passing null parameters logs the event by name alone.
        mFirebaseAnalytics.logEvent(key,null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the three bound view fields; a second unbind would throw IllegalStateException.
        // The presenter is then told the screen is gone.
        unbinder.unbind();
        tripDetailsPresenter.onDestroy();
    }
}
