/*
 * Stores a Facebook login token on the local user whose id is NIKI_ID and updates the profile
 * screen to match. Inside one Realm write transaction, it reuses or creates that user's
 * FacebookModel, marks it logged in and tells the view to show the Facebook state. If no such user
 * is stored, nothing is written and the view is not touched.
 */
package co.galvozo.buckleup.profile.profile.facebook;

import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.socials.FacebookModel;
import co.galvozo.buckleup.profile.ProfileFragmentView;

import com.facebook.login.LoginResult;

import io.realm.Realm;

import javax.inject.Inject;

import timber.log.Timber;

public class FacebookInteractorImpl implements FacebookInteractor {

    @Inject
    public FacebookInteractorImpl() {
    }

    public static final String NIKI_ID = "nikikeyid";

    @Override
    public void addUserToRealmFacebookDB(final LoginResult loginResult, final ProfileFragmentView profileFragmentView) {
        // Each call opens its own Realm reference and closes it after the transaction, so no
        // instance is kept between calls.
        Realm realm = Realm.getDefaultInstance();
        // executeTransaction commits every write in the lambda together, or cancels them all if
        // the lambda throws. The view calls below run inside it, on the calling thread.
        realm.executeTransaction(r -> {
            UserModel temp = findInRealm(r, NIKI_ID);
            if (temp != null) {
                //is facebook object exist
                if (temp.getFacebookModel() != null) {
                    FacebookModel facebookModel = temp.getFacebookModel();
                    facebookModel.setToken(loginResult.getAccessToken().getToken());
                    facebookModel.setLoged(true);
                    temp.setFacebookModel(facebookModel);
                    Timber.d("User Initialized it is here");
                    Timber.d(temp.getFirstName() + " " + temp.getLastName() +
                            " LOGED:" + facebookModel.isLoged());
                    profileFragmentView.setFacebookLoginVisibility();
                    profileFragmentView.showFacebookCard();
                    // Hides the links card only when all four social models exist and each one is
                    // logged in. For example, if Facebook has just logged in but no Spotify model
                    // exists, the card stays shown.
                    if(temp.getInstagramModel() != null && temp.getFacebookModel()!= null && temp.getPinterestModel() != null &&
                            temp.getSpotifyModel() != null && temp.getInstagramModel().isLoged() && temp.getFacebookModel().isLoged() && temp.getSpotifyModel().isLoged() && temp.getPinterestModel().isLoged()) {
                        profileFragmentView.hideLinksCard();
                    }


                } else {
                    // createObject makes a managed FacebookModel inside this transaction; it is
                    // linked to the user only by setFacebookModel below.
                    FacebookModel fb = r.createObject(FacebookModel.class);
                    fb.setToken(loginResult.getAccessToken().getToken());
                    fb.setLoged(true);
                    temp.setFacebookModel(fb);
                    Timber.d("User Initialized it is here");
                    Timber.d(temp.getFirstName() + " " + temp.getLastName() +
                            " LOGED:" + fb.isLoged());
                    profileFragmentView.setFacebookLoginVisibility();
                    profileFragmentView.showFacebookCard();
                    if(temp.getInstagramModel() != null && temp.getFacebookModel()!= null && temp.getPinterestModel() != null &&
                    temp.getSpotifyModel() != null && temp.getInstagramModel().isLoged() && temp.getFacebookModel().isLoged() && temp.getSpotifyModel().isLoged() && temp.getPinterestModel().isLoged()) {
                        profileFragmentView.hideLinksCard();
                    }

                }
            }
        });
        realm.close();
    }

    @Override
    public UserModel findInRealm(Realm realm, String id) {
        // Returns the first UserModel whose id equals the given id, or null if none matches. The
        // Realm passed in must be open.
        return realm.where(UserModel.class).equalTo("id", id).findFirst();
    }
}
