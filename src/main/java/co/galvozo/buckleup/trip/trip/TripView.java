/*
 * Operations on the host trip screen. TripPresenterImpl calls them to switch fragments, change the
 * stage, start other screens, show the profile picture and react to scrolling.
 */
package co.galvozo.buckleup.trip.trip;

import android.net.Uri;
import android.widget.ImageView;

import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

public interface TripView {

    void initUI();

    void initDI();

    void normalStateOfFragments();

    void hideNotificationDot();

    void showNotificationDot();

    void setMenuProfilePicture(Uri uri);

    void showAddTripFragment();

    void showTravelHistoryFragment();

    /**
     * TripPresenterImpl only ever passes 0 or 1 here.
     */
    void changeTripStage(int currentTripStage);

    void startProfileActivity();

    void startMatchActivity();

    void showImageTravelHistoryFragment();

    void showImageAddTripFragment();

    void changeImageStage(ImageView image, int imageBackground, int imageSrc);

    void showOnScroll();

    void hideOnScroll();

    /**
     * Both map methods receive the presenter's own disposable container.
     */
    void startProfileFromMap(CompositeDisposableBuckle compositeDisposableBuckle);

    void startProfileEventFromMap(String newPosition, CompositeDisposableBuckle compositeDisposableBuckle);

    void pushAnalytics(String event);

}
