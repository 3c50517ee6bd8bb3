/*
 * Declares the operations of the unmatched trip profile presenter: display calls that choose what
 * the screen shows, a chain that sends an invitation and then saves the invited person as a local
 * card, and a call that dismisses an invite. The store methods create Realm objects, so they must
 * be called inside a write transaction that the caller has opened on the Realm they receive.
 */
package co.galvozo.buckleup.trip.unmatched;

import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;

public interface UnMatchTripPresenter {
  void onDestroy();

  void setSwipeUser(SwipeUser swipeUser);

  SwipeUser getSwipeUser();

  UserModel findInRealm(Realm realm, String id);

  void setupMenuUnmatch();

  /**
   * fireId is sent as the invited user's id and text as the invitation message.
   */
  void createInvite(UnMatchTripActivity unMatchTripActivity, SwipeUser swipeUser, String fireId, String text);

  void storeTheInviteUser(SwipeUser swipeUser, UnMatchTripActivity unMatchTripActivity);

  void storeUserWithSwipePicture(File outputImageFile, SwipeUser swipeUser);

  void generateInviteAction(UnMatchTripActivity unMatchTripActivity, SwipeUser swipeUser, String fireid, String text);

  void getUserPicture(SwipeUser swipeUser, UnMatchTripActivity unMatchTripActivity);

  void storeUserSwipeSocial(Realm realm, UserModel userModel, UserCard userCard, SwipeUser swipeUser);

  void storeSwipeCardDetails(Realm realm, UserCard userCard, SwipeUser swipeUser, File file);

  void storeSwipeCardInterestAndPics(Realm realm, UserCard userCard, SwipeUser swipeUser);

  void storeUserTripsSingleCard(Realm realm, UserCard userCard, SwipeUser swipeUser);

  void addInterests(ArrayList<String> interests);

  void showInstagramProfile(ArrayList<String> pictures);

  void showSpotifyProfile(ArrayList<String> pictures);

  void showPinterestProfile(ArrayList<String> pictures);

  void setupBottomBar();

  void dismissMapInvite(String fireId);
}
