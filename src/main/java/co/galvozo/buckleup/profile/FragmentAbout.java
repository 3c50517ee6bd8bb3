/*
 * Runs the profile About screen. onCreateView inflates the layout, binds the views with
 * ButterKnife, injects a ProfilePresenter through Dagger, registers this fragment on that
 * presenter and then wires click handlers for support, terms, team, data access, delete and
 * logout. That order matters: injection must fill profilePresenter before initPresenter uses it,
 * and binding must fill the views before initUI touches them. Each dialog method builds a themed
 * AlertDialog with the inflater saved in onCreateView. Logout and delete clicks go to the
 * presenter, and the confirm dialogs here end those flows with sign-out or account removal.
 */
package co.galvozo.buckleup.profile;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.profile.profile.DaggerProfileComponent;
import co.galvozo.buckleup.di.profile.profile.ProfileModule;
import co.galvozo.buckleup.profile.profile.ProfilePresenter;
import co.galvozo.buckleup.profile.profile.ProfileView;
import co.galvozo.buckleup.profile.team.TeamActivity;
import co.galvozo.buckleup.profile.terms.TermsActivity;
import co.galvozo.buckleup.walkthrough.WalkthroughActivity;

import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import javax.inject.Inject;

import timber.log.Timber;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.Support;
import zendesk.support.guide.HelpCenterActivity;

public class FragmentAbout extends Fragment implements AboutView {

    /**
     * Kept so that onDestroyView can clear the bound view fields.
     */
    private Unbinder unbinder;
    /**
     * Saved in onCreateView and reused by every dialog method, so those methods depend on
     * onCreateView having run first.
     */
    private LayoutInflater inflater;
    /**
     * initUI shows this as "Version " followed by the value, for example "Version 3.0.6".
     */
    private static final String VERSION_APP = "3.0.6";

    /**
     * Filled by FragmentAbout_MembersInjector during initDI and null until then. It is
     * package-private so that injector can assign it directly.
     */
    @Inject
    ProfilePresenter profilePresenter;

    /**
     * ButterKnife sets each bound field in bind and resets it to null in unbind, so none of them
     * can be used after onDestroyView.
     */
    @BindView(R.id.supportButton)
    Button supportButton;

    @BindView(R.id.termsButton)
    Button termButton;

    @BindView(R.id.logoutButton)
    Button logOut;

    @BindView(R.id.deleteAccountTextView)
    TextView deleteAccountTextView;

    @BindView(R.id.accessDataTextView)
    TextView accessDataTextView;

    @BindView(R.id.versionBuckleUpTextView)
    TextView versionBuckleUpTextView;

    @BindView(R.id.teamBuckleUpTextView)
    TextView teamBuckleUpTextView;

    @BindView(R.id.groupPicture)
    ImageView groupPicture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.layout_fragment_profile_about, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        this.inflater = inflater;

        getActivity().setTitle("About");

