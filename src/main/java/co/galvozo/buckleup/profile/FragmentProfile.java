/*
 * Shows and edits the user's profile as the view half of ProfilePresenter. onCreateView binds the
 * views, injects the presenter, hands it this fragment and wires the clicks; most clicks only ask
 * the presenter, and the public methods here are what it can call back to fill fields, add chips,
 * open screens or toggle each service's card and connect button. Child screens answer through
 * onActivityResult by request code: edits and gallery refresh the fields, the picker reloads the
 * avatar, and the Pinterest and Spotify logins pass their tokens on. Instagram and Facebook logins
 * answer through their own callbacks.
 */
package co.galvozo.buckleup.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.profile.profile.DaggerProfileComponent;
import co.galvozo.buckleup.di.profile.profile.ProfileModule;
import co.galvozo.buckleup.models.spotify.User;
import co.galvozo.buckleup.models.utils.GalleryItem;
import co.galvozo.buckleup.models.utils.InstagramItem;
import co.galvozo.buckleup.models.utils.PinterestItem;
import co.galvozo.buckleup.models.utils.SpotifyItem;
import co.galvozo.buckleup.profile.adapter.GalleryRecyclerViewAdapter;
import co.galvozo.buckleup.profile.adapter.InstagramRecyclerViewAdapter;
import co.galvozo.buckleup.profile.adapter.PinterestRecyclerViewAdapter;
import co.galvozo.buckleup.profile.adapter.SpotifyRecyclerViewAdapter;
import co.galvozo.buckleup.profile.edit.EditProfileInfo;
import co.galvozo.buckleup.profile.gallery.ProfileGallery;
import co.galvozo.buckleup.profile.profile.ProfilePresenter;
import co.galvozo.buckleup.profile.profile.ProfileView;
import co.galvozo.buckleup.profile.select.SelectProfileImageGallery;
import co.galvozo.buckleup.profile.signup.PinterestLoginActivity;
import co.galvozo.buckleup.util.util.ImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.idk.objects.IGMedia;
import com.example.idk.widgets.InstagramLoginButton;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pinterest.android.pdk.PDKPin;
import com.spotify.sdk.android.authentication.AuthenticationClient;
import com.spotify.sdk.android.authentication.AuthenticationRequest;
import com.spotify.sdk.android.authentication.AuthenticationResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apmem.tools.layouts.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The user's own profile page: personal fields, avatar and gallery, gender and orientation,
 * interests, and the linked Facebook, Instagram, Pinterest and Spotify accounts. Everything goes
 * through the injected presenter, which calls back into this view.
 */
public class FragmentProfile extends Fragment implements ProfileFragmentView {

    /**
     * Request codes for startActivityForResult; onActivityResult tells the returning screen apart
     * by them, so each must stay distinct.
     */
    private static final int REQUEST_EDIT_PROFILE = 101;
    private static final int REQUEST_PROFILE_GALLERY = 102;
    private static final int REQUEST_SELECT_PROFILE_IMAGE = 103;
    private static final int REQUEST_PINTEREST_LOGIN = 104;
    private static final int REQUEST_SPOTIFY_LOGIN = 105;
    /**
     * Result the callers of the profile screen read to refresh their menu picture.
     */
    private static final int RESULT_PROFILE_PICTURE_CHANGED = 2005;

    /**
     * Keys passed from each card's menu icon to showDisconnect, which picks the service to log out
     * by them.
     */
    private static final int SERVICE_INSTAGRAM = 0;
    private static final int SERVICE_PINTEREST = 1;
    private static final int SERVICE_SPOTIFY = 2;

    /**
     * Client id and redirect uri for the Spotify login request; the redirect has to be one the
     * Spotify app registration accepts, or the login comes back as an error.
     */
    private static final String SPOTIFY_CLIENT_ID = "YOUR_SPOTIFY_CLIENT_ID";
    private static final String SPOTIFY_REDIRECT_URI = "buckleup://spotify-callback";

    /**
     * Filled by DaggerProfileComponent in initDI; null until then, so initDI must run before
     * initPresenter and initUI.
     */
    @Inject
    ProfilePresenter profilePresenter;

    @BindView(R.id.nameAgeTextView)
    TextView nameAgeTextView;

    @BindView(R.id.jobTextView)
    TextView jobTextView;

    @BindView(R.id.residenceTextView)
    TextView residenceTextView;

    @BindView(R.id.editProfileFabFrameLayout)
    FloatingActionButton editProfileFabFrameLayout;

