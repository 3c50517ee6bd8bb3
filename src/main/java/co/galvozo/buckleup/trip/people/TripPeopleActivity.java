/*
 * Shows the users linked to one trip as a list. It reads the trip's city, arrival, departure or
 * flight name and a time from the starting Intent, and asks the injected presenter to load cards
 * for each name that is present. onCreate runs initDI before initUI, because initUI uses the
 * presenter field that injection fills. showPeople installs a fresh adapter over a list. The
 * pull-to-refresh listener, the result handling after UnMatchTripActivity and the empty-state
 * image all work through that adapter, which stays null until the first list arrives. onDestroy
 * releases the view bindings and then the presenter.
 */
package co.galvozo.buckleup.trip.people;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.trip.people.DaggerTripPeopleComponent;
import co.galvozo.buckleup.di.trip.people.TripPeopleModule;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.trip.unmatched.UnMatchTripActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class TripPeopleActivity extends AppCompatActivity implements TripPeopleView {

    @Inject
    TripPeoplePresenter tripPeoplePresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.moreIcon)
    ImageView menuIcon;

    @BindView(R.id.people_recycler)
    RecyclerView peopleRecycler;

    @BindView(R.id.no_people)
    ImageView noPeople;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Comes from the "tripTime" extra and is passed unchanged with every load request, both at
     * start and on refresh.
     */
    private String timestamp;
    /**
     * Each of these four names is an optional Intent extra; null means that kind of search is
     * skipped, and each non-null one triggers its own load.
     */
    private String  tripName;
    private String tripArrivalName;
    private String tripDepartureName;
    private String tripFlight;
    /**
     * Null until showPeople first runs, so the refresh listener and the visibility methods check
     * it before use.
     */
    private TripPeopleRecyclerAdapter tripPeopleRecyclerAdapter;
    int positionTrip;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_trip_people);

        positionTrip = getIntent().getIntExtra("TRIP", 0);

        // Injection must come first, because initUI calls tripPeoplePresenter, which is null
        // before inject(this).
        initDI();
        initUI();
    }

    /**
     * This function is responsible for Dependency Injection
     */
    @Override
    public void initDI() {
        DaggerTripPeopleComponent
                .builder()
                .tripPeopleModule(new TripPeopleModule(this))
                .build()
                .inject(this);
    }

    /**
     * This function is responsible for UI initiation
     */
    @Override
    public void initUI() {
        // Binding must happen before setSupportActionBar and the listener setup, since both read
        // the bound fields.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        handleSwipeToRefresh();
        // The adapter is still null at this point, so on a first start this call changes nothing.
        visibilityNoUsers();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tripName = getIntent().getStringExtra("tripName");
        tripArrivalName = getIntent().getStringExtra("tripArrivalName");
        tripDepartureName = getIntent().getStringExtra("tripDepartureName");
        tripFlight = getIntent().getStringExtra("tripFlight");
        timestamp = getIntent().getStringExtra("tripTime");
        // The four checks are independent, so with several extras set every matching load runs and
        // the last title set wins; with both tripName and tripFlight present, cards load by city
        // and by flight and the title ends up as tripFlight.
        if(tripName!=null) {
            getSupportActionBar().setTitle(tripName);
            tripPeoplePresenter.loadCardsCity(tripName, timestamp);
        }
        if(tripArrivalName!=null) {
            getSupportActionBar().setTitle(tripArrivalName);
            // Arrival and departure names both go through loadCardsAirport; only the field and the
            // title differ.
            tripPeoplePresenter.loadCardsAirport(tripArrivalName, timestamp);
        }
        if(tripDepartureName!=null) {
            getSupportActionBar().setTitle(tripDepartureName);
            tripPeoplePresenter.loadCardsAirport(tripDepartureName, timestamp);
        }
        if(tripFlight!=null) {
            getSupportActionBar().setTitle(tripFlight);
            tripPeoplePresenter.loadCardsFlight(tripFlight, timestamp);
        }
    }

    /**
     * This function is responsible for push people into recycler view
     */
    @Override
    public void showPeople(ArrayList<SwipeUser> swipeUserList) {
        // Each call builds a new adapter and swaps it in rather than updating the previous one.
        tripPeopleRecyclerAdapter = new TripPeopleRecyclerAdapter(swipeUserList, this);
        peopleRecycler.setItemAnimator(null);
        peopleRecycler.setLayoutManager(new LinearLayoutManager(this));
        peopleRecycler.setAdapter(tripPeopleRecyclerAdapter);
        visibilityThereAreUsers();
        // Registers the listener again, replacing the one set in initUI with an equivalent one.
        handleSwipeToRefresh();
    }

    /**
     * This function is responsible for swipe to refresh
     */
    public void handleSwipeToRefresh() {
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        pushAnalytics("tripPeopleSwipeToRefresh");
                        // Before any list is shown there is nothing to refresh, so only the
                        // spinner is stopped.
                        if(tripPeopleRecyclerAdapter!=null) {
                            tripPeoplePresenter.handleSwipeToRefreshRequest();
                            // The current adapter is redrawn and the spinner stopped right after
                            // the request is made, without waiting for any new list the request
                            // may deliver.
                            tripPeopleRecyclerAdapter.notifyDataSetChanged();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        else
                            swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
    }

    /**
     * This function is responsible for handling request for refresh
     */
    @Override
    public void handleSwipeToRefreshRequest() {
        // Repeats the loads from initUI for each non-null name and logs one analytics event per
        // search kind that runs.
        if(tripName!=null) {
            tripPeoplePresenter.loadCardsCity(tripName, timestamp);
            pushAnalytics("tripPeopleCitySearch");
        }
        if(tripArrivalName!=null) {
            tripPeoplePresenter.loadCardsAirport(tripArrivalName, timestamp);
            pushAnalytics("tripPeopleArrivalSearch");
        }
        if(tripDepartureName!=null) {
            tripPeoplePresenter.loadCardsAirport(tripDepartureName, timestamp);
            pushAnalytics("tripPeopleDepartureSearch");
        }
        if(tripFlight!=null) {
            tripPeoplePresenter.loadCardsFlight(tripFlight, timestamp);
            pushAnalytics("tripPeopleFlightNumberSearch");
        }
    }

    /**
     * This function is responsible for receiving the result of a person remove request
     * @param requestCode - request code
     * @param resultCode - result code
     * @param data - incoming data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A row is removed only when request 1001 comes back with result
        // UnMatchTripActivity.PERSON_HANDLED. Any other pair is ignored.
        if(requestCode == 1001 && resultCode == UnMatchTripActivity.PERSON_HANDLED){
            // The value given to removeItem comes from the "fireNumber" extra, 0 if absent; this
            // branch relies on data and the adapter both being non-null.
            int fireNumber = data.getIntExtra("fireNumber", 0);
            tripPeopleRecyclerAdapter.removeItem(fireNumber);
            // If that removal left the list empty, the empty-state image is shown.
            visibilityNoUsers();
        }
    }

    /**
     * This function is responsible for adjust the interface in case that there are users
     */
    @Override
    public void visibilityThereAreUsers() {
        // Only ever hides the image; showing it again is left to visibilityNoUsers.
        if(tripPeopleRecyclerAdapter!=null && tripPeopleRecyclerAdapter.getItemCount()>0)
            noPeople.setVisibility(View.GONE);
    }

    /**
     * This function is responsible for adjust the interface in case that there are no users
     */
    @Override
    public void visibilityNoUsers() {
        // Only ever shows the image; a null adapter leaves the view as it is.
        if(tripPeopleRecyclerAdapter!=null && tripPeopleRecyclerAdapter.getItemCount()==0)
            noPeople.setVisibility(View.VISIBLE);
    }

    /**
     * This function is responsible for push analytics
     * @param screenName - name of the event
     */
    @Override
    public void pushAnalytics(String screenName){
        Timber.d("BuckleUp Analytics");
        // Logs the given name as the event name with no parameters.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(screenName, null);
    }

    /**
     * This function handles the back event
     * @param item - selected menu item
     * @return - result of the default handling
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Finishes on the Up button, yet still returns the result of the default handling.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields to null, so no view may be touched after this.
        unbinder.unbind();
        // The presenter is told to release its resources only after the screen's views are
        // unbound.
        tripPeoplePresenter.onDestroy();
    }
}
