/*
 * Declares the screen callbacks that a map profile presenter drives: setup steps for DI, UI, the
 * user, the bottom bar and the unmatch menu; showing or hiding Instagram, Spotify and Pinterest
 * picture cards; interest tags; analytics events; and the invite, decline, block and report flows.
 * MapProfilePresenterImpl holds one in its mapProfileView field.
 */
package co.galvozo.buckleup.landing.inv;

import co.galvozo.buckleup.landing.util.MapUser;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public interface MapProfileView {

  void initDI();

  void initUI();

  void initUser();

  void hideButtons();

  void setupBottomBar();

  void startReportActivity();

  void setupMenuUnmatch();

  void setupBottomBarState(BottomSheetBehavior bottomSheetBehavior);

  void addInterestToLayout(String interest);

  void pushAnalytics(String message);

  void pushInsightAnalytics(String loadUrl, String uuid);

  void hideInstagramCard();

  void hideSpotifyCard();

  void hidePinterestCard();

  void showInstagramPictures(ArrayList<String> profilePictures);

  void showSpotifyPictures(ArrayList<String> profilePictures);

  void showPinterestPictures(ArrayList<String> profilePictures);

  void showTextFromInvite(String fireId, String inviteMessage);

  void successInvite();

  void declineSuccess();

  void showMapInviteDialog(MapUser user, int swipePosition);

  void showBlockDialog();
}
