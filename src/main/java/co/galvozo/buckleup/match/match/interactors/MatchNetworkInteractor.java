/*
 * Declares the server-facing operations of the match screen. Some take a MatchService client, the
 * signed-in FirebaseUser, a CompositeDisposableBuckle for subscriptions and an Activity. Others
 * write UserCard data from a UserCardSingleResponse into a Realm passed in by the caller. Several
 * methods share the same ChatResponse.ChatsBean, position, timestamp and existingChat arguments,
 * so one chat entry can be threaded through a chain of these calls. No behaviour is fixed here;
 * implementations decide how requests are made and stored.
 */
package co.galvozo.buckleup.match.match.interactors;

import android.app.Activity;

import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.match.chat.realm.ChatItemModel;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.actions.ChatResponse;
import co.galvozo.buckleup.models.responses.os.util.UserCardSingleResponse;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import com.google.firebase.auth.FirebaseUser;

import io.realm.Realm;

import java.io.File;

public interface MatchNetworkInteractor {
    void loadChats(Activity activity, MatchService api, CompositeDisposableBuckle compositeDisposable);

    void updateNewMessageChat(UserModel userModel, ChatResponse.ChatsBean chatBean);

    void callGetChats(UserModel userModel, MatchService apiService, final FirebaseUser user, CompositeDisposableBuckle compositeDisposable, Activity activity);

    void storeUserCardInterestAndPics(Realm realm, UserCard userCard, UserCardSingleResponse response);

    void storeUserCardFromChatsWithPicture(ChatResponse.ChatsBean chatsBean, File fileImage, UserCardSingleResponse response, Long timeStamp, boolean existingChat);

    void chatModelNotNull(UserModel userModel, final ChatResponse.ChatsBean chatBean, int position, MatchService apiService, FirebaseUser user, final CompositeDisposableBuckle compositeDisposable, Activity activity, Long timeStamp);

    void chatModelWasNull(Realm realm, final UserModel userModel, ChatResponse.ChatsBean chatModel, int position, final MatchService apiService, final FirebaseUser user, final CompositeDisposableBuckle compositeDisposable, Activity gotoProfileActivity);

    void getUserSingleCard(UserModel userModel, ChatResponse.ChatsBean chatModel, int position, MatchService apiService, FirebaseUser user, CompositeDisposableBuckle compositeDisposable, Activity activity, Long timestamp, boolean existingChat);

    void getChatUser(ChatResponse response, MatchService apiService, FirebaseUser user, final CompositeDisposableBuckle compositeDisposable, Activity activity);

    /**
     * Unlike the other store methods, this one returns a ChatItemModel, so its result can be
     * handed back to the caller.
     */
    ChatItemModel storeUserCardSocials(Realm realm, UserModel userModel, UserCard userCard, UserCardSingleResponse response, ChatResponse.ChatsBean chatBean, Long timestamp, boolean existingChat);

    void storeUserCardPreferences(Realm realm, UserCard userCard, UserCardSingleResponse response, File file);

    void storeUserTripsSingleCard(Realm realm, UserCard userCard, UserCardSingleResponse response, boolean existingChat);

    /**
     * The offline and Realm interactors declare the same lookup, and their shown implementations
     * return the first UserModel with a matching id, or null.
     */
    UserModel findInRealm(Realm realm, String id);

    void dismissMapInvite(MatchService apiService, CompositeDisposableBuckle compositeDisposable, String firebaseId, String secondPersonId, String pixel);

    void removeUnavailableChats(UserModel userModel, ChatResponse response);
}
