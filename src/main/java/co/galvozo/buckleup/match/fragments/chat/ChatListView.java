/*
 * The contract of the chat list screen: setup steps for injection, presenter and UI, the
 * empty-state toggles, starting the nearby service, and a user lookup in Realm.
 */
package co.galvozo.buckleup.match.fragments.chat;

import co.galvozo.buckleup.match.chat.realm.ChatItemModel;
import co.galvozo.buckleup.models.realm.UserModel;

import io.realm.Realm;
import io.realm.RealmList;

public interface ChatListView {
    void initUI();

    void showLastItem(String lastID);

    void handleChangesVisibility(RealmList<ChatItemModel> chatItemModels);

    void initDI();

    void startStopBuckleUp();

    void showEmptyChats();

    void hideFullChats();

    void initPresenter();

    UserModel findInRealm(Realm realm, String id);

}