        // Injection must come before initPresenter, which calls profilePresenter.setAboutView.
        initDI();
        initPresenter();
        initUI();
        return rootView;
    }

    @Override
    public void initUI() {
        // The help center opens only when a user is signed in and has a display name. In any other
        // case the click does nothing.
        supportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

                if (firebaseUser != null && firebaseUser.getDisplayName() != null) {
                    // The signed-in user's display name becomes the name on an anonymous identity,
                    // and Support is initialised again on each click before the help center opens.
                    Identity identity = new AnonymousIdentity.Builder()
                            .withNameIdentifier(firebaseUser.getDisplayName())
                            .build();
                    Zendesk.INSTANCE.setIdentity(identity);

                    // Tell Zendesk SDK what Zendesk modules to use
                    Support.INSTANCE.init(Zendesk.INSTANCE);
                    HelpCenterActivity.builder()
                            .withContactUsButtonVisible(true)
                            .show(getActivity());
                }
            }
        });
        termButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent termActivity = new Intent(getActivity(), TermsActivity.class);
                startActivity(termActivity);
                pushAnalytics("profileSettingsTermsClicked");
            }
        });
        accessDataTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogAccessData();
            }
        });
        // The current user's uid goes to the presenter, and the analytics event is sent only when
        // a user is signed in.
        deleteAccountTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                if (firebaseUser != null) {
                    profilePresenter.showDeleteAccountDialog(firebaseUser.getUid());
                    pushAnalytics("profileSettingsDeleteClicked");
                }
            }
        });

        // Only the presenter is called here. The actual sign-out happens in
        // showDialogCustomMessage once the user confirms.
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilePresenter.showLogOutDialog();
                pushAnalytics("profileSettingsLogOutClicked");
            }
        });
        versionBuckleUpTextView.setText("Version " + VERSION_APP);
        teamBuckleUpTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent teamActivity = new Intent(getActivity(), TeamActivity.class);
                startActivity(teamActivity);
                pushAnalytics("profileTeamTextClicked");
            }
        });

        // Both the team text and the group picture lead to team content: the text opens
        // TeamActivity and the picture opens a web page.
        groupPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTeamPresentation();
            }
        });
    }

    /**
     * Starts an ACTION_VIEW intent for a fixed https URL, which the system passes to an app that
     * can open web links.
     */
    private void openTeamPresentation() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://team.example/team.html"));
        startActivity(i);
    }

    @Override
    public void showDialogCustomMessage(String message, String buttonText) {
        // This is the logout confirmation. Only the caller's text sets the message and the
        // positive label, while the title and CANCEL are fixed.
        AlertDialog.Builder confirmEndChallengeDialog = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.AlertDialog)
        );

        View dialogLogOutView = inflater.inflate(R.layout.add_interest_dialog_text, null);
        confirmEndChallengeDialog.setView(dialogLogOutView);

        TextView msg = (TextView) dialogLogOutView.findViewById(R.id.deleteAccountTextViewInfo);
        msg.setText(message);

        confirmEndChallengeDialog.setTitle("Are you sure?");
        confirmEndChallengeDialog.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Send Analytics
                pushAnalytics("profileSettingsLogOutConfirmed");

                // Clears the presenter's profile data, signs out of both the Facebook login and
                // Firebase, then swaps the host activity for the walkthrough.
                profilePresenter.logOutProfileCompletely();
                LoginManager.getInstance().logOut();
                FirebaseAuth.getInstance().signOut();

                // The result code 200 is set before finish so the activity that started the host
                // receives it.
                getActivity().setResult(200);
                Intent walkthroughActivity = new Intent(getActivity(), WalkthroughActivity.class);
                getActivity().startActivity(walkthroughActivity);
                getActivity().finish();
            }
        });

        confirmEndChallengeDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Send Analytics
                pushAnalytics("profileSettingsLogOutCancel");
            }
        });

        AlertDialog alertDialog = confirmEndChallengeDialog.create();
        alertDialog.show();
    }

    @Override
    public void showDialogCustomMessageDelete(final String fireId, String message, String buttonText) {
        AlertDialog.Builder confirmEndChallengeDialog = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.AlertDialog)
        );

        View dialogLogOutView = inflater.inflate(R.layout.add_interest_dialog_text, null);
        confirmEndChallengeDialog.setView(dialogLogOutView);
        TextView msg = (TextView) dialogLogOutView.findViewById(R.id.deleteAccountTextViewInfo);
        msg.setText(message);
        confirmEndChallengeDialog.setTitle("Delete account?");
        confirmEndChallengeDialog.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming only asks the presenter to remove the profile. Unlike logout, this
                // handler neither signs out nor leaves the screen.
                profilePresenter.removeProfileCompletely(fireId);

                pushAnalytics("profileSettingsDeleteConfirmed");
            }
        });

        confirmEndChallengeDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Send Analytics
                pushAnalytics("profileSettingsDeleteCancel");
            }
        });

        AlertDialog alertDialog = confirmEndChallengeDialog.create();
        alertDialog.show();
    }

    @Override
    public void initDI() {
        // The host activity is cast to ProfileView for ProfileModule, so hosting this fragment in
        // an activity that does not implement it throws ClassCastException.
        DaggerProfileComponent.builder()
                .profileModule(new ProfileModule((ProfileView) getActivity()))
                .build()
                .inject(this);
    }


    @Override
    public void showDialogAccessData() {
        // Skips the dialog entirely when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            AlertDialog.Builder addInterestDialog = new AlertDialog.Builder(
                    new ContextThemeWrapper(getActivity(), R.style.AlertDialog)
            );
            View interestDialogView = inflater.inflate(R.layout.access_data_dialog, null);
            addInterestDialog.setView(interestDialogView);

            final EditText et = (EditText) interestDialogView.findViewById(R.id.interestEditText);

            addInterestDialog.setTitle("Access to personal data");
            // Setting the Submit text gives the dialog a positive button. This empty handler never
            // runs once onSubmitDataDialog replaces that button's click listener.
            addInterestDialog.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            addInterestDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    pushAnalytics("profileInterestAddCancel");
                }
            });

            // The dialog must be shown before onSubmitDataDialog, because AlertDialog.getButton
            // returns null until the dialog has been shown.
            final AlertDialog alertDialog = addInterestDialog.create();
            alertDialog.show();

            // The positive button's listener is replaced so the dialog stays open on invalid input
            onSubmitDataDialog(interestDialogView, alertDialog);
        }
    }

    @Override
    public void changeEditTextUnderlineColor(EditText editTextView, int color) {

        // Makes the field visible and tints its underline with the given color resource id,
        // resolved against the host activity's resources.
        editTextView.setVisibility(View.VISIBLE);
        ViewCompat.setBackgroundTintList(editTextView, ColorStateList.valueOf(getActivity().getResources().getColor(color)));
    }

    @Override
    public void onSubmitDataDialog(final View dialogView, final AlertDialog alertDialog) {

        // Precondition: alertDialog is already showing, otherwise b is null and setOnClickListener
        // throws.
        Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

        // A plain View listener replaces the dialog's own button handling, so the dialog no longer
        // closes by itself and stays open until the check passes.
        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View onClick) {
                // The text is read again on each click and is not trimmed.
                String emailDefined = ((EditText) dialogView.findViewById(R.id.emailEdittext)).getText().toString();
                final RelativeLayout error_layout = (RelativeLayout) dialogView.findViewById(R.id.error_onboarding_name_layout);

                final TextView error_textview = (TextView) error_layout.findViewById(R.id.error_field_text);

                if (!emailDefined.isEmpty()) {
                    if (Patterns.EMAIL_ADDRESS.matcher(emailDefined).matches()) {
                        error_layout.setVisibility(View.GONE);
                        profilePresenter.accessPersonalData(emailDefined);
                        changeEditTextUnderlineColor(((EditText) dialogView.findViewById(R.id.emailEdittext)), R.color.backgroundColorOnBoardActivity);

                        alertDialog.dismiss();

                    } else {
                        error_layout.setVisibility(View.VISIBLE);
                        error_textview.setText("Invalid email address");
                        changeEditTextUnderlineColor(((EditText) dialogView.findViewById(R.id.emailEdittext)), R.color.matchBackground);
                    }
                } else {
                    error_layout.setVisibility(View.VISIBLE);
                    error_textview.setText("Required field");
                    changeEditTextUnderlineColor(((EditText) dialogView.findViewById(R.id.emailEdittext)), R.color.matchBackground);
                }

            }
        });
    }

    @Override
    public void showAlertDialogSubmitSuccess() {
        // This is an information-only dialog with a fixed title and a string resource as its
        // message. Ok simply closes it.
        AlertDialog.Builder confirmEndChallengeDialog = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.AlertDialog)
        );

        View dialogLogOutView = inflater.inflate(R.layout.add_interest_dialog_text, null);
        confirmEndChallengeDialog.setView(dialogLogOutView);

        TextView msg = (TextView) dialogLogOutView.findViewById(R.id.deleteAccountTextViewInfo);
        msg.setText(R.string.access_data_submit_dialog_success);

        confirmEndChallengeDialog.setTitle("Access to personal data");
        confirmEndChallengeDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog = confirmEndChallengeDialog.create();
        alertDialog.show();
    }

    @Override
    public void initPresenter() {
        // Gives the presenter a reference to this fragment so it can call back the AboutView
        // methods. profilePresenter must already be injected.
        profilePresenter.setAboutView(this);
    }

    @Override
    public void closeApplication() {
        // Signs out of Firebase and the Facebook login without the presenter cleanup that logout
        // does, then opens the walkthrough with FLAG_ACTIVITY_CLEAR_TOP and finishes the host with
        // result 200.
        FirebaseAuth.getInstance().signOut();
        LoginManager.getInstance().logOut();
        getActivity().setResult(200);
        Intent intent = new Intent(getActivity(), WalkthroughActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void pushAnalytics(String eventName) {
        Timber.d("BuckleUp Analytics");
        // Logs the event with no parameters. getActivity must be non-null here, so this should
        // only be called while the fragment is attached.
        FirebaseAnalytics.getInstance(getActivity()).logEvent(eventName, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null. Calling it a second time throws
        // IllegalStateException from the binding.
        unbinder.unbind();

    }
}
