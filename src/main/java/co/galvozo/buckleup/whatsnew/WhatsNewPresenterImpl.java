/*
 * Carries out what the consent and campaign pages ask for. Navigation calls are forwarded to
 * whichever page view is registered. Two flows touch storage and the network. workForMailChimp
 * reads the local user's names from Realm and the Firebase uid, posts a subscription, then moves
 * on to the map or shows an error. continueAfterCheck reads the user's pixel value, sends a
 * consent timestamp to the profile service and, on success, writes it into the local preferences.
 * onDestroy clears the views and disposes pending requests, so every view use is null-checked.
 */
package co.galvozo.buckleup.whatsnew;

import android.content.SharedPreferences;
import android.view.View;

import co.galvozo.buckleup.api.MailChimpService;
import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.actions.MailChimpRequest;
import co.galvozo.buckleup.models.responses.os.actions.MailChimpResponse;
import co.galvozo.buckleup.models.responses.os.user.PreferencesRequest;
import co.galvozo.buckleup.models.responses.os.user.PreferencesResponse;
import co.galvozo.buckleup.util.util.DateUtils;
import co.galvozo.buckleup.whatsnew.extensions.CommuterCampaignView;
import co.galvozo.buckleup.whatsnew.extensions.PrivacyView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Drives the consent and campaign pages. The signed-in user is the Realm record NIKI_ID with an
 * access token, together with the current Firebase user.
 */
public class WhatsNewPresenterImpl implements WhatsNewPresenter {

    /**
     * Id of the local user record that findInRealm looks up; every Realm read and write in this
     * class uses it.
     */
    public static final String NIKI_ID = "nikikeyid";
    /**
     * Sent as MailChimp's Authorization header.
     */
    public static final String MAILCHIMP_AUTH = "apikey MAILCHIMP_API_KEY";
    /**
     * MailChimp answers 400 when the address is already on the list.
     */
    private static final int MAILCHIMP_MEMBER_EXISTS = 400;

    /**
     * The constructor sets four of these; the two page views stay null until a page registers
     * through its setter.
     */
    @Inject WhatsNewView whatsNewView;
    @Inject CommuterCampaignView commuterCampaignView;
    @Inject PrivacyView privacyView;
    @Inject ProfileService profileService;
    @Inject MailChimpService mailChimpService;
    /**
     * Holds every request subscription, so onDestroy can dispose them together.
     */
    @Inject CompositeDisposable compositeDisposable;

    public WhatsNewPresenterImpl(WhatsNewView whatsNewView, ProfileService profileService,
                                 CompositeDisposable compositeDisposable, MailChimpService mailChimpService) {
        this.whatsNewView = whatsNewView;
        this.profileService = profileService;
        this.compositeDisposable = compositeDisposable;
        this.mailChimpService = mailChimpService;
    }

    /**
     * Replaces any earlier registration; results that arrive while no campaign page is registered
     * are dropped.
     */
    @Override
    public void setCommuterCampaignView(CommuterCampaignView commuterCampaignView) {
        this.commuterCampaignView = commuterCampaignView;
    }

    @Override
    public void setPrivacyView(PrivacyView privacyView) {
        this.privacyView = privacyView;
    }

    @Override
    public void proceedWhatsNew() {
        // Does nothing when no campaign page is registered.
        if (commuterCampaignView != null) {
            commuterCampaignView.proceedWhatsNew();
        }
    }

    @Override
    public void proceedSkipping() {
        if (commuterCampaignView != null) {
            commuterCampaignView.goToMap();
        }
    }

