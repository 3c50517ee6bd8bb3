/*
 * Stores a swipe deck as three separate card lists. The class does no checking or ordering of its
 * own, so callers decide which list each card belongs in.
 */
package co.galvozo.buckleup.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The three card lists of the swipe deck.
 */
public class SwipeDeckModel extends RealmObject {

    private RealmList<UserCard> incomingCards;
    private RealmList<UserCard> userCards;
    private RealmList<UserCard> outgoingCards;

    /**
     * Realm needs this public no-argument constructor to create instances. A new unmanaged
     * instance holds null lists until the setters run.
     */
    public SwipeDeckModel() {
    }

    public RealmList<UserCard> getIncomingCards() {
        return incomingCards;
    }

    public void setIncomingCards(RealmList<UserCard> incomingCards) {
        this.incomingCards = incomingCards;
    }

    public RealmList<UserCard> getUserCards() {
        return userCards;
    }

    public void setUserCards(RealmList<UserCard> userCards) {
        this.userCards = userCards;
    }

    public RealmList<UserCard> getOutgoingCards() {
        return outgoingCards;
    }

    public void setOutgoingCards(RealmList<UserCard> outgoingCards) {
        this.outgoingCards = outgoingCards;
    }
}
