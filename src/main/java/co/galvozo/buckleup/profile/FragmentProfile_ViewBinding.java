/*
 * Connects the profile screen's name and job texts, avatar, switches, cards, connect buttons,
 * log-out menu icons, four recycler lists and the onboarding gender and orientation inputs to
 * fields of a FragmentProfile, looking each one up by id in a root view. Construction fills all
 * thirty fields at once, so the layout passed as source must contain every listed id. Unbind sets
 * those same thirty fields back to null and may run only once.
 */
package co.galvozo.buckleup.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import com.example.idk.widgets.InstagramLoginButton;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apmem.tools.layouts.FlowLayout;

public class FragmentProfile_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and null afterwards, which is the only record
   * that the bindings were already cleared.
   */
  private FragmentProfile target;

  public FragmentProfile_ViewBinding(FragmentProfile target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // found view is not of the given class. A layout missing any of these ids therefore fails at
    // construction, and the quoted description names the field in the error.
    target.nameAgeTextView = Utils.findRequiredViewAsType(source, R.id.nameAgeTextView, "field 'nameAgeTextView'", TextView.class);
    target.jobTextView = Utils.findRequiredViewAsType(source, R.id.jobTextView, "field 'jobTextView'", TextView.class);
    target.residenceTextView = Utils.findRequiredViewAsType(source, R.id.residenceTextView, "field 'residenceTextView'", TextView.class);
    // The class argument is what the layout element at this id must be; here a
    // FloatingActionButton is required, and any other widget type at that id throws rather than
    // yielding null.
    target.editProfileFabFrameLayout = Utils.findRequiredViewAsType(source, R.id.editProfileFabFrameLayout, "field 'editProfileFabFrameLayout'", FloatingActionButton.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.pinterestSwitch = Utils.findRequiredViewAsType(source, R.id.pinterestSwitch, "field 'pinterestSwitch'", SwitchCompat.class);
    target.spotifySwitch = Utils.findRequiredViewAsType(source, R.id.spotifySwitch, "field 'spotifySwitch'", SwitchCompat.class);
    target.instagramSwitch = Utils.findRequiredViewAsType(source, R.id.instagramSwitch, "field 'instagramSwitch'", SwitchCompat.class);
    target.switchGenderOrientationGenderVisibility = Utils.findRequiredViewAsType(source, R.id.switchGenderOrientationGenderVisibility, "field 'switchGenderOrientationGenderVisibility'", SwitchCompat.class);
    // Some ids differ from their field names: pinterestCard comes from cardPinterest,
    // instagramLoginButton from connectInstagramButton, and the three menu icons from the
    // *_log_out ids. Renaming either side means editing both this lookup and the matching line in
    // unbind.
    target.pinterestCard = Utils.findRequiredViewAsType(source, R.id.cardPinterest, "field 'pinterestCard'", CardView.class);
    target.cardInstagram = Utils.findRequiredViewAsType(source, R.id.cardInstagram, "field 'cardInstagram'", CardView.class);
    target.cardSpotify = Utils.findRequiredViewAsType(source, R.id.cardSpotify, "field 'cardSpotify'", CardView.class);
    target.cardLinks = Utils.findRequiredViewAsType(source, R.id.cardLinks, "field 'cardLinks'", CardView.class);
    target.titleAbout = Utils.findRequiredViewAsType(source, R.id.titleAbout, "field 'titleAbout'", TextView.class);
    target.textAbout = Utils.findRequiredViewAsType(source, R.id.textAbout, "field 'textAbout'", TextView.class);
    target.interestsFlowLayout = Utils.findRequiredViewAsType(source, R.id.interestsFlowLayout, "field 'interestsFlowLayout'", FlowLayout.class);
    target.addInterestLayout = Utils.findRequiredViewAsType(source, R.id.addInterestLayout, "field 'addInterestLayout'", LinearLayout.class);
    // The Facebook and Instagram controls are bound as their specific login-button classes, while
    // the Pinterest and Spotify ones are plain Buttons, so changing an element's type in the
    // layout requires changing the class here too.
    target.connectFacebookButton = Utils.findRequiredViewAsType(source, R.id.connectFacebookButton, "field 'connectFacebookButton'", LoginButton.class);
    target.connectPinterestButton = Utils.findRequiredViewAsType(source, R.id.connectPinterestButton, "field 'connectPinterestButton'", Button.class);
    target.connectSpotifyButton = Utils.findRequiredViewAsType(source, R.id.connectSpotifyButton, "field 'connectSpotifyButton'", Button.class);
    target.instagramLoginButton = Utils.findRequiredViewAsType(source, R.id.connectInstagramButton, "field 'instagramLoginButton'", InstagramLoginButton.class);
    target.menuInstagram = Utils.findRequiredViewAsType(source, R.id.menu_instagram_log_out, "field 'menuInstagram'", ImageView.class);
    target.menuPinterest = Utils.findRequiredViewAsType(source, R.id.menu_pinterest_log_out, "field 'menuPinterest'", ImageView.class);
    target.menuSpotify = Utils.findRequiredViewAsType(source, R.id.menu_spotify_log_out, "field 'menuSpotify'", ImageView.class);
    // The four RecyclerViews are only looked up here; this class sets no adapters or layout
    // managers on them.
    target.spotifyRecyclerView = Utils.findRequiredViewAsType(source, R.id.spotifyRecyclerView, "field 'spotifyRecyclerView'", RecyclerView.class);
    target.instagramRecyclerView = Utils.findRequiredViewAsType(source, R.id.instagramRecyclerView, "field 'instagramRecyclerView'", RecyclerView.class);
    target.galleryRecyclerView = Utils.findRequiredViewAsType(source, R.id.galleryRecyclerView, "field 'galleryRecyclerView'", RecyclerView.class);
    target.pinterestRecyclerView = Utils.findRequiredViewAsType(source, R.id.pinterestRecyclerView, "field 'pinterestRecyclerView'", RecyclerView.class);
    // These inputs are bound as EditText, so a plain TextView at either id would fail the type
    // check even though EditText extends TextView.
    target.editTextOnboardingGender = Utils.findRequiredViewAsType(source, R.id.edittext_onboarding_gender, "field 'editTextOnboardingGender'", EditText.class);
    target.editTextOnboardingOrientation = Utils.findRequiredViewAsType(source, R.id.edittext_onboarding_orientation, "field 'editTextOnboardingOrientation'", EditText.class);
  }

  @Override
  public void unbind() {
    FragmentProfile target = this.target;
    // Target is nulled before the fields, so a repeated call throws here instead of writing to an
    // already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old views, so they need not
    // outlive their hierarchy. After this, any use of these fields from FragmentProfile sees null
    // until a new binding is made.
    target.nameAgeTextView = null;
    target.jobTextView = null;
    target.residenceTextView = null;
    target.editProfileFabFrameLayout = null;
    target.avatar = null;
    target.pinterestSwitch = null;
    target.spotifySwitch = null;
    target.instagramSwitch = null;
    target.switchGenderOrientationGenderVisibility = null;
    target.pinterestCard = null;
    target.cardInstagram = null;
    target.cardSpotify = null;
    target.cardLinks = null;
    target.titleAbout = null;
    target.textAbout = null;
    target.interestsFlowLayout = null;
    target.addInterestLayout = null;
    target.connectFacebookButton = null;
    target.connectPinterestButton = null;
    target.connectSpotifyButton = null;
    target.instagramLoginButton = null;
    target.menuInstagram = null;
    target.menuPinterest = null;
    target.menuSpotify = null;
    target.spotifyRecyclerView = null;
    target.instagramRecyclerView = null;
    target.galleryRecyclerView = null;
    target.pinterestRecyclerView = null;
    target.editTextOnboardingGender = null;
    target.editTextOnboardingOrientation = null;
  }
}
