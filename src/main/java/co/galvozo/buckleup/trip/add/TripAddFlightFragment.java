/*
 * Shows a form for a flight number and a flight date, checks that both are filled, and when the
 * network is available passes them to the presenter to look the flight up. Views are bound in
 * onCreateView, then the presenter is injected and given this fragment as its flight view, then
 * listeners are attached. The presenter can call back to show a no-details dialog or to open the
 * saved trip, and each navigation path closes the host activity. The inflater from onCreateView is
 * kept for building the dialogs, and analytics events go to Firebase by name alone.
 */
package co.galvozo.buckleup.trip.add;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.trip.add.DaggerTripAddComponent;
import co.galvozo.buckleup.di.trip.add.TripAddModel;
import co.galvozo.buckleup.trip.detail.TripDetailsActivity;
import co.galvozo.buckleup.trip.enter.EnterTripDetailsActivity;
import co.galvozo.buckleup.util.util.KeyboardUtils;

import com.example.idk.utils.NetworkUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import timber.log.Timber;

public class TripAddFlightFragment extends Fragment implements TripAddFlightView {

    @Inject TripAddPresenter tripAddPresenter;
    @BindView(R.id.flightdate) EditText flightdate;
    @BindView(R.id.get_details_flight) Button getFlight;
    @BindView(R.id.flightnumber) EditText flightNumber;
    @BindView(R.id.error_addtrip_flightnumber_layout) RelativeLayout errorAddTripFlightnumberLayout;
    @BindView(R.id.error_addtrip_flightdate_layout) RelativeLayout errorAddTripFlightdateLayout;
    private Unbinder unbinder;
    /**
     * Kept from onCreateView so the dialogs can inflate their body; no dialog can be built before
     * the view is created.
     */
    private LayoutInflater inflater;

