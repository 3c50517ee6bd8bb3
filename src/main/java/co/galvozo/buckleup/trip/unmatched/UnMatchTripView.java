package co.galvozo.buckleup.trip.unmatched;

import java.util.ArrayList;

/**
 * Screen callbacks the un-matched trip profile presenter drives; UnMatchTripActivity implements
 * it.
 */
public interface UnMatchTripView {

  void setupMenuUnmatch();

  void setupBottomBar();

  void addInterestToLayout(String interest);

  void hideInstagramCard();

  void hideSpotifyCard();

  void hidePinterestCard();

  void showInstagramPictures(ArrayList<String> pictures);

  void showSpotifyPictures(ArrayList<String> pictures);

  void showPinterestPictures(ArrayList<String> pictures);

  /**
   * text is the message that went out with the invite.
   */
  void showTextFromInvite(String fireId, String text);

  void successInvite();

  void declineSuccess();
}
