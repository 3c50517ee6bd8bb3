/*
 * Settings screen fragment with notification, visibility, sound and vibration switches, a
 * blocked-users entry and invite controls. onCreateView binds the views with ButterKnife, injects
 * the presenter with Dagger, registers itself with that presenter and then wires every bound
 * control. Stored values come back through setAllFields, and each switch change goes to a
 * presenter setter and is logged as a Firebase Analytics event. Contact invites share a Firebase
 * short dynamic link that is cached under "campaign_url" in the default SharedPreferences, so
 * later invites reuse it without a network call. The logout and delete confirm dialogs hand the
 * real work to the presenter.
 */
package co.galvozo.buckleup.profile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.profile.profile.DaggerProfileComponent;
import co.galvozo.buckleup.di.profile.profile.ProfileModule;
import co.galvozo.buckleup.profile.block.BlockActivity;
import co.galvozo.buckleup.profile.profile.ProfilePresenter;
import co.galvozo.buckleup.profile.profile.ProfileView;
import co.galvozo.buckleup.signup.FacebookLoginActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.login.LoginManager;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import mx.com.quiin.contactpicker.ui.ContactPickerActivity;

import timber.log.Timber;

public class FragmentSettings extends Fragment implements SettingsView {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. Releasing it
     * nulls every bound view field.
     */
    private Unbinder unbinder;

    @BindView(R.id.blockedButton)
    Button blockedButton;
    @BindView(R.id.visibilityMessage)
    Switch visibilityMessagesSwitch;
    @BindView(R.id.visibilityMapChatInvites)
    Switch visibilityMapChatInvitesSwitch;
    @BindView(R.id.visibilityNewMatches)
    Switch visibilityNewMatchesSwitch;
    @BindView(R.id.visibilityNearMe)
    Switch visibilityNearMeSwitch;
    @BindView(R.id.visibilityUpcomingTrips)
    Switch visibilityUpcomingTripsSwitch;
    @BindView(R.id.visibilitySound)
    Switch visibilityAppSounds;
    @BindView(R.id.visibilityVibration)
    Switch visibilityAppVibration;
    @BindView(R.id.invite_animation)
    LottieAnimationView invite_animation;
    @BindView(R.id.invite_contacts)
    Button invite_contacts;
    @BindView(R.id.invite_facebook)
    Button invite_facebook;

    /**
     * Set by initDI inside onCreateView; it stays null until then.
     */
    @Inject
    ProfilePresenter profilePresenter;


    public static final String LOCATION_ACCURACY_DIALOG = "location_accuracy_dialog";
    /**
     * Saved in onCreateView so the two confirm dialogs can inflate their content view. Opening
     * either dialog before the view exists would dereference a null inflater.
     */
    private LayoutInflater inflater;
    /**
     * Request code passed to ActivityCompat.requestPermissions when READ_CONTACTS is missing. The
     * request goes through the host activity, so the answer arrives in the activity's
     * onRequestPermissionsResult, not in this fragment.
     */
    private static final int READ_CONTACT_REQUEST = 1;
    /*Invitations request code*/
    private static final int REQUEST_INVITE = 1;

    /*Constants for contact picker*/
    public final static int REQUEST_CODE_PICK_CONTACT = 2;     // The request code
    private static final int PICK_CONTACT = 1;     // The request code

    /**
     * Request code for ContactPickerActivity launches. onActivityResult sends a RESULT_OK for it
     * to fetchContactFromLists.
     */
    private static final int CONTACT_PICKER_REQUEST = 2;
    /**
     * The recipient limit launchMultiplePhonePicker passes to the picker.
     */
    public static final int MAX_PICK_CONTACT = 10;


    public FragmentSettings() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false; the fragment framework attaches the returned view to
        // container itself.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.layout_fragment_profile_settings, container, false);
        // Binding must come before initUI, which dereferences every bound field.
        unbinder = ButterKnife.bind(this, view);
        this.inflater = inflater;
        getActivity().setTitle("Settings");
        // Order matters: initDI fills profilePresenter, initPresenter gives this fragment to it,
        // and only then can initUI call the presenter. Swapping them gives a NullPointerException.
        initDI();
        initPresenter();
        initUI();