    @BindView(R.id.avatar)
    CircleImageView avatar;

    @BindView(R.id.pinterestSwitch)
    SwitchCompat pinterestSwitch;

    @BindView(R.id.spotifySwitch)
    SwitchCompat spotifySwitch;

    @BindView(R.id.instagramSwitch)
    SwitchCompat instagramSwitch;

    /**
     * Reports its changes to setVisibilityGenderPreference and is set from
     * setVisibilityGenderOrientation.
     */
    @BindView(R.id.switchGenderOrientationGenderVisibility)
    SwitchCompat switchGenderOrientationGenderVisibility;

    @BindView(R.id.cardPinterest)
    CardView pinterestCard;

    @BindView(R.id.cardInstagram)
    CardView cardInstagram;

    @BindView(R.id.cardSpotify)
    CardView cardSpotify;

    @BindView(R.id.cardLinks)
    CardView cardLinks;

    @BindView(R.id.titleAbout)
    TextView titleAbout;

    @BindView(R.id.textAbout)
    TextView textAbout;

    @BindView(R.id.interestsFlowLayout)
    FlowLayout interestsFlowLayout;

    @BindView(R.id.addInterestLayout)
    LinearLayout addInterestLayout;

    @BindView(R.id.connectFacebookButton)
    LoginButton connectFacebookButton;

    @BindView(R.id.connectPinterestButton)
    Button connectPinterestButton;

    @BindView(R.id.connectSpotifyButton)
    Button connectSpotifyButton;

    @BindView(R.id.connectInstagramButton)
    InstagramLoginButton instagramLoginButton;

    @BindView(R.id.menu_instagram_log_out)
    ImageView menuInstagram;

    @BindView(R.id.menu_pinterest_log_out)
    ImageView menuPinterest;

    @BindView(R.id.menu_spotify_log_out)
    ImageView menuSpotify;

    @BindView(R.id.spotifyRecyclerView)
    RecyclerView spotifyRecyclerView;

    @BindView(R.id.instagramRecyclerView)
    RecyclerView instagramRecyclerView;

    @BindView(R.id.galleryRecyclerView)
    RecyclerView galleryRecyclerView;

    @BindView(R.id.pinterestRecyclerView)
    RecyclerView pinterestRecyclerView;

    @BindView(R.id.edittext_onboarding_gender)
    EditText editTextOnboardingGender;

