/*
 * Declares the local-database reads of the match screen: chat list items, the maximum distance
 * preference and a SwipeUser built from a stored UserCard. proceedUserDetails and
 * completeSwipeUser form a two-step build that writes its result into the one-element SwipeUser
 * array passed in.
 */
package co.galvozo.buckleup.match.match.interactors;

import co.galvozo.buckleup.match.fragments.chat.ChatListView;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;

import io.realm.Realm;

import java.util.ArrayList;

public interface MatchRealmInteractor {
    void getChatItems(ChatListView chatUserView);

    int getDistangeRangeMax();

    SwipeUser getSwipeUser(String itemUID);

    void proceedUserDetails(UserCard userCard, String mainPicture, ArrayList<String> pictures, ArrayList<String> instaPics, ArrayList<String> spotifyPics, ArrayList<String> pinterestPics, SwipeUser[] user);

    UserModel findInRealm(Realm realm, String id);

    void completeSwipeUser(UserCard userCard, String mainPicture, ArrayList<String> pictures, ArrayList<String> instaPics, ArrayList<String> spotifyPics, ArrayList<String> pinterestPics, SwipeUser[] users, ArrayList<String> typesOfDate, ArrayList<String> interests);
}
