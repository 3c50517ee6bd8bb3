/*
 * Declares what the map profile screen's presenter offers: showing a map user's interests and
 * social pictures, sending or dismissing an invite, and, after a successful invite, storing that
 * user as a card in the local Realm database. In the implementation the store methods taking a
 * Realm are all called from inside one write transaction that their caller owns.
 */
package co.galvozo.buckleup.landing.inv;

import co.galvozo.buckleup.landing.util.MapUser;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.user.PersonInviteRequest;

import com.google.firebase.auth.FirebaseUser;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;

public interface MapProfilePresenter {
  void onDestroy();

  void setSwipeUser(MapUser swipeUser);

  MapUser getSwipeUser();

  /**
   * Returns the UserModel whose id field equals the given string, or null when there is none.
   */
  UserModel findInRealm(Realm realm, String niki);

  void setupMenuUnmatch();

  void createInvite(MapProfileActivity mapProfileActivity, MapUser swipeUser, String s, String
      inviteMessage);

  /**
   * Sends the invite for a local user that has already been found; the implementation calls it
   * from inside createInvite's transaction.
   */
  void inviteUserRequest(UserModel userModel, PersonInviteRequest personInviteRequest,
      FirebaseUser firebaseUser, MapUser swipeUser, String s, String inviteMessage,
      MapProfileActivity mapProfileActivity);

  void dismissMapInvite(String personId);

  void generateInviteAction(MapUser swipeUser, String s, String inviteMessage, MapProfileActivity
      mapProfileActivity);

  void storeTheInviteUser(MapUser swipeUser, MapProfileActivity mapProfileActivity);

  /**
   * Only starts an asynchronous picture download; the card is stored later, in its callback, after
   * this returns.
   */
  void fetchUserPictureAndProceed(MapUser swipeUser, MapProfileActivity mapProfileActivity);

  void storeUserWithSwipePicture(File f, MapUser swipeUser);

  void storeSwipeCardInterestAndPics(Realm realm, UserCard userCard, MapUser swipeUser);

  void storeUserSwipeSocial(Realm realm, UserModel managedUser, UserCard userCard, MapUser swipeUser);

  void storeSwipeCardDetails(Realm realm, UserCard userCard, MapUser swipeUser, File f);

  void storeUserTripsSingleCard(Realm realm, UserCard userCard, MapUser swipeUser);

  void addInterests(ArrayList<String> interests);

  void showInstagramProfile(ArrayList<String> instagramPictures);

  void showSpotifyProfile(ArrayList<String> spotifyPictures);

  void showPinterestProfile(ArrayList<String> pinterestPictures);

  void setupBottomBar();
}
