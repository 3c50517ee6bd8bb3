/*
 * Operations the Facebook login flow uses to build and update the stored user in Realm. Their
 * inputs are Facebook graph data, a pre-login auth response, downloaded images and card data.
 * There are also helpers for a UTC string, default interests, privacy consent and logout. Most
 * methods take the Realm instance from the caller, so the caller decides which Realm is used.
 */
package co.galvozo.buckleup.signup;

import android.graphics.Bitmap;

import co.galvozo.buckleup.models.facebook.FacebookGraphMeRequest;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.user.PreLoginAuth;
import co.galvozo.buckleup.models.responses.os.user.PreLoginAuth.AccountBean.SwipeDeckModelBeanX.UserCardsBeanX;
import co.galvozo.buckleup.models.responses.os.user.PreferencesRequest;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;

public interface FacebookLoginInteractor {

    /**
     * Returns a new user model, while fetchUserModelFacebook fills an existing one from the same
     * graph data, interests list, file URI and picture bytes.
     */
    UserModel createUserModelFacebook(Realm realm, String userId, FacebookGraphMeRequest facebookGraphMeRequest, ArrayList<String> stringArrayList, String uriFile, byte[] pictureArray);

    void fetchUserModelFacebook(Realm realm, UserModel userModel, FacebookGraphMeRequest facebookGraphMeRequest, ArrayList<String> stringArrayList, String uriFile, byte[] pictureArray);

    UserModel findInRealm(Realm realm, String userId);

    /**
     * Takes a token along with the Realm and user model, unlike the other setup methods.
     */
    void afterImageDownloadInitRealmModels(Realm realm, UserModel userModel, String token);

    String getUTCstring();

    /**
     * The caller supplies the timestamp as a Long, so the time source stays outside the
     * interactor.
     */
    void setBlockAndChat(Realm realm, UserModel userModel, PreLoginAuth response, Long timeStamp);

    /**
     * The existing-user variant returns nothing. The not-existing variant takes a user id and
     * interests and returns the user model it produces.
     */
    void updateUserModelExisting(Realm realm, UserModel userModel, String countryCode, String number);

    UserModel updateUserModelNotExisting(Realm realm, String userId, String countryCode, String number, ArrayList<String> interests);

    ArrayList<String> updateUserModelDefaultInterests();

    /**
     * Receives the downloaded bitmap with an index, the card data and the view, so results can go
     * back to the screen.
     */
    void storeUserAfterImageDownload(Bitmap bitmap, int index, UserCardsBeanX userCards, FacebookLoginView facebookLoginView);

    /**
     * The only response setter with no Realm parameter; the rest receive the caller's Realm and
     * the user model.
     */
    void setUserInfo(UserModel userModel, PreLoginAuth response);

    /**
     * Receives a File as well, the same type FacebookLoginView.getExternalCacheDirPresenter
     * returns.
     */
    void setUserPictureArray(Realm realm, UserModel userModel, PreLoginAuth response, File file);

    void setUserPreferences(Realm realm, UserModel userModel, PreLoginAuth response);

    void setUserTrips(Realm realm, UserModel userModel, PreLoginAuth response);

    void setUserSettings(Realm realm, UserModel userModel, PreLoginAuth response, FacebookLoginView facebookLoginView);

    /**
     * The card setters work on a UserCard rather than the user model; only setUserCardSocials
     * takes both.
     */
    void setUserCardInfo(Realm realm, UserCard userCard, UserCardsBeanX userCards, File file);

    void setUserCardPreferences(Realm realm, UserCard userCard, UserCardsBeanX userCards);

    void setUserCardSocials(Realm realm, UserModel userModel, UserCard userCard, UserCardsBeanX userCards);

    /**
     * Takes card data, a user number and the view, with no Realm, unlike the per-card setters
     * above.
     */
    void storeUserCard(UserCardsBeanX userCards, int userNumber, FacebookLoginView facebookLoginView);

    void storePrivacyConsentInteractor(PreferencesRequest preferencesRequest);


    /**
     * Takes no arguments, so no Realm is supplied by the caller here.
     */
    void setLogOutRealm();
}
