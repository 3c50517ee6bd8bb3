/*
 * Defines the presenter behind the blocked-users screen. The activity passes it the displayed list
 * in setBlockedUsers and forwards unblock taps to it. Most store and lookup methods receive that
 * same list, or a Realm instance, as arguments rather than keeping their own.
 */
package co.galvozo.buckleup.profile.block;

import android.app.Activity;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.models.models.BlockedUser;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.user.BlockedUserResponse;
import co.galvozo.buckleup.models.responses.os.util.UserCardSingleResponse;

import com.google.firebase.auth.FirebaseUser;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;

public interface BlockPresenter {
	/**
	 * Called from a row's remove button with that user's uid and the row's adapter position at tap
	 * time.
	 */
	void unblockPerson(String uid, int adapterPosition);

	/**
	 * Receives the blocked-users response together with the current user, the disposable
	 * container, the screen and the shared list.
	 */
	void storeBlockedPeople(BlockedUserResponse body, FirebaseUser user, CompositeDisposable compositeDisposable, BlockActivity blockActivity, ArrayList<BlockedUser> blockedUserArrayList);

	void getUserSingleCard(UserModel userModel, String uId, ProfileService profileService, FirebaseUser cUser, CompositeDisposable compositeDisposable, Activity blockActivity, ArrayList<BlockedUser> blockedUserArrayList);

	/**
	 * Looks up a UserModel by uid in the given Realm instance.
	 */
	UserModel findInRealm(Realm realmDb, String uId);

	/**
	 * Called at the end of showConversationLayout with the list the adapter renders.
	 */
	void setBlockedUsers(BlockActivity blockActivity, ArrayList<BlockedUser> blockedUserArrayList);

	void handleUserExistBlocked(UserModel user, ArrayList<BlockedUser> blockedUserArrayList);

	void storeUserCardSocials(Realm db, UserModel user, UserCard userCard, UserCardSingleResponse oSResponseSingleCard, ArrayList<BlockedUser> blockedUserArrayList);

	/**
	 * Takes a File alongside the card data; the activity exposes its external cache directory
	 * through BlockView.
	 */
	void storeUserCardPreferences(Realm realm, UserCard userCard, UserCardSingleResponse body, File file);

	void storeUserCardInterestAndPics(Realm realm, UserCard userCard, UserCardSingleResponse body);

	void storeUserTripsSingleCard(Realm realm, UserCard userCard, UserCardSingleResponse body);

	void storeUserCardFromChatsWithPicture(File mediaFile, Activity blockActivity, UserCardSingleResponse oSResponseSingleCard, ArrayList<BlockedUser> blockedUserArrayList);

	/**
	 * Called from the activity's onDestroy, after the views have been unbound.
	 */
	void onDestroy();
}
