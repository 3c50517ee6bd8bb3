/*
 * Shows a screen where the user reports another user they swiped on, and files the report as a
 * Zendesk support request. onCreate runs injection, then reads the reported user from the intent,
 * then binds views and sets up listeners. That order matters because initUI reads otherSwipedUser
 * and the button listener calls the injected presenter. The six reason checkboxes act as a single
 * choice, and checking one writes a subject and tags into the shared CreateRequest. Tapping Report
 * goes through the presenter back to report(), which checks the description, the network and
 * sign-in before proceedWithReport sends the typed text.
 */
package co.galvozo.buckleup.match.report;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.match.report.DaggerReportComponent;
import co.galvozo.buckleup.di.match.report.ReportModule;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.util.util.NetworkUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.Arrays;

import javax.inject.Inject;

import timber.log.Timber;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.CreateRequest;
import zendesk.support.Request;
import zendesk.support.RequestProvider;
import zendesk.support.Support;

public class ReportActivity extends AppCompatActivity implements ReportView {

    /**
     * Set by initDI; reportButton clicks go through it.
     */
    @Inject
    ReportPresenter reportPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.button_report)
    Button reportButton;
    @BindView(R.id.edittext_report)
    EditText editTextReport;
    /**
     * Error banner that checkRequiredField shows when the description is empty and that
     * clearErrorLayout hides again.
     */
    @BindView(R.id.error_report)
    RelativeLayout errorReport;
    /**
     * First of the six reason checkboxes; the listeners in initUI keep at most one of them
     * checked.
     */
    @BindView(R.id.abuse)
    CheckBox abuse;
    @BindView(R.id.nudity)
    CheckBox nudity;
    @BindView(R.id.spam)
    CheckBox spam;
    @BindView(R.id.fakeProfile)
    CheckBox fakeProfile;
    @BindView(R.id.scammer)
    CheckBox scammer;
    @BindView(R.id.otherm)
    CheckBox othermisc;
    /**
     * Person being reported, read from the "SwipeUser" intent extra; their names feed the toolbar
     * title and the request subject.
     */
    private SwipeUser otherSwipedUser;
    /**
     * Released in onDestroy to drop the view references that ButterKnife set.
     */
    private Unbinder unbinder;
    /**
     * One request per screen, created in initUI. validateReporting fills its subject and tags, and
     * proceedWithReport adds the description and sends it.
     */
    private CreateRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_report_activity);
        initDI();
        initUser();
        initUI();
    }

    @Override
    public void initDI() {
        // Builds the component with a module holding this activity and fills the @Inject field
        // reportPresenter; it must run before any click reaches reportButton.
        DaggerReportComponent.builder().reportModule(new ReportModule(this)).build().inject(this);
    }

    @Override
    public void initUser() {
        // initUI calls methods on this value without a null check, so the launching intent must
        // carry this extra.
        otherSwipedUser = getIntent().getParcelableExtra("SwipeUser");
    }

    @Override
    public void initUI() {
        // Must come before any view field is used; until then toolbar and the checkboxes are null.
        unbinder = ButterKnife.bind(this);

        // The title is set only when both names exist and the last name is non-empty, since
        // charAt(0) needs a character; otherwise the toolbar keeps its default title. Example:
        // first name Ana and last name ruiz give "Report Ana R. ", with the trailing space.
        if (otherSwipedUser.getFirstName() != null && otherSwipedUser.getLastName() != null
                && !otherSwipedUser.getLastName().isEmpty()) {
            char lastNameFirstLetter = Character.toUpperCase(otherSwipedUser.getLastName().charAt(0));
            toolbar.setTitle("Report " + otherSwipedUser.getFirstName() + " " + lastNameFirstLetter + ". ");
        }
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the previous line just installed the
        // toolbar; the up arrow it shows is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before the checkbox listeners, which write into it through validateReporting.
        request = new CreateRequest();
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In ReportPresenterImpl this call leads straight back into report() on this
                // activity.
                reportPresenter.report();
                pushAnalytics("matchReportButtonClicked");
            }
        });

        // All six listeners work the same way: every change logs an analytics event, and a check
        // clears the other five boxes and copies this box's label into the request. Clearing a
        // sibling fires that sibling's listener too, so one tap can log several events, but those
        // nested calls skip the isChecked branch.
        abuse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pushAnalytics("matchReportAbuseTackled");
                if (isChecked) {
                    nudity.setChecked(false);
                    spam.setChecked(false);
                    fakeProfile.setChecked(false);
                    scammer.setChecked(false);
                    othermisc.setChecked(false);

                    // The label becomes the subject prefix and a tag, so an empty label is not
                    // used. Unchecking a box leaves the earlier subject and tags in the request.
                    if (abuse.getText() != null && !abuse.getText().toString().isEmpty() && otherSwipedUser != null) {
                        validateReporting(abuse, otherSwipedUser);
                    }
                }
            }
        });

        nudity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pushAnalytics("matchReportNudityTackled");
                if (isChecked) {
                    abuse.setChecked(false);
                    spam.setChecked(false);
                    fakeProfile.setChecked(false);
                    scammer.setChecked(false);
                    othermisc.setChecked(false);

                    if (nudity.getText() != null && !nudity.getText().toString().isEmpty() && otherSwipedUser != null) {
                        validateReporting(nudity, otherSwipedUser);
                    }
                }
            }
        });

        spam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pushAnalytics("matchReportSpamTackled");
                if (isChecked) {
                    nudity.setChecked(false);
                    abuse.setChecked(false);
                    fakeProfile.setChecked(false);
                    scammer.setChecked(false);
                    othermisc.setChecked(false);

                    if (spam.getText() != null && !spam.getText().toString().isEmpty() && otherSwipedUser != null) {
                        validateReporting(spam, otherSwipedUser);
                    }
                }
            }
        });

        fakeProfile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pushAnalytics("matchReportFakeProfileTackled");
                if (isChecked) {
                    nudity.setChecked(false);
                    spam.setChecked(false);
                    abuse.setChecked(false);
                    scammer.setChecked(false);
                    othermisc.setChecked(false);

                    if (fakeProfile.getText() != null && !fakeProfile.getText().toString().isEmpty() && otherSwipedUser != null) {
                        validateReporting(fakeProfile, otherSwipedUser);
                    }
                }
            }
        });

        scammer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pushAnalytics("matchReportScammerTackled");
                if (isChecked) {
                    nudity.setChecked(false);
                    spam.setChecked(false);
                    fakeProfile.setChecked(false);
                    abuse.setChecked(false);
                    othermisc.setChecked(false);

                    if (scammer.getText() != null && !scammer.getText().toString().isEmpty() && otherSwipedUser != null) {
                        validateReporting(scammer, otherSwipedUser);
                    }
                }
            }
        });

        othermisc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pushAnalytics("matchReportOtherTackled");
                if (isChecked) {
                    nudity.setChecked(false);
                    spam.setChecked(false);
                    fakeProfile.setChecked(false);
                    abuse.setChecked(false);
                    scammer.setChecked(false);

                    if (othermisc.getText() != null && !othermisc.getText().toString().isEmpty() && otherSwipedUser != null) {
                        validateReporting(othermisc, otherSwipedUser);
                    }
                }
            }
        });
    }

    /**
     * Runs three checks in order: a non-empty description, then the network, then a signed-in
     * Firebase user with a display name. The button is made unclickable before sending, to block
     * repeat taps. It is made clickable again on each path that stops without sending.
     */
    @Override
    public void report() {
        if (checkRequiredField()) {
            if (NetworkUtils.isNetAvailable(this)) {

                if (reportButton != null) {
                    reportButton.setClickable(false);
                }

                FirebaseUser mFirebaseUser = FirebaseAuth.getInstance().getCurrentUser();

                // The display name becomes the name identifier of an anonymous identity, which is
                // set on Zendesk before the request provider is taken from Support.
                if (mFirebaseUser != null && mFirebaseUser.getDisplayName() != null) {
                    Identity identity = new AnonymousIdentity.Builder()
                            .withNameIdentifier(mFirebaseUser.getDisplayName())
                            .build();
                    Zendesk.INSTANCE.setIdentity(identity);
                    RequestProvider requestProvider = Support.INSTANCE.provider().requestProvider();
                    proceedWithReport(requestProvider);
                } else {
                    if (reportButton != null) {
                        reportButton.setClickable(true);
                    }
                    Toast.makeText(this, "Please sign in to send a report.", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (reportButton != null) {
                    reportButton.setClickable(true);
                }
                // The dialog's Retry button calls report() again, which runs all three checks once
                // more.
                showDialogNoInternet();
                pushAnalytics("matchReportNoInternetDialogPop");
            }
        }
    }

    /**
     * Sends the shared request with the current description. If no reason box was ever checked,
     * the request goes out with no subject or tags, since only validateReporting sets them.
     */
    @Override
    public void proceedWithReport(RequestProvider requestProvider) {
        if (request != null && editTextReport != null && editTextReport.getText() != null) {
            // report() has already rejected an empty description through checkRequiredField, so
            // this else branch is reached only when the method is called some other way.
            if (!editTextReport.getText().toString().isEmpty()) {
                request.setDescription(editTextReport.getText().toString());

                // The callbacks run later. Until one of them does, the button stays unclickable as
                // report() left it.
                requestProvider.createRequest(request, new ZendeskCallback<Request>() {
                    @Override
                    public void onSuccess(Request zendeskRequest) {
                        Toast.makeText(ReportActivity.this, "Your report has been submitted successfully.", Toast.LENGTH_SHORT).show();

                        if (reportButton != null) {
                            reportButton.setClickable(false);
                        }

                        // Finishing closes the screen on success; the button was made unclickable
                        // just before, so a second tap cannot send again while the activity
                        // closes.
                        ReportActivity.this.finish();
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {

                        // Made clickable again so the user can retry; the toast shows the reason
                        // text from the error response.
                        if (reportButton != null) {
                            reportButton.setClickable(true);
                        }

                        Toast.makeText(ReportActivity.this, "Please try again later: " + errorResponse.getReason(), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(this, "Please put some information that might help us solve your problem faster.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Writes the checked reason into the shared request. Example: a box labelled Spam for a user
     * named Ana Ruiz gives the subject "Spam - Ana Ruiz" and the tags [report, Spam]. The subject
     * is skipped if either name is null, but the tags are replaced on every call, so the last
     * checked box decides them.
     */
    @Override
    public void validateReporting(CheckBox reportCheckbox, SwipeUser otherSwipedUser) {
        if (otherSwipedUser.getFirstName() != null && otherSwipedUser.getLastName() != null) {
            request.setSubject(reportCheckbox.getText().toString() + " - " + otherSwipedUser.getFirstName() + " " + otherSwipedUser.getLastName());
        }
        request.setTags(Arrays.asList("report", reportCheckbox.getText().toString()));
    }

    /**
     * Hides any earlier error first, so the banner reflects only the current text. Whitespace-only
     * text counts as filled, because isEmpty does not trim.
     */
    @Override
    public boolean checkRequiredField() {

        clearErrorLayout();

        boolean isAllFieldValid = true;

        if (editTextReport.getText().toString().isEmpty()) {
            errorReport.setVisibility(View.VISIBLE);
            ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.matchBackground));
            ViewCompat.setBackgroundTintList(errorReport, colorStateList);
            isAllFieldValid = false;
        }
        return isAllFieldValid;
    }

    /**
     * Uses the add_interest_dialog_text layout only for its info text view; Cancel just logs an
     * event and lets the dialog close.
     */
    @Override
    public void showDialogNoInternet() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(this, R.style.AlertDialog));

        View mView = getLayoutInflater().inflate(R.layout.add_interest_dialog_text, null);
        alertDialogBuilder.setView(mView);
        TextView errorInfo = mView.findViewById(R.id.deleteAccountTextViewInfo);
        errorInfo.setText("Reporting requires your phone to be online. Check your internet connection or try again later.");
        alertDialogBuilder.setTitle("No internet connection");

        alertDialogBuilder.setPositiveButton("Retry",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        report();
                        pushAnalytics("matchReportNoConnectionDialogRetryClicked");
                    }
                });

        alertDialogBuilder.setNegativeButton("CANCEL",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        pushAnalytics("matchReportNoConnectionDialogCancel");
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Hides the banner and resets the description field's tint to the normal grey.
     */
    @Override
    public void clearErrorLayout() {
        ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.grey_report_screen));
        errorReport.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(editTextReport, colorStateList);
    }

    /**
     * The up arrow closes the screen; super is still called for every item, home included.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home: {
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs an event to Firebase Analytics.
     *
     * @param event is the name of the event to log.
     */
    public void pushAnalytics(String event) {
        Timber.d("BuckleUp Analytics");

        FirebaseAnalytics mFirebaseAnalytics;
        // Looked up again on each call instead of being kept in a field; events are logged with no
        // parameters.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(event, null);
    }

    /**
     * Unbinding nulls the view fields, and the presenter drops its view. A Zendesk callback that
     * arrives later finds reportButton null, which its null checks allow for.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        reportPresenter.onDestroy();
    }
}
