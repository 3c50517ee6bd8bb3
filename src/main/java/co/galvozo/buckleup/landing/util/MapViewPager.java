/*
 * Pager adapter that turns a list of MapElement items into swipeable cards, casting each item by
 * elementType to MapUser or MapEvent and inflating the matching layout. Event cards load their
 * picture with Glide and open the event link in a WebView dialog when tapped. User cards show
 * name, job, distance and interest count, and on tap start MapProfileActivity for a result. The
 * list is kept as passed in, so remove and addItem change the caller's list too. Because
 * getItemPosition returns POSITION_NONE, every page is rebuilt after notifyDataSetChanged.
 */
package co.galvozo.buckleup.landing.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.landing.MapActivity;
import co.galvozo.buckleup.landing.inv.MapProfileActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MapViewPager extends PagerAdapter {

  /**
   * Values of MapElement.elementType; MapEvent sets MAP_EVENT in its constructors.
   */
  public static final int MAP_USER = 1;
  public static final int MAP_EVENT = 2;
  private List<MapElement> locationList;
  private MapActivity context;
  private LayoutInflater mLayoutInflater;


  public MapViewPager(List<MapElement> locationList, MapActivity context, LayoutInflater mLayoutInflater) {
    this.locationList = locationList;
    this.context = context;
    this.mLayoutInflater = mLayoutInflater;
  }

  /**
   * Returns the element at swipePosition, which may be an event as well as a user; positions
   * outside 0 to getCount()-1 throw IndexOutOfBoundsException.
   */
  public MapElement getMapUser(int swipePosition) {
    return locationList.get(swipePosition);
  }

  @Override
  public int getCount() {
    return locationList.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object o) {
    // Each page's key object is its own root view, as returned by instantiateItem.
    return view == o;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    final MapElement user = locationList.get(position);
    // Both known types replace this view; it is used only for another elementType, such as a plain
    // MapElement left at 0.
    View view = mLayoutInflater.inflate(R.layout.map_card_layout, container, false);
    if (user.getElementType() == MAP_USER) {
      view = instantiateItemMapUser(container, position, (MapUser) user);
    } else if (user.getElementType() == MAP_EVENT) {
      view = instantiateItemMapEvent(container, (MapEvent) user);
    }

    // The helpers inflate without attaching, so the page is added to the container only here.
    container.addView(view);
    return view;
  }

  public View instantiateItemMapEvent(ViewGroup container,MapEvent mapEvent) {
    View view = mLayoutInflater.inflate(R.layout.map_event_card, container, false);

    ImageView imageView = view.findViewById(R.id.mohera);

    TextView pagerEventName = view.findViewById(R.id.eventName);
    TextView pagerName = view.findViewById(R.id.eventTime);


    pagerEventName.setText(mapEvent.getEventName());
    pagerName.setText(mapEvent.getEventTime());

    // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB; other strings throw
    // IllegalArgumentException.
    if (mapEvent.getEventColor() != null) {
      pagerEventName.setTextColor(Color.parseColor(mapEvent.getEventColor()));
      pagerName.setTextColor(Color.parseColor(mapEvent.getEventColor()));
    }

    if (mapEvent.getEventPic() != null) {
      // Links containing ".jpg" or ".png" anywhere load as still images; any other link, such as
      // one ending in ".gif" or with no extension, loads as an animated GIF with disk caching off.
      if (mapEvent.getEventPic().contains(".jpg") || mapEvent.getEventPic().contains(".png")) {
        Glide.with(view.getContext())
            .load(mapEvent.getEventPic()).into(imageView);
      } else {
        Glide.with(view.getContext())
            .asGif()
            .load(mapEvent.getEventPic())
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(imageView);
      }
    }


    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(
            new ContextThemeWrapper(context, R.style.MapAlertDialog));

        final WebView wv = new WebView(context);
        wv.loadUrl(mapEvent.getEventUrl());
        // Returning true after loading here keeps followed links inside this WebView.
        wv.setWebViewClient(new WebViewClient() {
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
          }
        });

        builder.setView(wv);

        // This listener is replaced after show() below, because the default button handler always
        // dismisses the dialog.
        builder.setPositiveButton("Back",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (wv.isFocused() && wv.canGoBack()) {
                  wv.goBack();
                }
              }
            }
        );
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton returns null until the dialog is shown, so this must follow show(). The button
        // steps back through WebView history while the view has focus and history, and otherwise
        // closes the dialog.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (wv.isFocused() && wv.canGoBack()) {
              wv.goBack();
            } else {
              alertDialog.dismiss();
            }
          }
        });

        if (mapEvent.getEventColor() != null){
          // Like the listener above, this needs the button that exists only after show().
          alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(mapEvent.getEventColor()));
        }
      }
    });

    return view;
  }

  public View instantiateItemMapUser(ViewGroup container, final int position, final MapUser user) {
    View view = mLayoutInflater.inflate(R.layout.map_card_layout, container, false);

    // INIT UI
    TextView pagerName = view.findViewById(R.id.texviewNameAge);
    TextView pagerJob = view.findViewById(R.id.textviewWork);

    RelativeLayout interestRelLayout = view.findViewById(R.id.interestsLayout);
    TextView interests = interestRelLayout.findViewById(R.id.sharedInterests);

    RelativeLayout firendsRelLayout = view.findViewById(R.id.friendsLayout);
    TextView friends = firendsRelLayout.findViewById(R.id.friends);

    RelativeLayout locationRelLayout = view.findViewById(R.id.locationLayout);
    TextView location = locationRelLayout.findViewById(R.id.miles);

    CircleImageView imageView = view.findViewById(R.id.pagera);


    // charAt(0) throws on an empty last name; a last name of "smith" gives 'S', so the card reads
    // first name, "S.", then the age.
    char lastNameInitial = Character.toUpperCase(user.getLastName().charAt(0));

    pagerName.setText(user.getFirstName() + " " + lastNameInitial + ". " + user.getAge());
    pagerJob.setText(user.getJob());
    friends.setText("0");
    location.setText(user.getDistance());
    // Shows how many interests there are, not their names; a list of three shows "3".
    interests.setText(user.getInterests().size() + "");

    final View finalView = view;
    final int thePosition = position;

    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startShortProfileActivity(thePosition, user);
      }
    });


    if (user.getProfilePicture() != null) {
      Glide.with(finalView.getContext())
          .load(user.getProfilePicture())
          .into(imageView);
    }

    return view;
  }

  private void startShortProfileActivity(int position, MapUser swipeUser) {
    Intent profileIntent = new Intent(context, MapProfileActivity.class);

    profileIntent.putExtra("SwipeUser", swipeUser);
    profileIntent.putExtra("swipePosition", position);

    // Request code 1001 tags this launch in MapActivity's result callback; the user and position
    // travel as the "SwipeUser" and "swipePosition" extras.
    context.startActivityForResult(profileIntent, 1001);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Casts each page to CardView, so a page whose root is another view type throws
    // ClassCastException here.
    container.removeView((CardView) object);
  }

  /**
   * Removes from the shared list; with POSITION_NONE every page is rebuilt, so later cards move
   * down one place.
   */
  public void remove(int itemPosition) {
    locationList.remove(itemPosition);
    notifyDataSetChanged();
  }

  /**
   * Scans only user elements, comparing fire ids; events are skipped. When no user matches it
   * returns 0, the same value as a match at the first position.
   */
  public int getCurrentItemPosition(String id) {

    for (MapElement mapElement : locationList) {
      if (mapElement.getElementType() == MAP_USER) {
        MapUser user = (MapUser) mapElement;
        if (user.getFireId().equals(id)) {
          return locationList.indexOf(user);
        }
      }
    }
    return 0;
  }


  @Override
  public int getItemPosition(Object object) {
    // Makes the pager drop and re-create every page on each notifyDataSetChanged, so remove and
    // addItem show at once.
    return POSITION_NONE;
  }

  /**
   * Appends at the end, so the positions of existing cards do not change.
   */
  public void addItem(MapUser mapUser) {
    locationList.add(mapUser);
    notifyDataSetChanged();
  }
}
