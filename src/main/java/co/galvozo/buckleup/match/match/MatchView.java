/*
 * Screen contract that the match presenter drives with scroll, online/offline layout, stage,
 * profile-picture and navigation requests, passing its own disposable container to both
 * map-profile methods.
 */
package co.galvozo.buckleup.match.match;

import android.net.Uri;
import android.widget.ImageView;

import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import io.realm.Realm;

public interface MatchView {

    void initDI();

    void onScrollHide();

    void onScrollShow();

    void initUI();


    void changeStatusBarColor(int resourceColor);

    void setMenuProfilePicture(Uri profilepictureUri);


    void setOnlineLayout();
    void setOfflineLayout();





    void changeImageStage(ImageView image, int bgColor, int imageResource);

    void startProfileActivity();

    void startTripActivity();


    void showChatListFragment();

    /**
     * The presenter passes only 0, 1 or 2 here, and skips the call when the position is unchanged.
     */
    void changeMatchStage(int fragmentPosition);

    void startProfileEventFromMap(String position, CompositeDisposableBuckle compositeDisposable);

    void startProfileFromMap(CompositeDisposableBuckle compositeDisposable);

    void pushAnalytics(String eventName);

    UserModel findInRealm(Realm mRealm, String s);
}
