/*
 * Realm object holding a list link to the UserCard of each user this user blocked.
 */
package co.galvozo.buckleup.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The cards of the users this user blocked.
 */
public class BlockedUserModel extends RealmObject {

    /**
     * On an instance not yet managed by Realm this stays null until it is set, so callers check
     * for null before iterating.
     */
    private RealmList<UserCard> blockedUserCards;

    public BlockedUserModel() {
    }

    public RealmList<UserCard> getBlockedUserCards() {
        return blockedUserCards;
    }

    public void setBlockedUserCards(RealmList<UserCard> blockedUserCards) {
        this.blockedUserCards = blockedUserCards;
    }
}
