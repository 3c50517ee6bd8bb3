/*
 * Runs the match-preferences screen: age and distance range bars, a km/miles toggle, and two
 * spinners for who to show and how the profile is shown, all backed by the shared
 * ProfilePresenter. onCreateView binds the views, injects the presenter, registers this fragment
 * as its preferences view and runs initUI. initUI asks the presenter to fill the spinners, load
 * saved values and set up the bars before the spinner listeners are attached. User changes go out
 * to the presenter, and stored values come back in through setAgeBar, setDistanceBar,
 * setDistangeMetrics, setShowMe and setShowMyProfile. distancePreferenceKm holds the current unit
 * and picks the suffix for every distance text.
 */
package co.galvozo.buckleup.profile;

import android.app.Fragment;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.profile.profile.DaggerProfileComponent;
import co.galvozo.buckleup.di.profile.profile.ProfileModule;
import co.galvozo.buckleup.profile.profile.ProfilePresenter;
import co.galvozo.buckleup.profile.profile.ProfileView;

import com.appyvet.rangebar.RangeBar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FragmentPreferences extends Fragment implements PreferencesView {

    @BindView(R.id.rangebar_age)
    RangeBar ageRangeBar;

    @Inject
    ProfilePresenter profilePresenter;

    @BindView(R.id.bar_distance)
    RangeBar distanceBar;

    @BindView(R.id.textDistanceBar)
    TextView textDistanceBar;

    @BindView(R.id.distancePreferenceTextView)
    TextView distancePreferenceTextView;

    @BindView(R.id.textAgeRange)
    TextView textAgeRange;

    @BindView(R.id.spinnerShowMe)
    Spinner spinnerShowMe;

    @BindView(R.id.spinnerShowMyProfileAs)
    Spinner spinnerShowMyProfileAs;

    private Unbinder unbinder;

    /**
     * True for kilometres and false for miles; it stays false until toggleMetrics sets it.
     */
    private boolean distancePreferenceKm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.layout_fragment_profile_first_state, container, false);
        unbinder = ButterKnife.bind(this, view);
        getActivity().setTitle("Preferences");
        // initDI fills profilePresenter, which both initPresenter and initUI use, so this order
        // must hold.
        initDI();
        initPresenter();
        initUI();
        return view;
    }


    @Override
    public void initUI() {
        profilePresenter.initShowMe();
        profilePresenter.initShowMyProfileAs();
        profilePresenter.loadAllPreferencesPreferences();

        distancePreferenceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the unit. Passing false tells toggleMetrics that the change came from the
                // user, so it is saved through the presenter.
                toggleMetrics(!distancePreferenceKm, false);
            }
        });
        profilePresenter.initAgeBar();
        profilePresenter.initDistanceBar();
        // Position i follows the list order in initShowMe: 0 is Males, 1 is Females, 2 is
        // Everyone.
        spinnerShowMe.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Timber.d("Set show me changed " + i);
                profilePresenter.setShowMe(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Position i follows the list order in initShowMyProfileAs: 0 is Male, 1 is Female, 2 is
        // Non-Binary.
        spinnerShowMyProfileAs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                profilePresenter.setShowMyProfileAs(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * newState true means kilometres. presenter true means the value came from the presenter, so
     * it is not written back. Example: with miles active, a tap on the label calls
     * toggleMetrics(true, false), which shows an underlined "miles" label, sets the bar text to
     * the right pin value plus " km" and calls setDistanceMetrics(true).
     */
    @Override
    public void toggleMetrics(boolean newState, boolean presenter) {
        distancePreferenceKm = newState;
        // The toggle label shows the unit to switch to, the bar text the current unit
        if (!distancePreferenceKm) {
            SpannableString content = new SpannableString("km");
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            distancePreferenceTextView.setText(content);
            // Only the right pin is shown, because setDistanceBar holds the left pin at 0.
            textDistanceBar.setText(distanceBar.getRightPinValue() + " miles");
        } else {
            distancePreferenceKm = true;
            SpannableString content = new SpannableString("miles");
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            distancePreferenceTextView.setText(content);
            textDistanceBar.setText(distanceBar.getRightPinValue() + " km");
        }

        if (!presenter) {
            profilePresenter.setDistanceMetrics(distancePreferenceKm);
        }
    }

    @Override
    public void initDistanceBar() {
        // Does nothing while the presenter is null, and skips the listener if the bar is not
        // bound.
        if (profilePresenter != null) {
            // The bar is filled before the listener is attached, so change events raised while
            // filling do not reach the presenter.
            profilePresenter.fillDistanceBar();
            if (distanceBar != null) {
                distanceBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                    @Override
                    public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                        if (profilePresenter != null) {
                            // Distance uses only the right pin; the left pin's value is ignored.
                            profilePresenter.setDistanceBar(rightPinValue);
                            pushAnalytics("profileSearchMoved");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void initAgeBar() {
        if (profilePresenter != null) {
            // Follows the same order as initDistanceBar, filling first and listening afterwards.
            // Both pin values go to the presenter as strings.
            profilePresenter.fillAgeBar();
            if (ageRangeBar != null) {
                ageRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                    @Override
                    public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                        Timber.d("Range Listener " + leftPinValue + " " + rightPinValue);
                        if (profilePresenter != null) {
                            profilePresenter.setAgeRange(leftPinValue, rightPinValue);
                            pushAnalytics("profileAgeBarMoved");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setAgeBar(int ageLeft, int ageRight) {
        if (ageRangeBar != null) {
            // Caps the right value at 60 and raises the left to at least 18, so (16, 75) becomes
            // (18, 60) and (25, 40) is unchanged.
            if (ageRight >= 60) {
                ageRight = 60;
            }

            if (ageLeft < 18) {
                ageLeft = 18;
            }
            ageRangeBar.setRangePinsByValue(ageLeft, ageRight);
            if (profilePresenter != null) {
                // The label is built from the clamped values, not the ones passed in.
                profilePresenter.updateAgeRangeText("" + ageLeft, "" + ageRight);
            }
        }

    }

    @Override
    public void setDistanceBar(int value) {
        if (distanceBar != null) {
            // The left pin is fixed at 0, so a value of 50 sets the pins to 0 and 50.
            distanceBar.setRangePinsByValue(0, value);
            if (profilePresenter != null) {
                profilePresenter.updateDistanceBarText("" + value);
            }
        }
    }

    @Override
    public void initDI() {
        // The host activity must implement ProfileView, or the cast throws ClassCastException.
        DaggerProfileComponent.builder()
                .profileModule(new ProfileModule((ProfileView) getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public void initPresenter() {
        profilePresenter.setProfilePreferencesView(this);
    }

    @Override
    public void updateAgeRangeText(String minAge, String maxAge) {
        textAgeRange.setText(minAge + " - " + maxAge);
    }

    @Override
    public void updateDistanceBarText(String distance) {
        // The suffix follows the current unit; with km active, "25" becomes "25 km".
        if (distancePreferenceKm) {
            textDistanceBar.setText(distance + " km");
        } else {
            textDistanceBar.setText(distance + " miles");
        }
    }

    @Override
    public void setDistangeMetrics(String distanceMetrics) {
        // "M" selects miles and any other string selects kilometres. presenter true keeps the
        // loaded value from being written back. A null argument throws NullPointerException.
        if (distanceMetrics.equals("M")) {
            toggleMetrics(false, true);
        } else {
            toggleMetrics(true, true);
        }
    }

    @Override
    public void initShowMe() {
        // The order here defines the indexes used by setShowMe and by the selection listener.
        List<String> list = new ArrayList<>();
        list.add("Males");
        list.add("Females");
        list.add("Everyone");
        // The closed spinner uses the platform item layout, while the dropdown uses the app's
        // spinner_item.
        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list);

        itemsAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerShowMe.setAdapter(itemsAdapter);
    }

    @Override
    public void initShowMyProfileAs() {
        List<String> list = new ArrayList<>();
        list.add("Male");
        list.add("Female");
        list.add("Non-Binary");
        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list);

        itemsAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerShowMyProfileAs.setAdapter(itemsAdapter);
    }

    @Override
    public void setShowMe(String value) {
        // Logged on every call, before the value is matched.
        pushAnalytics("profileInBuckleChosen");

        // An unrecognised value leaves the selection as it was. A selection change fires the
        // listener from initUI, which sends the index back to the presenter.
        switch (value) {
            case "Males":
                spinnerShowMe.setSelection(0);
                break;
            case "Females":
                spinnerShowMe.setSelection(1);
                break;
            case "Everyone":
                spinnerShowMe.setSelection(2);
        }
    }

    @Override
    public void setShowMyProfile(String value) {
        pushAnalytics("profileBuckleWithChosen");

        // Uses the same mapping as setShowMe, against the initShowMyProfileAs order; unknown
        // values change nothing.
        switch (value) {
            case "Male":
                spinnerShowMyProfileAs.setSelection(0);
                break;
            case "Female":
                spinnerShowMyProfileAs.setSelection(1);
                break;
            case "Non-Binary":
                spinnerShowMyProfileAs.setSelection(2);
        }
    }

    @Override
    public void pushAnalytics(String value) {
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.logEvent(value, null);
    }

    @Override
    public void pushInvitedAnalytics(String value, String id) {
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle payload = new Bundle();
        // The id is sent as the invited_person_id parameter of the event.
        payload.putString("invited_person_id", id);
        mFirebaseAnalytics.logEvent(value, payload);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }


}
