/*
 * Declares what a profile screen must provide. It covers init steps, and show and hide pairs for
 * the Spotify, Pinterest, Instagram and Facebook cards and buttons. It sets up one list per item
 * type from an ArrayList of that model, and drives the toolbar title from a float scroll
 * percentage. It also has setters for profile fields, and launchers for the dialogs and activities
 * that edit gender, orientation, interests and pictures. Nothing here holds state, and no call
 * order is fixed by the interface itself.
 */
package co.galvozo.buckleup.profile;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import co.galvozo.buckleup.models.spotify.User;
import co.galvozo.buckleup.models.utils.GalleryItem;
import co.galvozo.buckleup.models.utils.InstagramItem;
import co.galvozo.buckleup.models.utils.PinterestItem;
import co.galvozo.buckleup.models.utils.SpotifyItem;

import com.spotify.sdk.android.authentication.AuthenticationResponse;

import java.util.ArrayList;

public interface ProfileFragmentView {

    void initDI();

    void initPresenter();

    void initUI();

    void initPinterestRecyclerView(ArrayList<PinterestItem> items);

    void hidePinterestButton();

    void hidePinterestCard();

    void hideFacebookCard();

    void hideInstagramCard();

    void hideLinksCard();

    void hideSpotifyCard();

    void hideSpotifyButton();

    void showSpotifyUser(User user);

    void showSpotifyCard();

    void showPinterestCard();

    void showInstagramCard();

    void showFacebookCard();

    void showSpotifyButton();

    void showPinterestButton();

    void showInstagramButton();

    void showFacebookButton();

    void initSpotifyRecyclerView(ArrayList<SpotifyItem> items);

    void initInstagramRecyclerView(ArrayList<InstagramItem> items);

    void makeLoginRequest();

    void onLoginPinterest();

    void proceedWithPinterest();

    void getPinterestMyPins();

    void getMePinterestUser();

    void initGalleryRecyclerView(ArrayList<GalleryItem> items);

    void handleToolbarTitleVisibility(float percentage);

    /**
     * The two delays and the duration are ints, while startAlphaAnimation below takes its duration
     * as a long.
     */
    void setToolbarTitleVisibility(boolean isShown, int startDelay, int endDelay, int duration);

    void showDisconnect(ImageView image, int serviceName);

    void setShowMyProfileInstagram(boolean showMyProfile);

    void setShowMyProfilePinterest(boolean showMyProfile);

    void setShowMyProfileSpotify(boolean showMyProfile);

    void setVisibilityGenderOrientation(boolean show);

    void setFacebookLoginVisibility();

    void pushAnalytics(String analytic);

    void initLoginFacebook();

    /**
     * Receives the Spotify Android SDK AuthenticationResponse, so the caller hands over the result
     * of that SDK's login flow.
     */
    void getUserDetailsSpotify(AuthenticationResponse response);

    void setJob(String job);

    void setResidence(String residence);

    void setAbout(String about);

    void setAvatar(Uri avatar);

    /**
     * The age arrives as a String, not a number, together with a separate boolean flag.
     */
    void setNameAndAge(String name, String lastName, String age, boolean show);

    void setGender(String gender);

    /**
     * The editing flag and an int id travel with every interest string.
     */
    void addInterestToLayout(String interest, boolean isEditing, int id);

    void startEditProfileActivity();

    /**
     * FragmentProfile has a method of this name, and GalleryRecyclerViewAdapter calls it on every
     * gallery thumbnail tap.
     */
    void startProfileGallery();

    void startProfileGalleryActivity();

    void startSelectProfileImageActivity();

    /**
     * Takes the view to listen on, an int id and the EditText tied to the choice;
     * setOrientationClickListener below has the same shape.
     */
    void setGenderClickListener(View clickableView, int genderId, EditText genderEt);

    void setOrientationClickListener(View clickableView, int orientationId, EditText orientationEt);

    void setInstagramButton();

    void setOrientationText(String orientation);

    void showToastInterests();

    void showDialogAddInterest();

    void toggleInterest(RelativeLayout view);

    void showDialogCustomMessageOrientation(String title, String message, String hint);

    void startAlphaAnimation(View view, long duration, int visibility);

    void handleAlphaOnTitle(float percentage);

    void showDialogCustomMessageGender(String title, String message, String hint);

    void setGenderText(String gender);

    void showDialogChooseOrientation();

    void showDialogChooseGender();

    void setOrientation(String orientation);
}
