/*
 * Declares the Pinterest profile operations. They store the login token and pins in the local
 * Realm user, mark that user logged out, look a user up by id, and push the Pinterest state to the
 * backend through ProfileService. The upload takes lists, a server model and a token holder that
 * the caller has already built, so the login step prepares its input.
 */
package co.galvozo.buckleup.profile.profile.pinterest;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.socials.PinterestModel;
import co.galvozo.buckleup.models.responses.socials.PinterestModelServer;
import co.galvozo.buckleup.models.utils.PinterestItem;
import co.galvozo.buckleup.profile.ProfileFragmentView;

import com.google.firebase.auth.FirebaseUser;
import com.pinterest.android.pdk.PDKPin;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import java.util.ArrayList;

public interface PinterestInteractor {

    /**
     * Takes the Pinterest access token and the pins fetched with it, and reports to the profile
     * view once the backend accepts the upload.
     */
    void initPinterestLogin(final String access_token, final ArrayList<PDKPin> pins,
                            final ProfileFragmentView profileFragmentView,
                            final ProfileService profileService,
                            final CompositeDisposable compositeDisposable);

    void setLogOutForUserPinterest(boolean logout);

    /**
     * Looks up a user by id in the Realm the caller passes in.
     */
    UserModel findInRealm(Realm realm, String id);

    /**
     * Sends the given Pinterest state to the backend. server_token is a one-element holder whose
     * first slot is read as the request token.
     */
    void uploadToOurServer(final UserModel userModel,
                           final PinterestModel pinterestModel,
                           ArrayList<PinterestModelServer.PinsBean> pinsBeen,
                           final ArrayList<PinterestItem> items,
                           final PinterestModelServer pinterestModelServer,
                           final FirebaseUser user,
                           final String[] server_token,
                           final ProfileService profileService,
                           final CompositeDisposable compositeDisposable,
                           final ProfileFragmentView profileFragmentView);

}
