/*
 * Binds the map profile screen's view fields and later releases them. The constructor finds each
 * required view by resource id under a root view and stores it in a field of the activity;
 * unbind() sets those same fields back to null. The two steps run once each and in that order, and
 * a second unbind() throws. Lookups go through ButterKnife's Utils, which throws when an id is
 * absent or the view has another class.
 */
package co.galvozo.buckleup.landing.inv;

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

public class MapProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it becomes null once unbind() runs, and that null is what
   * marks the bindings as cleared.
   */
  private MapProfileActivity target;

  public MapProfileActivity_ViewBinding(MapProfileActivity target) {
    // Searches from the window's decor view, so a view anywhere in the activity's window can
    // match; the content must already be set on the window, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MapProfileActivity_ViewBinding(MapProfileActivity target, View source) {
    // The target is stored before the lookups; if a lookup throws, the fields assigned before it
    // stay set and the constructor fails.
    this.target = target;

    // The quoted text only labels the field in the exception thrown when that id is missing or the
    // view is of another class.
    target.backArrowLayout = Utils.findRequiredViewAsType(source, R.id.backArrowLayout, "field 'backArrowLayout'", RelativeLayout.class);
    target.textviewNameAge = Utils.findRequiredViewAsType(source, R.id.textviewNameAge, "field 'textviewNameAge'", TextView.class);
    target.textviewWork = Utils.findRequiredViewAsType(source, R.id.textviewWork, "field 'textviewWork'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.textLocation, "field 'textLocation'", TextView.class);
    target.interestSize = Utils.findRequiredViewAsType(source, R.id.interestSize, "field 'interestSize'", TextView.class);
    target.friendsText = Utils.findRequiredViewAsType(source, R.id.friendsText, "field 'friendsText'", TextView.class);
    // Field and id names differ here and for menu_icon: picturesPager reads R.id.pagera and
    // menu_icon reads R.id.moreIcon, so renaming a layout id means editing these lines rather than
    // matching a field name.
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
    MapProfileActivity target = this.target;
    // A second call finds target already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks this binder as spent; the local copy is then used to drop
    // every view reference, so the activity no longer holds the bound views.
    this.target = null;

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
