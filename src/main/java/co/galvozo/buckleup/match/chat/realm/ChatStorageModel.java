/*
 * Wraps one Realm list of ChatItemModel entries, so that a whole chat list can be stored as a
 * single Realm object.
 */
package co.galvozo.buckleup.match.chat.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ChatStorageModel extends RealmObject {

    private RealmList<ChatItemModel> userCards;

    public RealmList<ChatItemModel> getUserCards() {
        return userCards;
    }

    public void setUserCards(RealmList<ChatItemModel> userCards) {
        this.userCards = userCards;
    }
}
