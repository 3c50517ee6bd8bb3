/*
 * Declares the callbacks a swipe screen's view offers its caller: redrawing people nearby,
 * switching online and offline backgrounds, refreshing the adapter, looking up a user in Realm,
 * and staged setup.
 */
package co.galvozo.buckleup.match.fragments.swipe;

import co.galvozo.buckleup.models.realm.UserModel;

import io.realm.Realm;

public interface SwipeView {

    void updatePeopleAround();

    void changeOfflineBackground();

    void changeOnlineBackground();

    UserModel findInRealm(Realm realm, String id);

    void refreshAdapter();

    void showOfflineSnackBar();

    void startBuckleUp(String cardId);

    void initPresenter();

    void initDI();

    void initUI();

    void handleSwipeStackLoad();

    void initSwipeCards();

    void updateNoMore();

    void handleSwipes();
}
