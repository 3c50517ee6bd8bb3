/*
 * Callbacks the presenter drives for the matched-profile screen: the location label, interests,
 * per-service picture cards, menu and bottom-sheet setup, and the result of a block or unmatch.
 */
package co.galvozo.buckleup.match.profile;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public interface MatchedProfileView {

    void initUI();

    void initDI();

    void initUser();

    void pushAnalytics(String eventName);

    /**
     * Receives one of the fixed labels the presenter picks, from "1 km" to "+50 km".
     */
    void setLocationText(String location);

    void addInterestToLayout(String interest);

    void showInstagramPictures(ArrayList<String> instagramPictures);

    void hideInstagramCard();

    void showSpotifyPictures(ArrayList<String> spotifyPictures);

    void hideSpotifyCard();

    void showPinterestPictures(ArrayList<String> pinterestPictures);

    void hidePinterestCard();

    void setupBottomBarState(BottomSheetBehavior bottomSheetBehavior);

    void startMatchedProfileSecondStateActivity();

    void setupMenuMatched();

    void setupBottomBar();

    void showBlockDialog();

    void startReportActivity();

    /**
     * Called from inside a Realm write transaction after the local cleanup calls.
     */
    void removeChatAndUser();

    void showProblem();
}
