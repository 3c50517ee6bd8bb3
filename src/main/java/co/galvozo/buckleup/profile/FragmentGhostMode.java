/*
 * Runs the ghost-mode settings screen: a location-visibility switch, a location-accuracy seek bar
 * and a Facebook-visibility switch, each wired to the shared ProfilePresenter. onCreateView binds
 * the views, injects the presenter from the host activity's component, registers this fragment as
 * the presenter's ghost view and then runs initUI. initUI asks the presenter to load saved
 * settings and then attaches the listeners. User changes go out through those listeners to the
 * presenter, and the presenter pushes stored values back in through setLocationVisibility,
 * setLocationAccuracy and setShowMyProfileFacebook. The confirmation dialog stores its checkbox
 * state in the activity's private preferences.
 */
package co.galvozo.buckleup.profile;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.profile.profile.DaggerProfileComponent;
import co.galvozo.buckleup.di.profile.profile.ProfileModule;
import co.galvozo.buckleup.profile.profile.ProfilePresenter;
import co.galvozo.buckleup.profile.profile.ProfileView;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import timber.log.Timber;

public class FragmentGhostMode extends Fragment implements GhostModeView {

    @BindView(R.id.cardFacebook)
    CardView cardFacebook;

    @BindView(R.id.switchFacebookVisibility)
    SwitchCompat switchFacebookVisibility;

    @BindView(R.id.locationVisibility)
    SwitchCompat locationVisbility;

    @BindView(R.id.seekbar_location_accuracy)
    SeekBar seekBarLocationAccuracy;

    @Inject
    ProfilePresenter profilePresenter;

    private Unbinder unbinder;
    /**
     * Key in the activity's private SharedPreferences under which the dialog checkbox state is
     * saved when Proceed is pressed.
     */
    public static final String LOCATION_ACCURACY_DIALOG = "location_accuracy_dialog";
    /**
     * Kept from onCreateView so showLocationVisibilityDialog can inflate its layout; that method
     * therefore needs onCreateView to have run first.
     */
    private LayoutInflater inflater;

    @BindView(R.id.icon_ghost_mode)
    ImageView iconGhostMode;

