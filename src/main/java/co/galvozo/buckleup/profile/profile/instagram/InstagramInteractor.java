/*
 * Contract for the Instagram side of the profile: storing a login token on the local Realm user,
 * marking that user logged out, and turning fetched media into stored pictures that are uploaded
 * and shown.
 */
package co.galvozo.buckleup.profile.profile.instagram;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.socials.InstagramModelServer;
import co.galvozo.buckleup.models.utils.InstagramItem;
import co.galvozo.buckleup.profile.ProfileFragmentView;

import com.example.idk.objects.IGMedia;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import java.util.ArrayList;

public interface InstagramInteractor {

    void initInstagramLogin(String access_token, ProfileFragmentView profileFragmentView);

    UserModel findInRealm(Realm realm, String id);

    void logOutOfRealmUser(boolean flag);

    void updateInstagram(ArrayList<IGMedia> responseObject, ProfileFragmentView profileFragmentView, ProfileService profileService, CompositeDisposable compositeDisposable);

    /**
     * In the implementation only access_token[0] is read, and it holds the user's pixel value
     * rather than the Instagram token.
     */
    void workForInstagram(final ArrayList<InstagramItem> instagramItems, FirebaseUser firebaseUser, String[] access_token, ProfileService profileService, InstagramModelServer instagramModelServer, CompositeDisposable compositeDisposable, ProfileFragmentView profileFragmentView);
}