    public TripAddFlightFragment() {
    }

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        ViewGroup rootView =
            (ViewGroup) inflater.inflate(R.layout.layout_add_trip_flight, container, false);
        // Binding comes first because initUI and the validation code touch the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        this.inflater = inflater;
        // initDI has to precede initPresenter, which calls the injected presenter.
        initDI();
        initPresenter();
        initUI();
        return rootView;
    }

    @Override public void initUI() {
        flightNumber.setFilters(
            new InputFilter[] { new InputFilter.AllCaps() }); // Displays all input in CAPS
        flightdate.setInputType(InputType.TYPE_NULL);   // Does not display the keyboard
        // Focusing the date field hides any open keyboard and opens the date picker; a second tap
        // while already focused fires no focus change, so the click listener below covers that
        // case.
        flightdate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View vi, boolean hasFocus) {
                if (hasFocus) {
                    if (getActivity() != null && getActivity().getFragmentManager() != null) {
                        KeyboardUtils.closeKeyboard(getActivity());
                        new TripDatePickerFragment().show(getActivity().getFragmentManager(), "datePicker");
                    }
                }
            }
        });
        flightdate.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (getActivity() != null && getFragmentManager() != null) {
                    new TripDatePickerFragment().show(getActivity().getFragmentManager(), "datePicker");
                }
            }
        });
        getFlight.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The click can arrive after the fragment has left its activity, and everything
                // below needs it.
                if (getActivity() == null) {
                    return;
                }
                // Validation runs before the network check, so empty fields are flagged even when
                // offline.
                if (checkRequiredFields()) {
                    if (NetworkUtils.isNetAvailable(getActivity())) {
                        tripAddPresenter.makeRequestForDetailsFlight(flightdate.getText().toString(),
                            flightNumber.getText().toString());
                    } else {
                        // Offline path: the dialog's positive button, labelled SETTINGS, opens the
                        // Wi-Fi settings screen.
                        showNoInternetConnection(getString(R.string.nointernet), "SETTINGS");
                    }
                }
            }
        });
    }

    @Override public boolean checkRequiredFields() {
        // Both fields are checked independently so every empty one is flagged at once; for
        // example, with both empty, both error layouts show, both tints change, and false is
        // returned. Only an empty string fails, so a value of just spaces passes.
        boolean finished = true;
        // Resets earlier errors first, otherwise a field fixed since the last attempt would keep
        // its error state.
        clearErrorLayouts();
        if (flightNumber.getText().toString().isEmpty()) {
            errorAddTripFlightnumberLayout.setVisibility(View.VISIBLE);
            // The tint needs a context; when detached the error layout is still shown but the tint
            // is skipped.
            if (getActivity() != null) {
                ColorStateList csl =
                    ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.matchBackground));
                ViewCompat.setBackgroundTintList(flightNumber, csl);
            }
            finished = false;
        }
        if (flightdate.getText().toString().isEmpty()) {
            errorAddTripFlightdateLayout.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                ColorStateList csl =
                    ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.matchBackground));
                ViewCompat.setBackgroundTintList(flightdate, csl);
            }
            finished = false;
        }
        Timber.d("All required fields filled " + finished);
        return finished;
    }

    @Override public void clearErrorLayouts() {
        // Reads resources, so this must run while the fragment is attached.
        int backgroundColor = getResources().getColor(R.color.tripBackground);
        ColorStateList csl = ColorStateList.valueOf(backgroundColor);
        errorAddTripFlightnumberLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(flightNumber, csl);
        errorAddTripFlightdateLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(flightdate, csl);
    }

    @Override public void initDI() {
        // The host activity is cast to TripTwoWaysAddView for the model, so a host that does not
        // implement it throws ClassCastException here.
        DaggerTripAddComponent.builder() //
            .tripAddModel(new TripAddModel((TripTwoWaysAddView) getActivity())) //
            .build() //
            .inject(this);
    }

    @Override public void initPresenter() {
        // Hands this fragment to the presenter as its flight view, which requires initDI to have
        // filled the presenter field.
        tripAddPresenter.setTripAddFlightView(this);
    }

    @Override public void showNoInternetConnection(String text, String buttonPositiveName) {
        if (getActivity() != null) {
            AlertDialog.Builder builder =
                new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialog));
            // Uses the inflater saved in onCreateView with no parent, since the dialog builder
            // supplies the container.
            View decor = inflater.inflate(R.layout.add_interest_dialog_text, null);
            builder.setView(decor);
            TextView description = (TextView) decor.findViewById(R.id.deleteAccountTextViewInfo);
            description.setText(text);
            builder.setTitle("No internet connection");
            builder.setPositiveButton(buttonPositiveName, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Logs the retry event before leaving for the Wi-Fi settings screen.
                    pushAnalytics("tripDetailsNoInternetRetry");
                    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                }
            });
            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    pushAnalytics("tripDetailsNoInternetCancel");
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override public void showNoDetailsDialog() {
        if (getActivity() != null) {
            AlertDialog.Builder builder =
                new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialog));
            View decor = inflater.inflate(R.layout.add_interest_dialog_text, null);
            builder.setView(decor);
            TextView description = (TextView) decor.findViewById(R.id.deleteAccountTextViewInfo);
            description.setText(getString(R.string.nodetails));
            builder.setTitle("Details not available");
            // PROCEED leads to manual trip entry and closes the host, so going back does not
            // return to this form.
            builder.setPositiveButton("PROCEED", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    pushAnalytics("tripNoDetailsProceed");
                    // Checked again because the button can be pressed after the fragment has been
                    // detached.
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), EnterTripDetailsActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }
                }
            });
            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    pushAnalytics("tripNoDetailsCancel");
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override public void goToTheAddedTrip(String mTripId) {
        // Logging comes first; when detached, both the event and the navigation are skipped by
        // their own checks.
        pushAnalytics("tripGoToAddedTrip");
        if (getActivity()!=null) {
            Intent intent = new Intent(getActivity(), TripDetailsActivity.class);
            // The trip id is passed under the TRIP_ID extra key.
            intent.putExtra("TRIP_ID", mTripId);
            startActivity(intent);
            // Finishes the host so going back from the details does not reopen the add form.
            getActivity().finish();
        }
    }

    @Override public void pushAnalytics(String message) {
        Timber.d("BuckleUp Analytics");
        // Events carry only their name; the parameter bundle stays null.
        Bundle mixpanelBundle = null;
        if (getActivity() != null) {
            // A context is needed, so events raised while detached are dropped.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            mFirebaseAnalytics.logEvent(message, mixpanelBundle);
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, pairing with the bind in onCreateView.
        unbinder.unbind();
    }
}
