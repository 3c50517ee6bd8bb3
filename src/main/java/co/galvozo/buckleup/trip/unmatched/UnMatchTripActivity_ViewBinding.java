/*
 * Looks up each view of UnMatchTripActivity by its layout id and assigns it to the matching field
 * of that activity, and clears those same fields on unbind. The one-argument constructor searches
 * the window's decor view, while the two-argument one searches any root it is given. Every lookup
 * is required, so a missing id or a view of another class stops construction with an exception
 * whose message names the field. The fields hold views only between construction and unbind(), and
 * are null again afterwards.
 */
package co.galvozo.buckleup.trip.unmatched;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import me.relex.circleindicator.CircleIndicator;

import org.apmem.tools.layouts.FlowLayout;

public class UnMatchTripActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(); null afterwards marks this binding as spent.
   */
  private UnMatchTripActivity target;

  public UnMatchTripActivity_ViewBinding(UnMatchTripActivity target) {
    // Searches the activity window's root view, so the activity's content view must already be set
    // or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public UnMatchTripActivity_ViewBinding(UnMatchTripActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException naming the quoted field when the id is absent from
    // source or the view is not of the given class; fields are assigned in order, so a failure
    // leaves the earlier ones set.
    target.backArrowLayout = Utils.findRequiredViewAsType(source, R.id.backArrowLayout, "field 'backArrowLayout'", RelativeLayout.class);
    target.textviewNameAge = Utils.findRequiredViewAsType(source, R.id.textviewNameAge, "field 'textviewNameAge'", TextView.class);
    target.textviewWork = Utils.findRequiredViewAsType(source, R.id.textviewWork, "field 'textviewWork'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.textLocation, "field 'textLocation'", TextView.class);
    target.interestSize = Utils.findRequiredViewAsType(source, R.id.interestSize, "field 'interestSize'", TextView.class);
    target.friendsText = Utils.findRequiredViewAsType(source, R.id.friendsText, "field 'friendsText'", TextView.class);
    // Field name and layout id differ here, as they do for menu_icon, which is bound to moreIcon;
    // renaming either side means changing this mapping.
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
    target.inviteBtn = Utils.findRequiredViewAsType(source, R.id.invite_btn, "field 'inviteBtn'", ImageView.class);
    target.declineBtn = Utils.findRequiredViewAsType(source, R.id.decline_btn, "field 'declineBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    UnMatchTripActivity target = this.target;
    // A second unbind() finds target already null and fails here instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view hierarchy be collected even while this binding
    // object is still reachable.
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
    target.inviteBtn = null;
    target.declineBtn = null;
  }
}