    @BindView(R.id.icon_facebook_ghost_mode)
    ImageView iconFacebookGhostMode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.layout_fragment_profile_ghost, container, false);
        // Views must be bound before initUI, which attaches listeners to them.
        unbinder = ButterKnife.bind(this, view);
        this.inflater = inflater;

        getActivity().setTitle("Ghost Mode");
        // initDI must come before initPresenter and initUI, because both dereference
        // profilePresenter.
        initDI();
        initPresenter();
        initUI();
        return view;
    }

    @Override
    public void initUI() {
        // Runs before the listeners below exist, so view updates it makes synchronously do not
        // fire them. Later setChecked calls that change state do fire them, which sends the value
        // back to the presenter.
        profilePresenter.loadAllPreferencesGhostMode();


        // Unchecked shows the off icon and enables the accuracy bar; checked shows the on icon and
        // disables it. Both branches pass the new state to the presenter and hide the Facebook
        // card.
        locationVisbility.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    profilePresenter.setLocationVisibility(isChecked);
                    iconGhostMode.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ghost_ghostmode_off));
                    seekBarLocationAccuracy.setEnabled(true);
                    cardFacebook.setVisibility(View.GONE);
                } else {
                    profilePresenter.setLocationVisibility(isChecked);
                    iconGhostMode.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ghost_ghostmode_on));
                    seekBarLocationAccuracy.setEnabled(false);
                    cardFacebook.setVisibility(View.GONE);
                }
            }
        });

        seekBarLocationAccuracy.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Shifts the 0-based progress up by one, so progress 0 is sent as 1 and progress 4
                // as 5. The fromUser flag is not checked, so progress set from code also reaches
                // the presenter.
                profilePresenter.setLocationAccuracy(progress+1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        switchFacebookVisibility.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The new state is saved first, then the icon is swapped to match it.
                profilePresenter.setShowMyProfileStatus(isChecked);
                if (!isChecked) {
                    iconFacebookGhostMode.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ghost_facebook_off));
                } else {
                    iconFacebookGhostMode.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ghost_facebook_on));
                }
            }
        });
    }

    /**
     * Applies a stored Facebook-visibility value by setting the icon and then the switch. If the
     * state changes, setChecked fires the listener from initUI, which passes the value to
     * setShowMyProfileStatus again. An analytics event is logged on every call, whether or not
     * anything changed.
     */
    @Override
    public void setShowMyProfileFacebook(boolean enabled) {
        if (!enabled) {
            iconFacebookGhostMode.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ghost_facebook_off));
        } else {
            iconFacebookGhostMode.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ghost_facebook_on));
        }
        switchFacebookVisibility.setChecked(enabled);
        pushAnalytics("profileShowMyFacebookClicked");
    }

    @Override
    public void showLocationVisibilityDialog() {
        // The dialog takes its look from the AlertDialog style through a ContextThemeWrapper
        // around the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialog));

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        final View dialogView = inflater.inflate(R.layout.location_visibility_dialog, null);
        builder.setView(dialogView);
        builder.setTitle("Visibility");
        // AlertDialog.Builder.setOnDismissListener exists only from API 17, so older devices get
        // no dismiss handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Proceed disables the seek bar before the dialog dismisses. This therefore
                    // re-checks the switch only when the dialog closes some other way, such as
                    // Cancel or the back button.
                    if(seekBarLocationAccuracy.isEnabled()){
                        locationVisbility.setChecked(true);
                    }

                }
            });
        }

        builder.setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                pushAnalytics("profileLocationVisibilityDialogProceed");
                // commit writes synchronously, so the checkbox choice is on disk before the
                // presenter is told that visibility is off.
                SharedPreferences.Editor editor = getActivity().getPreferences(Context.MODE_PRIVATE).edit();
                CheckBox checkbox = (CheckBox) dialogView.findViewById(R.id.visibilityDialogCheckbox);
                editor.putBoolean(LOCATION_ACCURACY_DIALOG, checkbox.isChecked());
                editor.commit();
                profilePresenter.setLocationVisibility(false);
                seekBarLocationAccuracy.setEnabled(false);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                locationVisbility.setChecked(true);
                pushAnalytics("profileLocationVisibilityDialogCancel");

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void setLocationVisibility(boolean enabled) {
        // When the state changes, setChecked fires the listener from initUI. That listener repeats
        // the icon and seek-bar updates below and calls profilePresenter.setLocationVisibility
        // with the same value.
        locationVisbility.setChecked(enabled);
        if (!enabled) {
            iconGhostMode.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ghost_ghostmode_off));
            seekBarLocationAccuracy.setEnabled(true);
            cardFacebook.setVisibility(View.GONE);
            getActivity().setResult(300);
        } else {
            iconGhostMode.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ghost_ghostmode_on));
            seekBarLocationAccuracy.setEnabled(false);
            cardFacebook.setVisibility(View.GONE);
            getActivity().setResult(300);

        }
    }

    @Override
    public void setLocationAccuracy(int accuracy) {
        seekBarLocationAccuracy.setProgress(accuracy);
    }

    @Override
    public void initDI() {
        // The host activity must implement ProfileView, or the cast throws ClassCastException.
        // Injection fills profilePresenter.
        DaggerProfileComponent.builder()
                .profileModule(new ProfileModule((ProfileView) getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public void initPresenter() {
        // Registers this fragment so that the presenter's ghost-mode callbacks reach it.
        profilePresenter.setGhostView(this);
    }

    @Override
    public void pushAnalytics(String value) {
        Timber.d("BuckleUp Analytics");
        // Logs a Firebase event named by value, with no parameters.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.logEvent(value, null);
    }

    @Override
    public void hideFacebookCard() {
        cardFacebook.setVisibility(View.GONE);

    }

    @Override
    public void showFacebookCard() {
        cardFacebook.setVisibility(View.GONE);
    }

    @Override
    public void setFacebookLoginVisibility() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so any presenter callback into a view method after this
        // point finds null views. A second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