        return view;
    }


    @Override
    public void setAllFields(final boolean messages, boolean matchInvites, boolean newMatches, boolean nearMe, boolean upcomingTrips, boolean appSounds, boolean appVibration) {
        // setChecked fires a switch's listener only when a listener is attached and the checked
        // state actually changes.
        visibilityMessagesSwitch.setChecked(messages);
        visibilityMapChatInvitesSwitch.setChecked(matchInvites);
        visibilityNewMatchesSwitch.setChecked(newMatches);
        visibilityNearMeSwitch.setChecked(nearMe);
        visibilityUpcomingTripsSwitch.setChecked(upcomingTrips);
        visibilityAppSounds.setChecked(appSounds);
        visibilityAppVibration.setChecked(appVibration);
    }

    @Override
    public void initUI() {

        // Loads the Lottie animation from the "invite.json" asset and loops it. It also serves as
        // a second invite button below.
        invite_animation.setAnimation("invite.json");
        invite_animation.loop(true);
        invite_animation.playAnimation();


        invite_animation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Disabling the tapped view stops repeated taps from starting parallel link
                // builds. proceedAfterLinkGenerated and handleLinkOffline make both invite
                // controls clickable again.
                view.setClickable(false);

                profilePresenter.inviteFromContacts();

                pushAnalytics("profileInviteContactClicked");
            }
        });
        // Same invite flow as the animation. Only the tapped view is disabled here, while the link
        // callbacks re-enable both.
        invite_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                view.setClickable(false);

                profilePresenter.inviteFromContacts();

                pushAnalytics("profileInviteContactClicked");
            }
        });


        blockedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain startActivity, not ForResult, so BlockActivity returns nothing to this
                // fragment.
                Intent intent = new Intent(getActivity(), BlockActivity.class);
                startActivity(intent);

                pushAnalytics("profileSettingsBlockedClicked");
            }
        });

        // This call runs before any switch listener is attached. If the presenter fills the
        // switches through setAllFields during this call, the restored values are not echoed back
        // to the presenter or to analytics as user changes.
        profilePresenter.loadAllPreferencesSettings();


        // Each listener below sends the new state to its own presenter setter, then logs one event
        // named after that setting. From here on, a programmatic setChecked that changes the state
        // also triggers them.
        visibilityMessagesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                profilePresenter.setUserMessages(isChecked);


                pushAnalytics("profileSettingsMessagesTicked");
            }
        });

        visibilityMapChatInvitesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                profilePresenter.setUserMatchInvites(isChecked);
                pushAnalytics("profileSettingsMatchInvitesTicked");
            }
        });

        visibilityNewMatchesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                profilePresenter.setUserNewMatches(isChecked);
                pushAnalytics("profileSettingsNewMatchesTicked");
            }
        });

        visibilityNearMeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                profilePresenter.setUserNearMe(isChecked);
                pushAnalytics("profileSettingsNearMeTicked");
            }
        });

        visibilityUpcomingTripsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                profilePresenter.setUpcomingTrips(isChecked);
                pushAnalytics("profileSettingsUpcomingTripsTicked");
            }
        });

        visibilityAppSounds.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                profilePresenter.setAppSounds(isChecked);
                pushAnalytics("profileSettingsAppSoundTicked");
            }
        });

        visibilityAppVibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                profilePresenter.setAppVibration(isChecked);
                pushAnalytics("profileSettingsAppVibrationTicked");
            }
        });

        // Only inviteFromFacebook is called. Unlike the contact invite, the button is not disabled
        // while it runs.
        invite_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                profilePresenter.inviteFromFacebook();

                pushAnalytics("profileFacebookInviteClicked");
            }
        });


    }


    /*
    Handles the results of the invitation and contact picker requests
    * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes with a case here are REQUEST_INVITE (1) and CONTACT_PICKER_REQUEST (2);
        // any other code falls through the switch untouched.
        switch (requestCode) {
            case REQUEST_INVITE:
                // A successful invite only records an analytics event; a cancelled one does
                // nothing.
                if (resultCode == Activity.RESULT_OK) {
                    pushAnalytics("profilePersonInvitedFirebase");
                }
                break;
            // This is the last case, so no break is needed. Any result other than RESULT_OK, such
            // as the user backing out, is ignored.
            case CONTACT_PICKER_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    fetchContactFromLists(data);
                }
        }

    }

    public void fetchAllSelectedUsers(Intent data) {
        Bundle extras = data.getExtras();
        String value = extras.getString("result");
        ArrayList<String> all = extras.getStringArrayList("result");
    }

    public void launchPhonePicker() {
        // Opens the system picker over ContactsContract.Contacts. The choice comes back to
        // onActivityResult under request code 1.
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);

        startActivityForResult(intent, 1);

    }

    public void launchMultiplePhonePicker() {
        // Resolved by action string, not by class, so it only works where some installed app
        // handles that action. Otherwise startActivityForResult throws ActivityNotFoundException.
        Intent intent = new Intent("intent.action.INTERACTION_TOPMENU");
        intent.putExtra("additional", "phone-multi");
        intent.putExtra("maxRecipientCount", MAX_PICK_CONTACT);    //input your limitation recipient
        intent.putExtra("FromMMS", true);
        startActivityForResult(intent, 2);
    }

    /**
     * Expects the Intent returned by a contact pick, whose data Uri points at a single contact
     * row. The query asks for all columns with no selection.
     */
    public void fetchContactFromLists(Intent data) {
        Cursor c = null;
        String name = null;


        Uri uri = data.getData();
        c = getActivity().getContentResolver().query(uri, null, null, null, null);
        if (c != null) {
            try {
                // moveToFirst returns false on an empty cursor, and name then stays null.
                if (c.moveToFirst()) {


                    name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                }
            } finally {
                // Closing in finally releases the cursor even if reading the column throws.
                c.close();
            }
        }
    }

    /**
     * Opens ContactPickerActivity only when READ_CONTACTS is already granted. Otherwise this call
     * just asks for the permission and opens nothing.
     */
    public void fetchUsersByAllTypeOfCOnnection() {
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_CONTACTS);

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(getActivity(), ContactPickerActivity.class);

            startActivityForResult(intent, CONTACT_PICKER_REQUEST);

        } else {
            // Because the activity is passed in, the grant or denial is reported to the activity
            // rather than to this fragment.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_CONTACTS},
                    READ_CONTACT_REQUEST);
        }
    }

    public void fetchUsersByEmailOnly() {
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_CONTACTS);

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(getActivity(), ContactPickerActivity.class);

            // The single element is bound to the one '?' in the selection string. Only rows whose
            // mimetype equals the e-mail item type match.
            String[] email_id = new String[]{ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE};


            // Restrict the picker to contacts' e-mail entries
            intent.putExtra("CP_EXTRA_SELECTION", "(mimetype=? " + ")");
            intent.putExtra("CP_EXTRA_SELECTION_ARGS", email_id);
            intent.putExtra("CP_EXTRA_HAS_CUSTOM_SELECTION_ARGS", true);
            startActivityForResult(intent, CONTACT_PICKER_REQUEST);
        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_CONTACTS},
                    READ_CONTACT_REQUEST);
        }
    }

    /*just send the all invited at once with email -intent*/
    public void sendInviteToAllInvited() {
        String[] TO = {"friend.one@mail.example", "friend.two@mail.example", "friend.three@mail.example"};
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setType("message/rfc822");

        // Arrays.toString gives "[a, b, c]". Stripping the brackets leaves "a, b, c", a
        // comma-separated recipient list for the mailto Uri.
        emailIntent.setData(Uri.parse("mailto:" + Arrays.toString(TO).replace("[", "").replace("]", "")));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "your subject");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "email content");

        // createChooser shows the app list every time instead of using a remembered default.
        startActivity(Intent.createChooser(emailIntent, "Send email..."));

    }


    @Override
    public void inviteFromContacts() {
        // Every contact invite uses this one fixed dynamic-link domain. setupDynamicLinkCustom
        // decides whether a new link is needed at all.
        setupDynamicLinkCustom("links.example");
    }

    @Override
    public void setupDynamicLinkCustom(String domain) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // A missing key yields the sentinel "none". Both this method and handleLinkOffline test
        // for it with contains.
        final String checkUrl = sharedPref.getString("campaign_url", "none");

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        // With no signed-in user nothing is shared, not even a cached link.
        if (firebaseUser != null) {

            // Worked case: the first invite finds "none" and builds a link. Once
            // proceedAfterLinkGenerated stores the short link, later invites take this branch and
            // share the cached link with no network call.
            if (!checkUrl.contains("none")) {
                handleLinkOffline(checkUrl);
            } else {

                proceedDynamicLinking(domain, sharedPref, checkUrl, firebaseUser);

            }
        }

    }

    @Override
    public void proceedDynamicLinking(String domain, final SharedPreferences sharedPref, final String checkUrl, FirebaseUser firebaseUser) {
        // Builds a long link with Android parameters (minimum version 53 plus a fallback URL), iOS
        // parameters, analytics parameters and social preview text. The analytics source is the
        // signed-in user's uid. Firebase then shortens the link asynchronously and reports back
        // through the two listeners below.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://dating-app.example/"))
                .setDynamicLinkDomain(domain)

                // Open links with this app on Android
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("co.galvozo.buckleup")
                                .setMinimumVersion(53)
                                .setFallbackUrl(Uri.parse("https://links.example/invite"))
                                .build())

                // Open links with the app on iOS
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.galvozo")
                        .setAppStoreId("APP_STORE_ID")
                        .setCustomScheme("com.galvozo")
                        .setMinimumVersion("2.0.2")
                        .setFallbackUrl(Uri.parse("https://links.example/invite"))
                        .build())
                .setGoogleAnalyticsParameters(new DynamicLink.GoogleAnalyticsParameters.Builder().
                        setSource(firebaseUser.getUid())
                        .setMedium("android")
                        .setCampaign("commuters-club")
                        .build())

                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle("Win a Year’s London Travel Card Worth £2492 (or £2.5k)")
                        .setDescription("BuckleUp is a dating app that also works offline (w/o Wi-fi or 4G) underground & In-Flight. Safely & discreetly match &chat with those nearby, be that the girl opposite you on the tube or the guy from your local coffee shop.")
                        .build())
                .buildShortDynamicLink()
                .addOnCompleteListener(getActivity(), new OnCompleteListener<ShortDynamicLink>() {
                    // Both listeners are registered with getActivity(), so the Tasks API removes
                    // them when the activity stops, and they then never run.
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        // The complete listener also runs for failed tasks; those are left to the
                        // failure listener. Nothing is done once the view has been destroyed.
                        if (invite_animation != null && (task.isSuccessful() || task.isCanceled())) {
                            // A cancelled task also reaches proceedAfterLinkGenerated, which
                            // passes it on to handleLinkOffline.
                            proceedAfterLinkGenerated(task, sharedPref, checkUrl);
                        }
                    }
                })
                .addOnFailureListener(getActivity(), new OnFailureListener() {

                    @Override
                    public void onFailure(@NonNull Exception e) {

                        // When reached from setupDynamicLinkCustom, checkUrl is "none" here, so
                        // the user sees the no-connection toast.
                        if (invite_animation != null) {
                            handleLinkOffline(checkUrl);
                        }

                        // This log runs even after the view is gone, because only the fallback is
                        // guarded.
                        Timber.d("MODA ERROR: " + e.getCause() + " : " + e.getMessage());
                    }
                });
    }

    @Override
    public void proceedAfterLinkGenerated(Task<ShortDynamicLink> task, SharedPreferences sharedPref, String checkUrl) {
        if (task.isSuccessful()) {
            // Short link created
            invite_animation.setClickable(true);
            // Both invite controls are unlocked before the chooser opens, undoing the lock set by
            // the invite tap.
            invite_contacts.setClickable(true);

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text is the localized invitation_message, one space, then the short link
            // Uri.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invitation_message) + " " + task.getResult().getShortLink());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Invite with"));
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("campaign_url", task.getResult().getShortLink().toString());
            // commit writes synchronously. Once the link is stored, later setupDynamicLinkCustom
            // calls skip link building entirely.
            editor.commit();

        } else {
            // Reached only for a cancelled task. When the call came from setupDynamicLinkCustom,
            // checkUrl is "none", so this ends in the error toast.
            handleLinkOffline(checkUrl);
        }
    }

    @Override
    public void handleLinkOffline(String checkUrl) {

        // Both branches restore clickability first, so the invite controls never stay locked once
        // this runs.
        if (!checkUrl.contains("none")) {
            invite_animation.setClickable(true);
            invite_contacts.setClickable(true);

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invitation_message) + " " + checkUrl);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Invite with"));

        } else {
            invite_animation.setClickable(true);
            invite_contacts.setClickable(true);

            // This message is shown whenever no link is cached, whatever made link building fail.
            Toasty.error(getActivity(), "No internet connection, please try again later.").show();
        }
    }

    @Override
    public void inviteFriendsFacebook() {
        // When AppInviteDialog.canShow() is false, the method does nothing at all.
        if (AppInviteDialog.canShow()) {
            AppInviteContent content = new AppInviteContent.Builder()
                    .setApplinkUrl("https://applinks.example/invite")
                    .setPreviewImageUrl("http://images.example/images/transitionlogo.png")
                    .build();
            AppInviteDialog.show(this, content);
        }

    }

    @Override
    public void showDialogCustomMessage(String message, String buttonTextDialog) {
        // Themed with R.style.AlertDialog through a ContextThemeWrapper. The content view reuses
        // the add_interest_dialog_text layout and its deleteAccountTextViewInfo text view for the
        // message.
        AlertDialog.Builder logOutDialogTransitions = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialog));
        // Inflated with a null parent, so the dialog supplies the layout params.
        View view = inflater.inflate(R.layout.add_interest_dialog_text,null);
        logOutDialogTransitions.setView(view);
        TextView infoText = (TextView) view.findViewById(R.id.deleteAccountTextViewInfo);
        infoText.setText(message);
        logOutDialogTransitions.setTitle("Are you sure?");
        logOutDialogTransitions.setPositiveButton(buttonTextDialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                pushAnalytics("profileSettingsLogOutConfirmed");

                // Order: the presenter cleans up first, then the Facebook and Firebase sessions
                // end, then the login screen replaces the host. Finishing the host keeps Back from
                // returning to the signed-out screen.
                profilePresenter.logOutProfileCompletely();
                LoginManager.getInstance().logOut();
                FirebaseAuth.getInstance().signOut();

                Intent i = new Intent(getActivity(), FacebookLoginActivity.class);
                getActivity().startActivity(i);
                getActivity().finish();
            }
        });

        // Cancel only records the event; the dialog dismisses itself.
        logOutDialogTransitions.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                pushAnalytics("profileSettingsLogOutCancel");
            }
        });
        logOutDialogTransitions.create().show();

    }

    @Override
    public void showDialogCustomMessageDelete(final String fireid ,String message, String buttonTextDialog) {
        // Built the same way as the logout dialog; only the title, the confirm action and the
        // events differ.
        AlertDialog.Builder logOutDialogTransitions = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialog));
        View view = inflater.inflate(R.layout.add_interest_dialog_text,null);
        logOutDialogTransitions.setView(view);
        TextView infoText = (TextView) view.findViewById(R.id.deleteAccountTextViewInfo);
        infoText.setText(message);
        logOutDialogTransitions.setTitle("Delete account?");
        logOutDialogTransitions.setPositiveButton(buttonTextDialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the presenter is called, with the captured fireid. Unlike logout, there is
                // no sign-out or navigation here.
                profilePresenter.removeProfileCompletely(fireid);

                pushAnalytics("profileSettingsDeleteConfirmed");

            }
        });

        logOutDialogTransitions.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                pushAnalytics("profileSettingsDeleteCancel");
            }
        });
        logOutDialogTransitions.create().show();

    }

    @Override
    public void initDI() {
        // The host activity must implement ProfileView, or the cast throws ClassCastException.
        // inject then fills profilePresenter.
        DaggerProfileComponent.builder()
                .profileModule(new ProfileModule((ProfileView) getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its settings view, which is how it reaches methods
        // such as setAllFields.
        profilePresenter.setSettingsProfileView(this);
    }

    @Override
    public void closeApplication() {
        // Same sign-out and navigation as the logout dialog, but without presenter cleanup or an
        // analytics event, and Firebase signs out before Facebook.
        FirebaseAuth.getInstance().signOut();
        LoginManager.getInstance().logOut();
        Intent i = new Intent(getActivity(), FacebookLoginActivity.class);
        getActivity().startActivity(i);
        getActivity().finish();
    }

    @Override
    public void pushAnalytics(String item) {
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // The null parameter bundle means only the event name is recorded.
        mFirebaseAnalytics.logEvent(item, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound views; the invite_animation null checks in the link callbacks depend on
        // this. A second unbind throws IllegalStateException.
        unbinder.unbind();
    }


}