    @BindView(R.id.edittext_onboarding_orientation)
    EditText editTextOnboardingOrientation;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * The inflater from onCreateView, kept to inflate interest chips and dialog layouts later.
     */
    private LayoutInflater inflater;
    /**
     * Created in initLoginFacebook; onActivityResult passes every result to it so the Facebook SDK
     * can deliver its login result to the callback registered in makeLoginRequest.
     */
    private CallbackManager callbackManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.layout_fragment_profile, container, false);
        // Views are bound before initUI, which sets listeners on them.
        unbinder = ButterKnife.bind(this, view);
        this.inflater = inflater;

        // Sets the host activity's title each time the view is created; the toolbar helpers below
        // leave it untouched.
        getActivity().setTitle("Profile");

        // The order matters: initDI supplies profilePresenter, initPresenter gives it this view,
        // and only then can initUI ask it to load data that calls back into the view.
        initDI();
        initPresenter();
        initUI();
        return view;
    }

    @Override
    public void initDI() {
        // The host activity must implement ProfileView, or this cast throws ClassCastException.
        DaggerProfileComponent.builder()
                .profileModule(new ProfileModule((ProfileView) getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public void initPresenter() {
        // Lets the presenter call back into this fragment as its ProfileFragmentView.
        profilePresenter.setFragmentProfileView(this);
    }

    @Override
    public void initUI() {
        initGenderAndOrientation();
        // Loads the stored values through the presenter before any switch listener below exists.
        profilePresenter.loadAllPreferencesEdit();
        profilePresenter.setAvatar();
        // Facebook setup goes through the presenter; callbackManager is created only when
        // initLoginFacebook runs.
        profilePresenter.initiFacebookLogin();

        // The edit, avatar and add-interest clicks do nothing themselves; each asks the presenter,
        // and this fragment's start and show methods are what a presenter can call back to open
        // the screen or dialog.
        editProfileFabFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilePresenter.startEditProfileActivity();
            }
        });

        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilePresenter.startSelectProfileImageActivity();
            }
        });

        addInterestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilePresenter.showDialogAddInterest();
            }
        });

        connectPinterestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilePresenter.onLoginPinterest();
            }
        });

        connectSpotifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before the login screen opens, so the click counts even if
                // the login is abandoned.
                pushAnalytics("profileSpotifyConnectClicked");
                // Requests an access token directly (Type.TOKEN) with read access to private
                // playlists and the saved library.
                AuthenticationRequest request = new AuthenticationRequest.Builder(SPOTIFY_CLIENT_ID,
                        AuthenticationResponse.Type.TOKEN, SPOTIFY_REDIRECT_URI)
                        .setScopes(new String[]{"playlist-read-private", "user-library-read"})
                        .build();
                // The answer comes back through ProfileActivity.onActivityResult.
                AuthenticationClient.openLoginActivity(getActivity(), REQUEST_SPOTIFY_LOGIN, request);
            }
        });

        instagramLoginButton.setInstagramLoginCallback(new InstagramLoginButton.InstagramLoginCallback() {
            @Override
            public void onSuccess(String accessToken, ArrayList<IGMedia> media) {
                pushAnalytics("profileInstagramConnected");
                // The token is handed over first, then the media that came back with the same
                // login.
                profilePresenter.initInstagramLogin(accessToken);
                profilePresenter.updateInstagram(media);
            }

            @Override
            public void onError(String message) {
                // A failed login is only logged; the card and buttons stay as they were.
                Timber.e("Instagram login error " + message);
            }
        });

        // Each menu icon opens the same disconnect popup, told apart by its service key.
        menuInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisconnect(menuInstagram, SERVICE_INSTAGRAM);
            }
        });

        menuPinterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisconnect(menuPinterest, SERVICE_PINTEREST);
            }
        });

        menuSpotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisconnect(menuSpotify, SERVICE_SPOTIFY);
            }
        });

        // The stored values are shown first (loadAllPreferencesEdit), so these listeners only
        // report what the user changes.
        instagramSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                profilePresenter.setShowMyProfileStatusInstagram(isChecked);
            }
        });

        pinterestSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                profilePresenter.setShowMyProfilePinterest(isChecked);
            }
        });

        spotifySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                profilePresenter.setShowMyProfileStatusSpotify(isChecked);
            }
        });

        // Reports every check change to the presenter, including one made by
        // setVisibilityGenderOrientation once this listener exists.
        switchGenderOrientationGenderVisibility.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                profilePresenter.setVisibilityGenderPreference(isChecked);
            }
        });
    }

    private void initGenderAndOrientation() {
        // TYPE_NULL keeps the keyboard from opening, so a tap only opens the choice dialog and the
        // field is never typed into directly.
        editTextOnboardingGender.setInputType(InputType.TYPE_NULL);
        editTextOnboardingGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogChooseGender();
            }
        });

        editTextOnboardingOrientation.setInputType(InputType.TYPE_NULL);
        editTextOnboardingOrientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogChooseOrientation();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to the Facebook CallbackManager first, whatever the request
        // code; it has to exist by now, since it is created only in initLoginFacebook.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Edit and gallery fall through to the same refresh, and run it whatever the result
            // code, including a cancel.
            case REQUEST_EDIT_PROFILE:
            case REQUEST_PROFILE_GALLERY:
                profilePresenter.refreshFields();
                break;
            case REQUEST_SELECT_PROFILE_IMAGE:
                // The picker finishes without a result code, so the avatar is read again on every
                // return.
                profilePresenter.setAvatar();
                // Tells the host activity's caller that the picture may have changed, on every
                // return from the picker.
                getActivity().setResult(RESULT_PROFILE_PICTURE_CHANGED);
                break;
            case REQUEST_PINTEREST_LOGIN:
                // A cancelled or empty Pinterest login does nothing; on success the pins and
                // access code come from the extras user_pins and access_code.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<PDKPin> pins = data.getParcelableArrayListExtra("user_pins");
                    profilePresenter.onLoginSuccessPinterest(data.getStringExtra("access_code"), pins);
                }
                break;
            case REQUEST_SPOTIFY_LOGIN:
                // getResponse turns the result code and intent into an AuthenticationResponse,
                // which getUserDetailsSpotify sorts by type.
                getUserDetailsSpotify(AuthenticationClient.getResponse(resultCode, data));
                break;
        }
    }

    @Override
    public void getUserDetailsSpotify(AuthenticationResponse response) {
        // Only TOKEN changes state: the token is stored through the presenter before updateSpotify
        // runs. ERROR is logged, and any other type is ignored.
        switch (response.getType()) {
            case TOKEN:
                pushAnalytics("profileSpotifyConnected");
                profilePresenter.onLoginSuccessSpotify(response.getAccessToken());
                profilePresenter.updateSpotify();
                break;
            case ERROR:
                Timber.e("Spotify login error " + response.getError());
                break;
            default:
                break;
        }
    }

    @Override
    public void initLoginFacebook() {
        // A fresh CallbackManager replaces any earlier one, and the callback registered next is
        // attached to it.
        callbackManager = CallbackManager.Factory.create();
        connectFacebookButton.setReadPermissions(Arrays.asList("public_profile"));
        profilePresenter.makeLoginRequest();
    }

    @Override
    public void makeLoginRequest() {
        // Registers with LoginManager's shared instance; on success the LoginResult goes to the
        // presenter's addRealmUser, while cancel and error are only logged.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                pushAnalytics("profileFacebookConnected");
                // addRealmUser receives the whole LoginResult, access token included.
                profilePresenter.addRealmUser(loginResult);
            }

            @Override
            public void onCancel() {
                Timber.i("Facebook login cancelled");
            }

            @Override
            public void onError(FacebookException e) {
                Timber.e("Facebook login error " + e.toString());
            }
        });
    }

    @Override
    public void onLoginPinterest() {
        pushAnalytics("profilePinterestConnectClicked");
        // Its result comes back to onActivityResult under REQUEST_PINTEREST_LOGIN.
        startActivityForResult(new Intent(getActivity(), PinterestLoginActivity.class), REQUEST_PINTEREST_LOGIN);
    }

    // PinterestLoginActivity runs the Pinterest sign-in, profile and pins steps itself and hands
    // back the result, so the three steps below have nothing to do on this page.
    @Override
    public void proceedWithPinterest() {
    }

    @Override
    public void getPinterestMyPins() {
    }

    @Override
    public void getMePinterestUser() {
    }

    @Override
    public void initGalleryRecyclerView(ArrayList<GalleryItem> items) {
        // Each init method replaces the list's layout manager and adapter, so calling one again
        // swaps in the new items rather than appending; all four lists scroll horizontally.
        galleryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        galleryRecyclerView.setAdapter(new GalleryRecyclerViewAdapter(this, items));
    }

    @Override
    public void initInstagramRecyclerView(ArrayList<InstagramItem> items) {
        instagramRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        instagramRecyclerView.setAdapter(new InstagramRecyclerViewAdapter(this, items));
    }

    @Override
    public void initPinterestRecyclerView(ArrayList<PinterestItem> items) {
        pinterestRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        pinterestRecyclerView.setAdapter(new PinterestRecyclerViewAdapter(this, items));
    }

    @Override
    public void initSpotifyRecyclerView(ArrayList<SpotifyItem> items) {
        spotifyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        spotifyRecyclerView.setAdapter(new SpotifyRecyclerViewAdapter(this, items));
    }

    @Override
    public void showSpotifyUser(User user) {
        // Only logs the Spotify display name; nothing on screen changes.
        Timber.d("Spotify user " + user.displayName);
    }

    @Override
    public void hidePinterestButton() {
        // Hides only the button; cardLinks keeps its visibility until hideLinksCard.
        connectPinterestButton.setVisibility(View.GONE);
    }

    @Override
    public void showPinterestButton() {
        // cardLinks is made visible too, undoing any earlier hideLinksCard; every show button
        // method below does the same.
        cardLinks.setVisibility(View.VISIBLE);
        connectPinterestButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePinterestCard() {
        // Hiding a card does not touch its connect button; callers pair the two, as showDisconnect
        // does.
        pinterestCard.setVisibility(View.GONE);
    }

    @Override
    public void showPinterestCard() {
        pinterestCard.setVisibility(View.VISIBLE);
    }

    // The profile page has no Facebook card; Facebook visibility is set in ghost mode.
    @Override
    public void hideFacebookCard() {
    }

    @Override
    public void showFacebookCard() {
    }

    @Override
    public void setFacebookLoginVisibility() {
        // Always hides the Facebook connect button; it takes no argument.
        connectFacebookButton.setVisibility(View.GONE);
    }

    @Override
    public void showFacebookButton() {
        cardLinks.setVisibility(View.VISIBLE);
        connectFacebookButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideInstagramCard() {
        cardInstagram.setVisibility(View.GONE);
    }

    @Override
    public void showInstagramCard() {
        cardInstagram.setVisibility(View.VISIBLE);
    }

    @Override
    public void setInstagramButton() {
        // Hides the Instagram connect button, leaving cardLinks as it is.
        instagramLoginButton.setVisibility(View.GONE);
    }

    @Override
    public void showInstagramButton() {
        cardLinks.setVisibility(View.VISIBLE);
        instagramLoginButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSpotifyCard() {
        cardSpotify.setVisibility(View.GONE);
    }

    @Override
    public void showSpotifyCard() {
        cardSpotify.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSpotifyButton() {
        connectSpotifyButton.setVisibility(View.GONE);
    }

    @Override
    public void showSpotifyButton() {
        cardLinks.setVisibility(View.VISIBLE);
        connectSpotifyButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLinksCard() {
        // Hides the whole links card; a later show button call makes it visible again.
        cardLinks.setVisibility(View.GONE);
    }

    /**
     * Offers to disconnect one linked service from the menu icon on its card.
     */
    @Override
    public void showDisconnect(ImageView image, final int serviceName) {
        // The popup is anchored to the tapped icon and holds one item, so any click on it
        // disconnects.
        PopupMenu popup = new PopupMenu(getActivity(), image);
        popup.getMenu().add("Disconnect");
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // For each service: flag it logged out through the presenter, hide its card, show
                // its connect button, then log the event. An unknown key does nothing, yet the
                // click is still reported as handled.
                switch (serviceName) {
                    case SERVICE_INSTAGRAM:
                        profilePresenter.setRealmLogOutForUser(true);
                        hideInstagramCard();
                        showInstagramButton();
                        pushAnalytics("profileInstagramDisconnected");
                        break;
                    case SERVICE_PINTEREST:
                        profilePresenter.setRealmLogOutForUserPinterest(true);
                        hidePinterestCard();
                        showPinterestButton();
                        pushAnalytics("profilePinterestDisconnected");
                        break;
                    case SERVICE_SPOTIFY:
                        profilePresenter.setRealmLogOutForUserSpotify(true);
                        hideSpotifyCard();
                        showSpotifyButton();
                        pushAnalytics("profileSpotifyDisconnected");
                        break;
                }
                return true;
            }
        });
        popup.show();
    }

    @Override
    public void setShowMyProfileInstagram(boolean showMyProfile) {
        // If the presenter calls this after initUI has set the listener and the state changes, the
        // listener passes the new value to setShowMyProfileStatusInstagram.
        instagramSwitch.setChecked(showMyProfile);
    }

    @Override
    public void setShowMyProfilePinterest(boolean showMyProfile) {
        // Same as for Instagram: a state change here reaches setShowMyProfilePinterest through the
        // listener once it is set.
        pinterestSwitch.setChecked(showMyProfile);
    }

    @Override
    public void setShowMyProfileSpotify(boolean showMyProfile) {
        // A state change here reaches setShowMyProfileStatusSpotify through the listener once it
        // is set.
        spotifySwitch.setChecked(showMyProfile);
    }

    @Override
    public void setVisibilityGenderOrientation(boolean show) {
        // Like the service switches, a change here reaches setVisibilityGenderPreference once the
        // listener is set.
        switchGenderOrientationGenderVisibility.setChecked(show);
    }

    @Override
    public void setNameAndAge(String name, String lastName, String age, boolean show) {
        // With show true the line is name, space, lastName, comma, space, age, so first, last and
        // 29 give "first last, 29"; with show false it stops after the last name.
        if (show) {
            nameAgeTextView.setText(name + " " + lastName + ", " + age);
        } else {
            nameAgeTextView.setText(name + " " + lastName);
        }
    }

    @Override
    public void setJob(String job) {
        // Text is shown as given; a null value shows an empty field.
        jobTextView.setText(job);
    }

    @Override
    public void setResidence(String residence) {
        residenceTextView.setText(residence);
    }

    @Override
    public void setAbout(String about) {
        textAbout.setText(about);
    }

    @Override
    public void setAvatar(Uri avatarUri) {
        // Glide caches both the source and the resized image on disk (ALL) and shows the
        // placeholder until the load finishes.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder_proper_adapter);
        // Needs the fragment attached: Glide.with(getActivity()) ties the load to the activity's
        // lifecycle.
        Glide.with(getActivity()).load(avatarUri).apply(options).into(avatar);
    }

    @Override
    public void setGender(String gender) {
        // setGender and setGenderText do the same thing: both write the text field only.
        editTextOnboardingGender.setText(gender);
    }

    @Override
    public void setGenderText(String gender) {
        editTextOnboardingGender.setText(gender);
    }

    @Override
    public void setOrientation(String orientation) {
        // setOrientation and setOrientationText both just set the field's text.
        editTextOnboardingOrientation.setText(orientation);
    }

    @Override
    public void setOrientationText(String orientation) {
        editTextOnboardingOrientation.setText(orientation);
    }

    /**
     * Adds one interest chip at position id of the flow layout, before the "add" chip. A tap marks
     * the chip for removal, a second tap removes it.
     */
    @Override
    public void addInterestToLayout(String interest, boolean isEditing, int id) {
        // Inflated without a parent, so the layout params are set by hand below.
        final RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.interest_profile, null);
        TextView interestTextView = relativeLayout.findViewById(R.id.textview_profile_interest_text);
        interestTextView.setText(interest);
        // The delete icon starts hidden; toggleInterest uses its visibility to tell a first tap
        // from a second.
        relativeLayout.findViewById(R.id.interestDeleteIcon).setVisibility(View.GONE);

        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
                FlowLayout.LayoutParams.WRAP_CONTENT);
        // 5dp top and right margins, turned into pixels for the device's density.
        params.setMargins(0, (int) ImageUtils.dpToPx(getActivity(), 5), (int) ImageUtils.dpToPx(getActivity(), 5), 0);
        relativeLayout.setLayoutParams(params);

        // Without isEditing the chip gets no click listener and cannot be removed from here.
        if (isEditing) {
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the chip itself so toggleInterest can read its icon and text.
                    profilePresenter.toggleInterest(relativeLayout);
                }
            });
        }
        // The index is capped at the last existing position: with four children and id 6, min(6,
        // 3) puts the chip at index 3, ahead of the last child. With no children the index is -1,
        // which addView treats as appending.
        interestsFlowLayout.addView(relativeLayout, Math.min(id, interestsFlowLayout.getChildCount() - 1));
    }

    @Override
    public void toggleInterest(RelativeLayout view) {
        View deleteIcon = view.findViewById(R.id.interestDeleteIcon);
        if (deleteIcon.getVisibility() == View.VISIBLE) {
            // The interest is read back from the chip's text and passed to deleteInterest before
            // the view is removed.
            String interest = ((TextView) view.findViewById(R.id.textview_profile_interest_text)).getText().toString();
            profilePresenter.deleteInterest(interest);
            interestsFlowLayout.removeView(view);
            pushAnalytics("profileInterestDeleted");
        } else {
            deleteIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showToastInterests() {
        Toast.makeText(getActivity(), "You already have this interest", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialogAddInterest() {
        // A dialog needs a live activity window, so nothing is shown when the fragment is detached
        // or its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            AlertDialog.Builder addInterestDialog = new AlertDialog.Builder(
                    new ContextThemeWrapper(getActivity(), R.style.AlertDialog));
            View interestDialogView = inflater.inflate(R.layout.add_interest_dialog, null);
            addInterestDialog.setView(interestDialogView);

            final EditText et = interestDialogView.findViewById(R.id.interestEditText);

            addInterestDialog.setTitle("Add interest");
            addInterestDialog.setPositiveButton("Add", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Input is trimmed, so an entry of only spaces counts as empty and closes the
                    // dialog without adding anything.
                    String interest = et.getText().toString().trim();
                    if (interest.isEmpty()) {
                        return;
                    }
                    // A duplicate, as checkInterest reports it, only shows a toast. Otherwise the
                    // chip index is getInterestsSize() - 1, read after setInterest; if that raises
                    // the size from 3 to 4, the chip goes to index 3.
                    if (profilePresenter.checkInterest(interest)) {
                        showToastInterests();
                    } else {
                        profilePresenter.setInterest(interest);
                        addInterestToLayout(interest, true, profilePresenter.getInterestsSize() - 1);
                        pushAnalytics("profileInterestAdded");
                    }
                }
            });

            addInterestDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only records an analytics event.
                    pushAnalytics("profileInterestAddCancel");
                }
            });

            addInterestDialog.create().show();
        }
    }

    @Override
    public void showDialogChooseGender() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                    new ContextThemeWrapper(getActivity(), R.style.AlertDialog));
            View contentView = inflater.inflate(R.layout.gender_dialog, null);
            alertDialog.setView(contentView);

            final EditText dialogEdittextGender = contentView.findViewById(R.id.dialog_edittext_onboarding_gender);
            // The dialog starts from the current field text and accepts free typing with sentence
            // caps, so a value outside the six presets can be entered.
            dialogEdittextGender.setText(editTextOnboardingGender.getText().toString());
            dialogEdittextGender.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

            // Each preset label, when tapped, writes its fixed text into the dialog field; the
            // user still confirms with Done.
            setGenderClickListener(contentView, R.id.maleTextView, dialogEdittextGender);
            setGenderClickListener(contentView, R.id.femaleTextView, dialogEdittextGender);
            setGenderClickListener(contentView, R.id.fluidTextView, dialogEdittextGender);
            setGenderClickListener(contentView, R.id.transMtoFTextView, dialogEdittextGender);
            setGenderClickListener(contentView, R.id.transFtoMTextView, dialogEdittextGender);
            setGenderClickListener(contentView, R.id.agenderTextView, dialogEdittextGender);

            // The title is coloured through an HTML font tag parsed by Html.fromHtml.
            alertDialog.setTitle(Html.fromHtml("<font color='#66ccff'>My Gender</font>"));
            alertDialog.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The field changes once the server has taken the new value (setGenderText).
                    profilePresenter.setGender(dialogEdittextGender.getText().toString());
                    // The event is logged on Done even when the text is unchanged.
                    pushAnalytics("profileGenderChanged");
                }
            });
            // Cancel has no listener: the dialog closes and nothing is sent.
            alertDialog.setNegativeButton("Cancel", null);
            alertDialog.create().show();
        }
    }

    @Override
    public void setGenderClickListener(View contentView, final int genderViewID, final EditText dialogEdittextGender) {
        contentView.findViewById(genderViewID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id captured for this listener picks the text; an id outside these six cases
                // leaves the field unchanged.
                switch (genderViewID) {
                    case R.id.maleTextView:
                        dialogEdittextGender.setText("Male");
                        break;
                    case R.id.femaleTextView:
                        dialogEdittextGender.setText("Female");
                        break;
                    case R.id.fluidTextView:
                        dialogEdittextGender.setText("Fluid");
                        break;
                    case R.id.transMtoFTextView:
                        dialogEdittextGender.setText("Trans (Male to Female)");
                        break;
                    case R.id.transFtoMTextView:
                        dialogEdittextGender.setText("Trans (Female to Male)");
                        break;
                    case R.id.agenderTextView:
                        dialogEdittextGender.setText("Agender");
                        break;
                }
            }
        });
    }

    @Override
    public void showDialogChooseOrientation() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                    new ContextThemeWrapper(getActivity(), R.style.AlertDialog));
            View contentView = inflater.inflate(R.layout.orientation_dialog, null);
            alertDialog.setView(contentView);

            final EditText dialogEdittextOrientation = contentView.findViewById(R.id.dialog_edittext_onboarding_orientation);
            // Starts from the current orientation text and allows free typing, as the gender
            // dialog does.
            dialogEdittextOrientation.setText(editTextOnboardingOrientation.getText().toString());
            dialogEdittextOrientation.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

            setOrientationClickListener(contentView, R.id.heterosexualTextView, dialogEdittextOrientation);
            setOrientationClickListener(contentView, R.id.bisexualTextView, dialogEdittextOrientation);
            setOrientationClickListener(contentView, R.id.lesbianTextView, dialogEdittextOrientation);
            setOrientationClickListener(contentView, R.id.gayTextView, dialogEdittextOrientation);
            setOrientationClickListener(contentView, R.id.sapiosexualTextView, dialogEdittextOrientation);
            setOrientationClickListener(contentView, R.id.asexualTextView, dialogEdittextOrientation);

            alertDialog.setTitle(Html.fromHtml("<font color='#66ccff'>My Sexual Preference</font>"));
            alertDialog.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The field changes once the server has taken the new value
                    // (setOrientationText).
                    profilePresenter.setOrientation(dialogEdittextOrientation.getText().toString());
                    // Like gender, this logs on Done, changed or not.
                    pushAnalytics("profileOrientationChanged");
                }
            });
            // Cancel closes without sending.
            alertDialog.setNegativeButton("Cancel", null);
            alertDialog.create().show();
        }
    }

    @Override
    public void setOrientationClickListener(View contentView, final int orientationViewID, final EditText dialogEdittextOrientation) {
        contentView.findViewById(orientationViewID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as setGenderClickListener: the captured id selects the preset text,
                // and other ids do nothing.
                switch (orientationViewID) {
                    case R.id.heterosexualTextView:
                        dialogEdittextOrientation.setText("Heterosexual");
                        break;
                    case R.id.bisexualTextView:
                        dialogEdittextOrientation.setText("Bisexual");
                        break;
                    case R.id.lesbianTextView:
                        dialogEdittextOrientation.setText("Lesbian");
                        break;
                    case R.id.gayTextView:
                        dialogEdittextOrientation.setText("Gay");
                        break;
                    case R.id.sapiosexualTextView:
                        dialogEdittextOrientation.setText("Sapiosexual");
                        break;
                    case R.id.asexualTextView:
                        dialogEdittextOrientation.setText("Asexual");
                        break;
                }
            }
        });
    }

    /**
     * Shown when the gender could not be sent; the button sends the same gender again.
     */
    @Override
    public void showDialogCustomMessageGender(final String gender, String message, String buttonText) {
        // The title is fixed here; message and button text come from the caller.
        showRetryDialog("Gender not saved", message, buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                profilePresenter.setGender(gender);
            }
        });
    }

    /**
     * Shown when the orientation could not be sent; the button sends the same orientation again.
     */
    @Override
    public void showDialogCustomMessageOrientation(final String orientation, String message, String buttonText) {
        // Built the same way as the gender retry, with its own title.
        showRetryDialog("Orientation not saved", message, buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                profilePresenter.setOrientation(orientation);
            }
        });
    }

    private void showRetryDialog(String title, String message, String buttonText, DialogInterface.OnClickListener retry) {
        // Returns quietly when no live activity can host the dialog.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        AlertDialog.Builder retryDialog = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.AlertDialog));
        // Reuses the add_interest_dialog_text layout; the message goes into its
        // deleteAccountTextViewInfo text view.
        View dialogView = inflater.inflate(R.layout.add_interest_dialog_text, null);
        retryDialog.setView(dialogView);
        ((TextView) dialogView.findViewById(R.id.deleteAccountTextViewInfo)).setText(message);
        retryDialog.setTitle(title);
        retryDialog.setPositiveButton(buttonText, retry);
        // CANCEL has no listener, so it only closes the dialog and nothing is resent.
        retryDialog.setNegativeButton("CANCEL", null);
        retryDialog.create().show();
    }

    @Override
    public void startEditProfileActivity() {
        pushAnalytics("profileEditClicked");
        // Returns through onActivityResult, where REQUEST_EDIT_PROFILE triggers refreshFields.
        startActivityForResult(new Intent(getActivity(), EditProfileInfo.class), REQUEST_EDIT_PROFILE);
    }

    @Override
    public void startProfileGallery() {
        // Goes through the presenter rather than opening the gallery directly;
        // startProfileGalleryActivity below does the actual start.
        profilePresenter.startProfileGalleryActivity();
    }

    @Override
    public void startProfileGalleryActivity() {
        pushAnalytics("profileGalleryClicked");
        // On return, REQUEST_PROFILE_GALLERY shares the field refresh with the edit screen.
        startActivityForResult(new Intent(getActivity(), ProfileGallery.class), REQUEST_PROFILE_GALLERY);
    }

    @Override
    public void startSelectProfileImageActivity() {
        pushAnalytics("profileAvatarClicked");
        // On return the avatar is reloaded and the profile-picture result is set on the activity.
        startActivityForResult(new Intent(getActivity(), SelectProfileImageGallery.class), REQUEST_SELECT_PROFILE_IMAGE);
    }

    // This page has no collapsing header, so the activity title stays as set in onCreateView.
    @Override
    public void handleToolbarTitleVisibility(float percentage) {
    }

    @Override
    public void setToolbarTitleVisibility(boolean isShown, int startDelay, int endDelay, int duration) {
    }

    @Override
    public void handleAlphaOnTitle(float percentage) {
    }

    @Override
    public void startAlphaAnimation(View view, long duration, int visibility) {
        // VISIBLE fades in from alpha 0 to 1; any other value fades out from 1 to 0.
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(duration);
        // setFillAfter keeps the final alpha after the animation ends; the view's own visibility
        // is never changed here, only how opaque it looks.
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }

    @Override
    public void pushAnalytics(String value) {
        Timber.d("BuckleUp Analytics");
        // Logs an event named by value with no parameters; Firebase accepts names of letters,
        // digits and underscores up to 40 characters, which the camelCase names used here meet.
        FirebaseAnalytics.getInstance(getActivity()).logEvent(value, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound view fields here; the fragment instance may outlive its
        // view, so any view call after this finds them null.
        unbinder.unbind();
    }
}