    @Override
    public void workForMailChimp(SharedPreferences sharedPreferences, String email) {
        // Filled from Realm and Firebase below; a field stays unset when the user record or the
        // Firebase user is missing, and the request is still sent.
        MailChimpRequest.MergeFieldsBean mergeFields = new MailChimpRequest.MergeFieldsBean();
        Realm realm = Realm.getDefaultInstance();
        // The names are copied out inside the transaction because managed Realm objects can't be
        // read after the Realm is closed.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    mergeFields.setFNAME(userModel.getFirstName());
                    mergeFields.setLNAME(userModel.getLastName());
                }
            }
        });
        // Each getDefaultInstance must be balanced by a close, or the Realm instance stays open.
        realm.close();
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null) {
            mergeFields.setUID(firebaseUser.getUid());
        }
        MailChimpRequest mailChimpRequest = new MailChimpRequest();
        mailChimpRequest.setEmail_address(email);
        mailChimpRequest.setStatus("subscribed");
        mailChimpRequest.setMerge_fields(mergeFields);

        // The request runs on the io scheduler and its results come back on the main thread, where
        // the views may be touched.
        compositeDisposable.add(mailChimpService.sendEmailRequest(MAILCHIMP_AUTH, mailChimpRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<MailChimpResponse>() {
                    @Override
                    public void onNext(MailChimpResponse mailChimpResponse) {
                        Timber.d("MailChimp member added");
                        if (commuterCampaignView != null) {
                            commuterCampaignView.goToMap();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("MailChimp error " + e);
                        // Example: HTTP 400, meaning the address is already listed, shows the
                        // user-error message; a 500 or a non-HTTP failure such as a timeout shows
                        // the network-error toast instead.
                        if (commuterCampaignView != null && e instanceof HttpException
                                && ((HttpException) e).code() == MAILCHIMP_MEMBER_EXISTS) {
                            commuterCampaignView.showErrorToUser();
                        } else if (commuterCampaignView != null) {
                            commuterCampaignView.showToastNetworkError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("MailChimp request completed");
                    }
                }));
    }

    @Override
    public void proceedGDPR() {
        if (privacyView != null) {
            privacyView.proceedGDPR();
        }
    }

    @Override
    public void initLink(View view, String text) {
        if (privacyView != null) {
            privacyView.initLink(view, text);
        }
    }

    @Override
    public void showAlertDialogMsgGDPR() {
        if (privacyView != null) {
            privacyView.showAlertDialogMsgGDPR();
        }
    }

    @Override
    public void checkUserLoggedIn() {
        // A one-element array lets the anonymous transaction hand a value back, since it may only
        // capture effectively final locals.
        final String[] firstName = new String[1];
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                // A name is returned only for a user with a pixel value, the same test
                // continueAfterCheck uses for being logged in.
                if (userModel != null && userModel.getPixel() != null) {
                    firstName[0] = userModel.getFirstName();
                }
            }
        });
        realm.close();
        // All three must hold; otherwise the page keeps its logged-out state.
        if (firstName[0] != null && FirebaseAuth.getInstance().getCurrentUser() != null && privacyView != null) {
            privacyView.initUIUserLoggedIn(firstName[0]);
        }
    }

    @Override
    public void continueAfterCheck() {
        // Holder for the pixel value, read inside the transaction for the same reason as firstName
        // above.
        final String[] pixel = new String[1];
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    pixel[0] = userModel.getPixel();
                }
            }
        });
        realm.close();
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // Either one missing counts as logged out: the page goes to sign-in and no request is
        // made.
        if (pixel[0] == null || firebaseUser == null) {
            if (privacyView != null) {
                privacyView.goToFacebook();
            }
            return;
        }
        // Consent is stamped with the current time in UTC, as at sign-in.
        final PreferencesRequest preferencesRequest = new PreferencesRequest();
        preferencesRequest.setPrivacyConsent(DateUtils.getUtcFromTimestamp(System.currentTimeMillis()));
        // The pixel value and the Firebase uid together name the user to the profile service.
        compositeDisposable.add(profileService.updateUserPreferences(pixel[0], firebaseUser.getUid(), preferencesRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<PreferencesResponse>() {
                    @Override
                    public void onNext(PreferencesResponse preferencesResponse) {
                        Timber.d("Preferences Update: " + preferencesResponse.isSuccess());
                        // A reply with success false is handled like a network failure: nothing is
                        // stored and the user stays on the page.
                        if (!preferencesResponse.isSuccess()) {
                            if (privacyView != null) {
                                privacyView.showToastNetworkError();
                            }
                            return;
                        }
                        // Stores the same timestamp that was sent, and only after the server
                        // accepted it, so local and server consent match.
                        storePrivacyConsent(preferencesRequest.getPrivacyConsent());
                        if (privacyView != null) {
                            privacyView.goToMap();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("Preferences Error " + e);
                        if (privacyView != null) {
                            privacyView.showToastNetworkError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Preferences Update Completed");
                    }
                }));
    }

    /**
     * Writes the consent into the local user's preferences; does nothing if the user record or its
     * preferences object is missing.
     */
    private void storePrivacyConsent(final String privacyConsent) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null && userModel.getPreferencesModel() != null) {
                    userModel.getPreferencesModel().setPrivacyConsent(privacyConsent);
                }
            }
        });
        realm.close();
    }

    /**
     * First UserModel whose id field equals id, or null when there is none; the result is only
     * usable while this Realm stays open.
     */
    private UserModel findInRealm(Realm realm, String id) {
        return realm.where(UserModel.class).equalTo("id", id).findFirst();
    }

    @Override
    public void onDestroy() {
        // clear disposes pending requests but leaves the container reusable; nulling the views
        // turns later calls from the pages into no-ops.
        compositeDisposable.clear();
        whatsNewView = null;
        commuterCampaignView = null;
        privacyView = null;
    }
}
