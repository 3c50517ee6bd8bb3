/*
 * Connects each view field of MatchedProfileActivity to the view with its layout id, and later
 * disconnects them. The constructor looks up every id under a root view, checks that the view
 * exists and has the expected class, and writes it into the activity's package-visible field.
 * unbind drops the held activity reference and sets every one of those fields back to null. One
 * binding object serves exactly one bind and one unbind.
 */
package co.galvozo.buckleup.match.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import me.relex.circleindicator.CircleIndicator;

import org.apmem.tools.layouts.FlowLayout;

public class MatchedProfileActivity_ViewBinding implements Unbinder {
  private MatchedProfileActivity target;

  @UiThread
  public MatchedProfileActivity_ViewBinding(MatchedProfileActivity target) {
    // The one-argument form searches the window's decor view, so any view in the activity's whole
    // content tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchedProfileActivity_ViewBinding(MatchedProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the layout or its view has
    // another class. A layout change that drops one of these ids therefore fails in onCreate
    // instead of leaving a null field.
    target.backArrowLayout = Utils.findRequiredViewAsType(source, R.id.backArrowLayout, "field 'backArrowLayout'", RelativeLayout.class);
    target.textviewNameAge = Utils.findRequiredViewAsType(source, R.id.textviewNameAge, "field 'textviewNameAge'", TextView.class);
    target.textviewWork = Utils.findRequiredViewAsType(source, R.id.textviewWork, "field 'textviewWork'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.textLocation, "field 'textLocation'", TextView.class);
    target.interestSize = Utils.findRequiredViewAsType(source, R.id.interestSize, "field 'interestSize'", TextView.class);
    target.friendsText = Utils.findRequiredViewAsType(source, R.id.friendsText, "field 'friendsText'", TextView.class);
    // Field picturesPager is tied to id pagera; the names differ, so renaming either side means
    // updating this line to match.
    target.picturesPager = Utils.findRequiredViewAsType(source, R.id.pagera, "field 'picturesPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
    target.menu_icon = Utils.findRequiredViewAsType(source, R.id.moreIcon, "field 'menu_icon'", ImageView.class);
    target.orientationGenderTextView = Utils.findRequiredViewAsType(source, R.id.orientationGenderTextView, "field 'orientationGenderTextView'", TextView.class);
    target.jobTextView = Utils.findRequiredViewAsType(source, R.id.jobTextView, "field 'jobTextView'", TextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.locationTextView, "field 'locationTextView'", TextView.class);
    target.textAbout = Utils.findRequiredViewAsType(source, R.id.textAbout, "field 'textAbout'", TextView.class);
    target.cardInstagram = Utils.findRequiredViewAsType(source, R.id.cardInstagram, "field 'cardInstagram'", CardView.class);
    target.instagramRecyclerView = Utils.findRequiredViewAsType(source, R.id.instagramRecyclerView, "field 'instagramRecyclerView'", RecyclerView.class);
    target.cardSpotify = Utils.findRequiredViewAsType(source, R.id.cardSpotify, "field 'cardSpotify'", CardView.class);
    target.spotifyRecyclerView = Utils.findRequiredViewAsType(source, R.id.spotifyRecyclerView, "field 'spotifyRecyclerView'", RecyclerView.class);
    target.cardPinterest = Utils.findRequiredViewAsType(source, R.id.cardPinterest, "field 'cardPinterest'", CardView.class);
    target.pinterestRecyclerView = Utils.findRequiredViewAsType(source, R.id.pinterestRecyclerView, "field 'pinterestRecyclerView'", RecyclerView.class);
    target.interestsFlowLayout = Utils.findRequiredViewAsType(source, R.id.interestsFlowLayout, "field 'interestsFlowLayout'", FlowLayout.class);
    target.trip = Utils.findRequiredViewAsType(source, R.id.trip, "field 'trip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchedProfileActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object holds no reference to the activity afterwards.
    this.target = null;

    // After these assignments, activity code that reads a view field gets null, which the recycler
    // null checks in the activity allow for.
    target.backArrowLayout = null;
    target.textviewNameAge = null;
    target.textviewWork = null;
    target.textLocation = null;
    target.interestSize = null;
    target.friendsText = null;
    target.picturesPager = null;
    target.circleIndicator = null;
    target.menu_icon = null;
    target.orientationGenderTextView = null;
    target.jobTextView = null;
    target.locationTextView = null;
    target.textAbout = null;
    target.cardInstagram = null;
    target.instagramRecyclerView = null;
    target.cardSpotify = null;
    target.spotifyRecyclerView = null;
    target.cardPinterest = null;
    target.pinterestRecyclerView = null;
    target.interestsFlowLayout = null;
    target.trip = null;
  }
}
