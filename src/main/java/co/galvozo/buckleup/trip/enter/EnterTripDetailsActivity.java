/*
 * Shows a form of ten text fields for entering a flight by hand, checks that each one is
 * non-empty, and passes the values to the injected presenter. onCreate binds views and wires
 * listeners in initUI, then injects the presenter in initDI. The done icon runs
 * checkRequiredFields and calls saveData only when it returns true. The four date and time fields
 * take no typed input and open picker dialogs instead. Two view callbacks end the flow:
 * goToTheAddedTrip opens the trip details screen, and showNoDetailsDialog offers a retry of
 * saveData. Firebase analytics events are logged along the way.
 */
package co.galvozo.buckleup.trip.enter;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.trip.enter.DaggerEnterComponent;
import co.galvozo.buckleup.di.trip.enter.EnterModule;
import co.galvozo.buckleup.trip.detail.TripDetailsActivity;
import co.galvozo.buckleup.util.util.KeyboardUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Contains view to fill in details when user wants to enter their trip manually
 */

public class EnterTripDetailsActivity extends AppCompatActivity implements EnterTripDetailsView{

    /**
     * Set by initDI, so it is still null while initUI runs; the listeners wired there reach it
     * only from later user events.
     */
    @Inject
    EnterTripDetailsPresenter enterTripDetailsPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.doneIcon)
    ImageView doneIcon;
    @BindView(R.id.edittext_flightdetails_airline)
    EditText airLine;
    @BindView(R.id.edittext_flightdetails_flightnumber)
    EditText flightNumber;
    /**
     * Each error layout below is paired with one EditText. checkRequiredFields makes it visible
     * when that field is empty, and clearErrorLayouts hides it again.
     */
    @BindView(R.id.error_entertrip_airline_layout)
    RelativeLayout errorEnterTripAirlineLayout;
    @BindView(R.id.error_entertrip_flightnumber_layout)
    RelativeLayout errorEnterTripFlightnumberLayout;
    @BindView(R.id.error_entertrip_departure_city_layout)
    RelativeLayout errorEnterTripDepartureCityLayout;
    @BindView(R.id.error_entertrip_departure_airport_layout)
    RelativeLayout errorEnterTripDepartureAirportLayout;
    @BindView(R.id.error_entertrip_departure_date_layout)
    RelativeLayout errorEnterTripDepartureDateLayout;
    @BindView(R.id.error_entertrip_departure_time_layout)
    RelativeLayout errorEnterTripDepartureTimeLayout;
    @BindView(R.id.error_entertrip_arrival_city_layout)
    RelativeLayout errorEnterTripArrivalCityLayout;
    @BindView(R.id.error_entertrip_arrival_airport_layout)
    RelativeLayout errorEnterTripArrivalAirportLayout;
    @BindView(R.id.error_entertrip_arrival_date_layout)
    RelativeLayout errorEnterTripArrivalDateLayout;
    @BindView(R.id.error_entertrip_arrival_time_layout)
    RelativeLayout errorEnterTripArrivalTimeLayout;
    @BindView(R.id.edittext_departure_city)
    EditText departureCity;
    @BindView(R.id.edittext_departure_airport)
    EditText departureAirport;
    @BindView(R.id.edittext_departure_date)
    EditText departureDate;
    @BindView(R.id.edittext_departure_time)
    EditText departureTime;
    @BindView(R.id.edittext_arrival_city)
    EditText arrivalCity;
    @BindView(R.id.edittext_arrival_airport)
    EditText arrivalAirport;
    @BindView(R.id.edittext_arrival_date)
    EditText arrivalDate;
    @BindView(R.id.edittext_arrival_time)
    EditText arrivalTime;
    /**
     * Returned by ButterKnife.bind in initUI and used in onDestroy to null every bound view field.
     */
    private Unbinder unbinder;

    /**
     * Only the toolbar's up arrow, enabled in initUI, is handled, and it closes the screen. The
     * result of super is still returned for every item, including home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_enter_trip_details_activity);

        // initUI must follow setContentView, because binding looks up views in the inflated
        // layout. initDI can come after it because the presenter is used only from taps, which
        // arrive after onCreate returns.
        initUI();
        initDI();
    }

    @Override
    public void initUI() {
        // Every view field is null until this call, so binding must come before any field use
        // below.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Trip");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // These four calls make the date and time fields picker-only.
        arrivalDatePick();
        departureDatePick();
        arrivalTimePick();
        departureTimePick();

        // AllCaps upper-cases typed text, so "ab123" becomes "AB123". Setting the filter array
        // replaces any filters the layout gave the field.
        flightNumber.setFilters(new InputFilter[] {
                new InputFilter.AllCaps()
        });

        doneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //check if required fields are filled
                if(checkRequiredFields()) {
                    saveData();
                }

                // Logged on every tap of the done icon, whether or not validation passed.
                pushAnalytics("tripManualDone");

            }
        });
    }

    /**
     * Checks all ten fields without stopping at the first failure, so every empty field is flagged
     * in one pass. A field counts as filled if its text is non-empty, so a single space passes.
     * Example: with only the flight number empty, one error layout shows, flightNumber gets the
     * error tint, and false is returned.
     */
    @Override
    public boolean checkRequiredFields() {

        // Resetting first removes errors from fields the user has since filled in; without it,
        // earlier errors would stay visible.
        clearErrorLayouts();

        boolean allRequiredFilled = true;

        //AIRLINE
        if(airLine.getText().toString().isEmpty()) {
            allRequiredFilled = false;

            errorEnterTripAirlineLayout.setVisibility(View.VISIBLE);

            // The same tint colour marks every empty field below, and clearErrorLayouts restores
            // the normal colour.
            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.matchBackground));
            ViewCompat.setBackgroundTintList(airLine, colorStateList);
        }

        //FLIGHT NUMBER
        if(flightNumber.getText().toString().isEmpty()) {
            allRequiredFilled = false;

            errorEnterTripFlightnumberLayout.setVisibility(View.VISIBLE);

            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.matchBackground));
            ViewCompat.setBackgroundTintList(flightNumber, colorStateList);
        }

        //DEPARTURE
        if(departureCity.getText().toString().isEmpty()) {
            allRequiredFilled = false;

            //show error
            errorEnterTripDepartureCityLayout.setVisibility(View.VISIBLE);

            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.matchBackground));
            ViewCompat.setBackgroundTintList(departureCity, colorStateList);
        }

        if(departureAirport.getText().toString().isEmpty()) {
            allRequiredFilled = false;

            //show error
            errorEnterTripDepartureAirportLayout.setVisibility(View.VISIBLE);

            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.matchBackground));
            ViewCompat.setBackgroundTintList(departureAirport, colorStateList);
        }

        if(departureDate.getText().toString().isEmpty()) {
            allRequiredFilled = false;

            //show error
            errorEnterTripDepartureDateLayout.setVisibility(View.VISIBLE);

            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.matchBackground));
            ViewCompat.setBackgroundTintList(departureDate, colorStateList);
        }

        if(departureTime.getText().toString().isEmpty()) {
            allRequiredFilled = false;

            //show error
            errorEnterTripDepartureTimeLayout.setVisibility(View.VISIBLE);

            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.matchBackground));
            ViewCompat.setBackgroundTintList(departureTime, colorStateList);
        }

        //ARRIVAL
        if(arrivalCity.getText().toString().isEmpty()) {
            allRequiredFilled = false;

            //show error
            errorEnterTripArrivalCityLayout.setVisibility(View.VISIBLE);

            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.matchBackground));
            ViewCompat.setBackgroundTintList(arrivalCity, colorStateList);
        }

        if(arrivalAirport.getText().toString().isEmpty()) {
            allRequiredFilled = false;

            //show error
            errorEnterTripArrivalAirportLayout.setVisibility(View.VISIBLE);

            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.matchBackground));
            ViewCompat.setBackgroundTintList(arrivalAirport, colorStateList);
        }

        if(arrivalDate.getText().toString().isEmpty()) {
            allRequiredFilled = false;

            //show error
            errorEnterTripArrivalDateLayout.setVisibility(View.VISIBLE);

            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.matchBackground));
            ViewCompat.setBackgroundTintList(arrivalDate, colorStateList);
        }

        if(arrivalTime.getText().toString().isEmpty()) {
            allRequiredFilled = false;

            //show error
            errorEnterTripArrivalTimeLayout.setVisibility(View.VISIBLE);

            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.matchBackground));
            ViewCompat.setBackgroundTintList(arrivalTime, colorStateList);
        }

        // Debug log of the overall result only; it does not say which fields failed.
        Timber.d("All required fields filled " + allRequiredFilled);

        return allRequiredFilled;
    }

    /**
     * Hides all ten error layouts and resets every field's tint to the normal colour. Runs at the
     * start of each validation pass.
     */
    @Override
    public void clearErrorLayouts() {

        ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.tripBackground));

        errorEnterTripAirlineLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(airLine, colorStateList);

        errorEnterTripFlightnumberLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(flightNumber, colorStateList);

        errorEnterTripDepartureCityLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(departureCity, colorStateList);

        errorEnterTripDepartureAirportLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(departureAirport, colorStateList);

        errorEnterTripDepartureDateLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(departureDate, colorStateList);

        errorEnterTripDepartureTimeLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(departureTime, colorStateList);

        errorEnterTripArrivalCityLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(arrivalCity, colorStateList);

        errorEnterTripArrivalAirportLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(arrivalAirport, colorStateList);

        errorEnterTripArrivalDateLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(arrivalDate, colorStateList);

        errorEnterTripArrivalTimeLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(arrivalTime, colorStateList);
    }

    /**
     * TYPE_NULL stops the soft keyboard from editing the field, so a picker dialog is the only way
     * to set a value here.
     */
    private void departureTimePick() {
        departureTime.setInputType(InputType.TYPE_NULL);

        // In touch mode, the first tap on an unfocused EditText gives it focus without firing a
        // click. The focus listener therefore opens the picker on that first tap, and the click
        // listener handles later taps while the field keeps focus.
        departureTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Closes any keyboard still open from the previous field before the dialog
                    // appears.
                    KeyboardUtils.closeKeyboard(EnterTripDetailsActivity.this);

                    DialogFragment timeFragment = new TripTimeDeparturePickerFragment();
                    // Both time pickers use the "timePicker" tag, and both date pickers use
                    // "datePicker".
                    timeFragment.show(getFragmentManager(), "timePicker");
                }
            }
        });

        departureTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment timeFragment = new TripTimeDeparturePickerFragment();
                timeFragment.show(getFragmentManager(), "timePicker");
            }
        });
    }

    /**
     * Same focus-and-click pattern as departureTimePick, but it opens the arrival time picker.
     * Unlike departureTimePick, it is public.
     */
    public void arrivalTimePick(){
        arrivalTime.setInputType(InputType.TYPE_NULL);

        arrivalTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtils.closeKeyboard(EnterTripDetailsActivity.this);

                    DialogFragment timeFragment = new TripTimeArrivalPickerFragment();
                    timeFragment.show(getFragmentManager(), "timePicker");
                }
            }
        });

        arrivalTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment timeFragment = new TripTimeArrivalPickerFragment();
                timeFragment.show(getFragmentManager(), "timePicker");
            }
        });
    }

    /**
     * Same focus-and-click pattern, opening the departure date picker dialog.
     */
    @Override
    public void departureDatePick() {
        departureDate.setInputType(InputType.TYPE_NULL);

        departureDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtils.closeKeyboard(EnterTripDetailsActivity.this);

                    DialogFragment newFragment = new TripDepartureDatePickerFragment();
                    newFragment.show(getFragmentManager(), "datePicker");
                }
            }
        });

        departureDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new TripDepartureDatePickerFragment();
                newFragment.show(getFragmentManager(), "datePicker");
            }
        });
    }

    /**
     * Same focus-and-click pattern, opening the arrival date picker dialog.
     */
    @Override
    public void arrivalDatePick() {
        arrivalDate.setInputType(InputType.TYPE_NULL);

        arrivalDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtils.closeKeyboard(EnterTripDetailsActivity.this);

                    DialogFragment newFragment = new TripArrivalDatePickerFragment();
                    newFragment.show(getFragmentManager(), "datePicker");
                }
            }
        });

        arrivalDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new TripArrivalDatePickerFragment();
                newFragment.show(getFragmentManager(), "datePicker");
            }
        });
    }

    /**
     * Builds the component with a module that receives this activity, then fills
     * enterTripDetailsPresenter. This must run before any call reaches the presenter.
     */
    @Override
    public void initDI() {
        DaggerEnterComponent.builder()
                .enterModule(new EnterModule(this))
                .build()
                .inject(this);
    }

    /**
     * Sends the ten field texts in the exact parameter order of addManualTrip. All of them are
     * String, so swapping two arguments would still compile but put values in the wrong slots.
     * Called after validation from the done icon, and again without validation from the retry
     * button.
     */
    @Override
    public void saveData() {
        enterTripDetailsPresenter.addManualTrip(
                airLine.getText().toString(),
                flightNumber.getText().toString(),
                departureCity.getText().toString(),
                departureAirport.getText().toString(),
                departureDate.getText().toString(),
                departureTime.getText().toString(),
                arrivalCity.getText().toString(),
                arrivalAirport.getText().toString(),
                arrivalDate.getText().toString(),
                arrivalTime.getText().toString());

        // Logged as soon as the request is handed to the presenter, not when it succeeds.
        pushAnalytics("tripAddManualFilledAllFieldsProceed");
    }

    /**
     * Passes the trip id under the "TRIP_ID" extra key, which the details screen must read under
     * the same name.
     */
    @Override
    public void goToTheAddedTrip(String tripId) {

        pushAnalytics("tripAddManualSuccess");

        Intent goToTripDetails = new Intent(this, TripDetailsActivity.class);
        goToTripDetails.putExtra("TRIP_ID", tripId);
        startActivity(goToTripDetails);

        // Finishing removes the form from the back stack, so Back from the details screen does not
        // return to it.
        finish();
    }

    @Override
    public void showNoDetailsDialog() {
        //create an AlertDialog
        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog));
        //inflate the custom layout
        LayoutInflater inflater = getLayoutInflater();
        // The message is written into the inflated layout's text view before the dialog is built
        // around it.
        final View layout = inflater.inflate(R.layout.add_interest_dialog_text, null);
        //setting up the content of the dialog
        builder.setView(layout);
        TextView text = layout.findViewById(R.id.deleteAccountTextViewInfo);
        text.setText(getString(R.string.nodetails));

        //TITLE
        builder.setTitle("Details not available");

        //POSITIVE BUTTON
        builder.setPositiveButton("RETRY", new DialogInterface.OnClickListener() {
            // Retry resends the form's current values through saveData without running
            // checkRequiredFields again.
            public void onClick(DialogInterface dialog, int id) {

                //try to add the trip again server-wise
                saveData();

                pushAnalytics("tripDetailsServerManualFailRetry");
            }
        });

        //NEGATIVE BUTTON
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            // Cancel logs the event and closes the form, discarding what was entered.
            public void onClick(DialogInterface dialog, int id) {
                pushAnalytics("tripDetailsServerManualFailCancel");
                finish();
            }
        });

        //create an AlertDialog
        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Logs a named event with no parameters. The analytics instance is fetched on each call rather
     * than kept in a field.
     */
    @Override
    public void pushAnalytics(String event) {
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(event, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every view field, so no code may touch the views after this point. A
        // second unbind would throw IllegalStateException. The presenter is told to stop next.
        unbinder.unbind();
        enterTripDetailsPresenter.onDestroy();
    }
}
