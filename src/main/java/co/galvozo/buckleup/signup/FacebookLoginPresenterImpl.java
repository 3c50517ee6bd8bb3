/*
 * Runs the sign-in and sign-up flow for the login screen, from either a Facebook login or a stored
 * phone code and number, through a server pre-login, to the Firebase login and the privacy-consent
 * step. The Facebook path runs callFacebookGraphRequest, the picture download and
 * autoCompleteUserAfterImageDownload, and the phone path runs loginPhoneSuccess and
 * updateUserModel; both build or update the local Realm UserModel keyed by NIKI_ID and end in
 * startOnBoardActivity. startOnBoardChain then sends a new user to onboarding, or fills the local
 * model from the server account and asks the view to log in to Firebase. loginServer stores the
 * server access token in a field that proceedWithLoginFlow and workForPreferences read later, so
 * it must succeed before either runs. onDestroy ends the flow by removing the auth listener,
 * dropping the view and clearing pending Rx subscriptions.
 */
package co.galvozo.buckleup.signup;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import co.galvozo.buckleup.api.AuthService;
import co.galvozo.buckleup.models.facebook.FacebookGraphMeRequest;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.socials.FacebookModel;
import co.galvozo.buckleup.models.responses.os.user.PreLogin;
import co.galvozo.buckleup.models.responses.os.user.PreLoginAuth;
import co.galvozo.buckleup.models.responses.os.user.PreLoginToken;
import co.galvozo.buckleup.models.responses.os.user.PreRegisterModel;
import co.galvozo.buckleup.models.responses.os.user.PreRegisterToken;
import co.galvozo.buckleup.models.responses.os.user.PreferencesRequest;
import co.galvozo.buckleup.models.responses.os.user.PreferencesResponse;
import co.galvozo.buckleup.util.util.DateUtils;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.BitmapRequestListener;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Presenter for the {@link FacebookLoginActivity} view.
 */
public class FacebookLoginPresenterImpl implements FacebookLoginPresenter {
    /**
     * Field injection and the constructor both set these four collaborators, so they are present
     * even when the presenter is built directly through the constructor.
     */
    @Inject
    FacebookLoginView facebookLoginView;
    @Inject
    AuthService authService;
    @Inject
    CompositeDisposable compositeDisposable;
    @Inject
    FacebookLoginInteractor facebookLoginInteractor;
    /**
     * The fixed id of the local user record: every lookup and every creation of a UserModel in
     * this presenter uses it through findInRealm or the interactor.
     */
    public static final String NIKI_ID = "nikikeyid";
    /**
     * Keys in the default SharedPreferences that loginPhoneSuccess reads; the phone flow goes on
     * only when both keys hold a value.
     */
    private String ACCOUNTKIT_PHONE = "aphone";
    private String ACCOUNTKIT_CODE = "acode";
    /**
     * Server access token, null until loginServer gets a response; proceedWithLoginFlow copies it
     * onto the user and workForPreferences sends it with the preferences update.
     */
    private String access_token;
    private String firebaseIdToken;
    /**
     * At most one listener is kept registered here: proceedWithLoginFlow removes the old one
     * before adding a new one, and onDestroy removes the last.
     */
    private FirebaseAuth.AuthStateListener authStateListener;

    @Inject
    public FacebookLoginPresenterImpl(FacebookLoginView facebookLoginView, AuthService authService, FacebookLoginInteractor facebookLoginInteractor, CompositeDisposable compositeDisposable) {
        this.facebookLoginView = facebookLoginView;
        this.authService = authService;
        this.compositeDisposable = compositeDisposable;
        this.facebookLoginInteractor = facebookLoginInteractor;
    }

    /**
     * A null country code selects the email pre-login and a non-null one the phone pre-login.
     * autoCompleteUserAfterImageDownload calls this with the email and null, and updateUserModel
     * calls it with the phone number and its country code.
     */
    @Override
    public void startOnBoardActivity(String emailOrPhone, String countryCode) {
        // A Facebook profile without an email reaches here as null and ends the flow on the view
        // instead of calling the server.
        if (emailOrPhone != null) {
            if (countryCode != null) {
                Timber.d("ACCOUNTKIT USING PHONE1: " + "+" + countryCode);
                String clientId = "foobar";
                // The country code arrives without a leading plus, so one is added before sending,
                // e.g. country code "44" becomes "+44". The value is passed on unprefixed, because
                // a retry comes back through here and adds the plus again.
                final Observable<PreLoginAuth> preLoginAuthObservable = authService.preLoginUserPhone(clientId, emailOrPhone, "+" + countryCode);
                startOnBoardChain(emailOrPhone, preLoginAuthObservable, countryCode);
            } else {
                String clientId = "foobar";
                Timber.d("ACCOUNTKIT USING EMAIL");
                final Observable<PreLoginAuth> preLoginAuthObservable = authService.preLoginUserEmail(clientId, emailOrPhone);
                // The country code is null on this branch and is passed on unchanged.
                startOnBoardChain(emailOrPhone, preLoginAuthObservable, countryCode);
            }
        } else {
            // Called when there is no email or phone to pre-login with, so no request is made.
            facebookLoginView.stopTheFlow();
        }
    }

    /**
     * The request runs on the io scheduler and delivers on the main thread. Its disposable goes
     * into compositeDisposable, so onDestroy cancels a pending pre-login. The length of the return
     * id picks the branch: exactly 86 characters means onboarding, more than 86 means an account
     * download, and fewer (an empty id included) shows the retry dialog with the same arguments.
     */
    @Override
    public void startOnBoardChain(String emailOrPhone, Observable<PreLoginAuth> preLoginAuthObservable, String countryCode) {
        Timber.d("ACCOUNTKIT USING PHONE2: " + countryCode);
        compositeDisposable.add(preLoginAuthObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<PreLoginAuth>() {
                    @Override
                    public void onNext(PreLoginAuth preLoginAuth) {
                        Timber.d("PRELOGIN: " + preLoginAuth.toString());
                        Timber.d("PRELOGIN: " + preLoginAuth.isSuccess());
                        Timber.d("PRELOGIN: " + preLoginAuth.getReturnId());
                        // The length of the returned id tells a new user (86) from an existing one (longer)
                        if (preLoginAuth.getReturnId().length() == 86) {
                            Timber.d("PRELOGIN NEW USER: " + preLoginAuth.getReturnId());
                            // The same return id serves as the token and as the temporary id, and
                            // the success flag is set again explicitly before the view starts
                            // onboarding.
                            PreRegisterToken preRegisterToken = new PreRegisterToken(true, preLoginAuth.getReturnId());
                            preRegisterToken.setTempId(preLoginAuth.getReturnId());
                            preRegisterToken.setSuccess(true);
                            facebookLoginView.startOnBoardNewActivity(emailOrPhone, preRegisterToken);
                        } else if (preLoginAuth.getReturnId().length() > 86) {
                            Timber.d("PRELOGIN OLD USER: " + preLoginAuth.getReturnId());
                            Timber.d("PRELOGIN OLD USER ACCOUNT: " + preLoginAuth.getAccount().toString());
                            // An existing user's account from the response is copied into Realm
                            // only after its profile picture downloads.
                            createUserOurServer(preLoginAuth);
                        } else {
                            Timber.d("PROBLEM: " + preLoginAuth.getReturnId());
                            // The buttons are shown again before the retry dialog, whereas onError
                            // shows the dialog without restoring them.
                            facebookLoginView.showButtons();
                            facebookLoginView.showDialogCustomMessage(emailOrPhone, countryCode, "Sign up requires your phone to be online. Check your internet connection or try again later.", "RETRY");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("PRELOGIN: " + e.getMessage());
                        facebookLoginView.showDialogCustomMessage(emailOrPhone, countryCode, "Sign up requires your phone to be online. Check your internet connection or try again later.", "RETRY");
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("PRELOGIN: DONE");
                    }
                }));

    }

    /**
     * Signs in an existing user once the server profile picture is downloaded. Without a picture,
     * or when the download fails, the flow stops.
     */
    @Override
    public void createUserOurServer(PreLoginAuth preLoginAuth) {
        // The timestamp is in whole seconds, truncated by integer division (for example 12,999 ms
        // becomes 12), and is taken before the download starts. It then reaches setBlockAndChat
        // unchanged.
        Long timest = System.currentTimeMillis() / 1000;
        if(preLoginAuth.getAccount().getProfilePicture() != null) {
            Timber.d("Response picture " + preLoginAuth.getAccount().getProfilePicture().getPictureType());
            Timber.d("profile Picture link " + preLoginAuth.getAccount().getProfilePicture().getUrl());
            // The download is asynchronous and is not tied to compositeDisposable, so its
            // callbacks can arrive after onDestroy; the null checks on the view below cover that
            // case.
            AndroidNetworking.get(preLoginAuth.getAccount().getProfilePicture().getUrl())
                    .setTag("imageRequestTag")
                    .setPriority(Priority.IMMEDIATE)
                    .setBitmapConfig(Bitmap.Config.ARGB_8888)
                    .build()
                    .getAsBitmap(new BitmapRequestListener() {
                        @Override
                        public void onResponse(Bitmap bitmap) {
                            Timber.d("IMAGE HERE");
                            if (facebookLoginView != null) {
                                createUserAfterImageDownload(bitmap, preLoginAuth, timest);
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            Timber.d("SERVER IMAGE ERROR DOWNLOAD");
                            if (facebookLoginView != null) {
                                facebookLoginView.stopTheFlow();
                            }
                        }
                    });

        }else{
            facebookLoginView.stopTheFlow();
        }
    }

    /**
     * Saves the picture as a JPEG at quality 100 in the view's external cache directory, then
     * fills the local user from the server account in a background Realm transaction. When that
     * transaction succeeds, the view logs the existing user in to Firebase. A missing cache
     * directory or a failed file write stops the flow before Realm is touched.
     */
    @Override
    public void createUserAfterImageDownload(Bitmap bitmap, PreLoginAuth preLoginAuth, Long timest){
        File cameraDir = facebookLoginView.getExternalCacheDirPresenter();
        if (cameraDir != null) {
            // The name is "JPG_" plus a second-resolution timestamp plus "_.jpg", so two saves in
            // the same second write to the same file.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPG_" + timeStamp + "_";
            final File imageFileUri = new File(cameraDir.getPath(), imageFileName + ".jpg");
            try {
                // The finally block closes the stream even when compress or flush throws; the
                // IOException then reaches the catch below.
                FileOutputStream out = new FileOutputStream(imageFileUri);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                final Realm myRealm = Realm.getDefaultInstance();
                // The interactor calls run in a fixed order: user info first, then pictures from
                // the saved file, preferences, settings (which also receive the view), blocks and
                // chat with the captured timestamp, and finally trips. When no user with NIKI_ID
                // exists, nothing is written but onSuccess still runs.
                myRealm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(final Realm realm) {
                        UserModel userModel = findInRealm(realm, NIKI_ID);
                        if (userModel != null) {
                            facebookLoginInteractor.setUserInfo(userModel, preLoginAuth);
                            facebookLoginInteractor.setUserPictureArray(realm, userModel, preLoginAuth, imageFileUri);
                            facebookLoginInteractor.setUserPreferences(realm, userModel, preLoginAuth);
                            facebookLoginInteractor.setUserSettings(realm, userModel, preLoginAuth, facebookLoginView);
                            facebookLoginInteractor.setBlockAndChat(realm, userModel, preLoginAuth, timest);
                            facebookLoginInteractor.setUserTrips(realm, userModel, preLoginAuth);
                        }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        // The PreRegisterModel only carries the return id to the Firebase login of
                        // the existing user.
                        PreRegisterModel preRegisterModel = new PreRegisterModel();
                        preRegisterModel.setUserId(preLoginAuth.getReturnId());
                        facebookLoginView.loginFirebaseUserExisting(preRegisterModel.getUserId());
                    }
                });
                myRealm.close();

            } catch (IOException e) {
                e.printStackTrace();
                // A failed write skips the Realm update and the Firebase login entirely.
                facebookLoginView.stopTheFlow();
            }
        }else{
            facebookLoginView.stopTheFlow();
        }
    }

    /**
     * Builds an ISO-style timestamp with milliseconds; the trailing Z is a quoted literal and is
     * correct only because the formatter's zone is set to UTC on the next line.
     */
    @Override
    public String getUTCstring() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date now = new Date(System.currentTimeMillis());
        return formatter.format(now);
    }

    /**
     * A synchronous transaction is used only to read the user. The view is sent to the profile
     * screen if the record exists, and shown an error otherwise.
     */
    @Override
    public void startProfileActivity() {
        Realm myRealm = Realm.getDefaultInstance();
        myRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel == null) {
                    facebookLoginView.showErrorNoProfile();
                } else {
                    facebookLoginView.startProfileActivity();
                }
            }
        });
        myRealm.close();
    }

    @Override
    public void attemptSignUp() {
        facebookLoginView.requestLoginOnPhone();
    }

    /**
     * Works only when both the stored code and the stored phone are present; otherwise the method
     * returns without telling the view.
     */
    @Override
    public void loginPhoneSuccess(FacebookLoginActivity context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String accountCode = prefs.getString(ACCOUNTKIT_CODE, null);
        String accountPhone = prefs.getString(ACCOUNTKIT_PHONE, null);
        Timber.e("PHONE AUT: " + accountCode);
        Timber.e("PHONE AUT: " + accountPhone);
        if (accountCode != null && accountPhone != null) {
            updateUserModelFromAccountKit(accountCode, accountPhone);
        }
    }

    @Override
    public void initFacebookLogin() {
        facebookLoginView.initFacebookLogin();
    }

    @Override
    public void makeLoginRequest() {
        facebookLoginView.makeLoginRequest();
    }

    /**
     * Copies the Facebook profile name onto the user's FacebookModel and creates that model inside
     * the transaction when it is absent. Nothing happens when no user with NIKI_ID exists.
     */
    @Override
    public void updateUserInfoRealm(Profile currentProfile) {
        Realm myRealm = Realm.getDefaultInstance();
        myRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    if (userModel.getFacebookModel() != null) {
                        FacebookModel facebookModel = userModel.getFacebookModel();
                        facebookModel.setName(currentProfile.getName());
                        // The managed model is set back on the user even though it is already
                        // linked; the name change alone is written by the transaction.
                        userModel.setFacebookModel(facebookModel);
                        Timber.d("User FacebookModel: Name Info: ");
                        Timber.d(userModel.getFirstName()
                                + " "
                                + userModel.getLastName()
                                + " "
                                + userModel.getFacebookModel().getName());
                    } else {
                        // The new FacebookModel gets only a name here, so its token and logged-in
                        // flag are logged in whatever state the model starts with.
                        FacebookModel facebookModel = realm.createObject(FacebookModel.class);
                        facebookModel.setName(currentProfile.getName());
                        userModel.setFacebookModel(facebookModel);
                        Timber.d("User Name Setup Info:");
                        Timber.d(userModel.getFirstName()
                                + " "
                                + userModel.getLastName()
                                + " "
                                + userModel.getFacebookModel().getName()
                                + " TOKEN: "
                                + userModel.getFacebookModel().getToken()
                                + " LOGED: "
                                + userModel.getFacebookModel().isLoged());
                    }
                }
            }
        });
        myRealm.close();
    }

    @Override
    public void SetLogOutRealm() {
        facebookLoginInteractor.setLogOutRealm();
    }

    /**
     * Asks the Graph API for the signed-in user's fields, maps the JSON to FacebookGraphMeRequest
     * with Gson, and continues with autoCompleteUserModelFromFb. A null JSON object ends the
     * callback without any view call, while a null mapping result stops the flow.
     */
    @Override
    public void callFacebookGraphRequest(final LoginResult loginResult) {
        Bundle parameters = new Bundle();
        // The picture field with a 500 by 500 size makes the response carry the picture URL that
        // autoCompleteUserModelFromFb downloads.
        parameters.putString("fields", "id,name,email,gender,birthday,picture.width(500).height(500),location,first_name,last_name,likes,verified,cover,locale,timezone,updated_time");
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(
                            JSONObject object,
                            GraphResponse response) {
                        if (object != null) {
                            final FacebookGraphMeRequest facebookGraphMeRequest = new Gson().fromJson(object.toString(), FacebookGraphMeRequest.class);

                            if (facebookGraphMeRequest != null) {
                                autoCompleteUserModelFromFb(facebookGraphMeRequest, loginResult.getAccessToken().getToken());
                                Timber.d("Facebook Graph Me Request" + facebookGraphMeRequest.toString());
                            } else {
                                facebookLoginView.stopTheFlow();
                            }
                        }
                    }
                });
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void friendGraphRequest(final LoginResult loginResult, GraphRequest request){
    }

    /**
     * Fetches the default interests first, then downloads the Graph profile picture. A failed
     * download stops the flow. Requires the Graph result to include picture data.
     */
    @Override
    public void autoCompleteUserModelFromFb(final FacebookGraphMeRequest facebookGraphMeRequest, final String accessToken) {
        //Request default interests
        final ArrayList<String> listPrimoz = facebookLoginInteractor.updateUserModelDefaultInterests();
        // The interests list and the access token are captured before the request and passed
        // through the callback to autoCompleteUserAfterImageDownload.
        AndroidNetworking.get(facebookGraphMeRequest.getPicture().getData().getUrl())
                .setTag("imageRequestTag")
                .setPriority(Priority.IMMEDIATE)
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .build()
                .getAsBitmap(new BitmapRequestListener() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        // The view is null after onDestroy, and the check keeps a late download
                        // from continuing the flow.
                        if (facebookLoginView != null) {
                            autoCompleteUserAfterImageDownload(bitmap, facebookGraphMeRequest, listPrimoz, accessToken);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Timber.d("FACEBOOK BITMAP ERROR");
                        if (facebookLoginView != null) {
                            facebookLoginView.stopTheFlow();
                        }
                    }
                });
    }

    /**
     * Unlike the existing-user path, a failed file write here is only logged, and the flow still
     * stores the file's URI. The bitmap is also compressed a second time into memory for the Realm
     * model. A synchronous transaction then creates or updates the user, initializes its models
     * with the Facebook token, and starts the pre-login from inside that transaction.
     */
    @Override
    public void autoCompleteUserAfterImageDownload(Bitmap bitmap, final FacebookGraphMeRequest facebookGraphMeRequest, final ArrayList<String> listPrimoz, final String accessToken) {
        Timber.d("FACEBOOK BITMAP HERE");
        File imagePathFile = facebookLoginView.getExternalCacheDirPresenter();
        if (imagePathFile != null){
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPG_" + timeStamp + "_";
            final File imageFileUri = new File(imagePathFile.getPath(), imageFileName + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(imageFileUri);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
            } catch (Exception e) {
                Timber.e(e.toString());
            }
            // The same JPEG at quality 100 is kept as bytes: the bytes go into Realm, while the
            // file path is stored separately as a file URI string.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            final byte[] bitmapdata = stream.toByteArray();
            final Realm myRealm = Realm.getDefaultInstance();
            myRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserModel userModel = findInRealm(realm, NIKI_ID);
                    if (userModel == null) {
                        // A missing user is created with NIKI_ID, and an existing one is updated
                        // in place through fetchUserModelFacebook; both branches leave userModel
                        // non-null for the next two calls.
                        userModel = facebookLoginInteractor.createUserModelFacebook(realm, NIKI_ID, facebookGraphMeRequest, listPrimoz, Uri.fromFile(imageFileUri).toString(), bitmapdata);
                    }else{
                        fetchUserModelFacebook(realm, userModel, facebookGraphMeRequest, listPrimoz, Uri.fromFile(imageFileUri).toString(), bitmapdata);
                    }
                    facebookLoginInteractor.afterImageDownloadInitRealmModels(realm, userModel, accessToken);
                    // Passing null as the country code sends the pre-login down the email path; a
                    // user with no email stops the flow there.
                    startOnBoardActivity(userModel.getEmail(), null);
                }
            });
            myRealm.close();
        }
    }

    @Override
    public void fetchUserModelFacebook(Realm realm, UserModel userModel, FacebookGraphMeRequest facebookGraphMeRequest, ArrayList<String> listPrimoz, String fileNameUri, byte[] bitmapdata){
        facebookLoginInteractor.fetchUserModelFacebook(realm, userModel, facebookGraphMeRequest, listPrimoz, fileNameUri, bitmapdata);
    }

    @Override
    public void updateUserModelFromAccountKit(final String accountCode, final String accountPhone) {
        // The log line puts a plus sign before the account code, as startOnBoardActivity does for
        // the country code.
        Timber.d("ACCOUNTKIT USING PHONE4: " + "+" + accountCode);
        //Request default interests
        final ArrayList<String> listPrimoz = facebookLoginInteractor.updateUserModelDefaultInterests();
        updateUserModel(accountCode, accountPhone, listPrimoz);
    }

    /**
     * Runs in an asynchronous transaction: it creates the user from the phone data when missing,
     * or updates the existing one. It then starts the pre-login with the stored number and country
     * code, which selects the phone path unless the country code is null.
     */
    @Override
    public void updateUserModel(String accountCode, String accountPhone, final ArrayList<String> listPrimoz){
        final Realm myRealm = Realm.getDefaultInstance();
        myRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel == null) {
                    userModel = facebookLoginInteractor.updateUserModelNotExisting(realm, NIKI_ID, accountCode, accountPhone, listPrimoz);
                } else {
                    facebookLoginInteractor.updateUserModelExisting(realm, userModel, accountCode, accountPhone);
                }
                startOnBoardActivity(userModel.getPhoneModel().getNumber(), userModel.getPhoneModel().getCodeCountry());
            }
        });
        myRealm.close();
    }

    /**
     * Exchanges the Firebase id token for a server access token. On success it subscribes to the
     * two topics "<uid>.matches" and "<uid>.trips" for the current Firebase user, stores the token
     * and continues the login. On error it shows a retry dialog that carries the same id token.
     */
    @Override
    public void loginServer(final String idToken) {
        // The Firebase user is read once, before the request; when it is null the topic
        // subscriptions are skipped, and later workForPreferences makes no request.
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        //Get Auth Token from server
        PreLogin preLogin = new PreLogin();
        preLogin.setClientId("foobar");
        preLogin.setSecret("YOUR_CLIENT_SECRET");

        preLogin.setUserId(idToken);
        final Observable<PreLoginToken> login = authService.loginUsera(preLogin);
        compositeDisposable.add(login
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<PreLoginToken>() {
                    @Override
                    public void onNext(PreLoginToken preLoginToken) {
                        Timber.d("LOGIN DONE ACCESS TOKEN RECEIVED");
                        if(firebaseUser != null){
                            //Call TO FIREBASE Topic Subscribing
                            FirebaseMessaging.getInstance().subscribeToTopic(firebaseUser.getUid() + ".matches");
                            FirebaseMessaging.getInstance().subscribeToTopic(firebaseUser.getUid() + ".trips");
                        }
                        // The token must be stored before proceedWithLoginFlow, which copies this
                        // field onto the user and relies on workForPreferences reading it for the
                        // preferences call.
                        access_token = preLoginToken.getToken();
                        proceedWithLoginFlow(idToken, firebaseUser);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("LOGIN ERROR: " + e.getMessage());
                        facebookLoginView.showDialogCustomMessageServerLogin(idToken, "There was a problem connecting to the server check your internet connection or try again later.", "RETRY");
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("LOGIN COMPLETED");
                    }
                }));
    }

    @Override
    public void proceedWithLoginFlow(final String idToken, final FirebaseUser firebaseUser){
        final Realm myRealm = Realm.getDefaultInstance();
        myRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    // The access token is saved on the user, and updateUserConsent later falls
                    // back to it as the contact value when the user has no email.
                    userModel.setPixel(access_token);
                    // Each call replaces the previous listener. It refreshes the Firebase display
                    // name whenever a user is signed in.
                    if (authStateListener != null) {
                        FirebaseAuth.getInstance().removeAuthStateListener(authStateListener);
                    }
                    authStateListener = new FirebaseAuth.AuthStateListener() {
                        @Override
                        public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                            if(firebaseAuth.getCurrentUser() != null){
                                updateFirebaseUserProfile();
                            }
                        }
                    };
                    FirebaseAuth.getInstance().addAuthStateListener(authStateListener);
                    // Consent routing runs inside this transaction, so the navigation or the
                    // preferences request starts before the transaction commits.
                    updateUserConsent(userModel, idToken, firebaseUser);
                }
            }
        });
        myRealm.close();
    }

    /**
     * Without a preferences model nothing happens. With a recorded privacy consent the user goes
     * to the what's-new screen when an email is set, and to matching otherwise. Without a recorded
     * consent a new consent is sent to the server, carrying the email or, failing that, the stored
     * access token.
     */
    @Override
    public void updateUserConsent(UserModel userModel, String idToken, FirebaseUser firebaseUser){
        if (userModel.getPreferencesModel() != null) {
            if (userModel.getPreferencesModel().getPrivacyConsent() != null) {
                if (userModel.getEmail() != null) {
                    facebookLoginView.startWhatsNew(userModel.getEmail());
                } else {
                    facebookLoginView.startMatchActivity();
                }
            } else {
                if (userModel.getEmail() != null) {
                    updateConsentServer(idToken, firebaseUser, userModel.getEmail());
                } else {
                    // The value stored through setPixel is the server token and not an email, so
                    // isValidEmail rejects it in workForPreferences and the user goes to the match
                    // screen.
                    updateConsentServer(idToken, firebaseUser, userModel.getPixel());
                }
            }
        }
    }

    /**
     * Called from the auth state listener; a synchronous transaction is used to read the current
     * user record before updating the Firebase profile.
     */
    @Override
    public void updateFirebaseUserProfile(){
        final Realm myRealm = Realm.getDefaultInstance();
        myRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    updateFirebaseUser(userModel);
                }
            }
        });
        myRealm.close();
    }

    /**
     * The display name is the first and last name joined by one space, for example first name "A"
     * and last name "B" give "A B"; nothing happens when Firebase has no current user.
     */
    @Override
    public void updateFirebaseUser(UserModel userModel){
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if(user != null){
            UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                    .setDisplayName(userModel.getFirstName() + " " + userModel.getLastName())
                    .build();
            user.updateProfile(profileUpdates);
        }
    }

    /**
     * The consent value is the current time, converted to a UTC string by DateUtils, and it is
     * both sent to the server and stored locally when the update succeeds.
     */
    @Override
    public void updateConsentServer(final String idToken, final FirebaseUser firebaseUser, final String userContact){
        PreferencesRequest preferencesRequest = new PreferencesRequest();
        preferencesRequest.setPrivacyConsent(DateUtils.getUtcFromTimestamp(System.currentTimeMillis()));
        workForPreferences(idToken, firebaseUser, userContact, preferencesRequest);
    }

    /**
     * Does nothing when the Firebase user is null, and then no screen or dialog follows. Otherwise
     * it sends the preferences with the stored access token and the Firebase uid. A reply with
     * success false and a failed request both show the same retry dialog for the id token.
     */
    @Override
    public void workForPreferences(String idToken, FirebaseUser firebaseUser, String userContact, PreferencesRequest preferencesRequest){
        if (firebaseUser != null) {
            final Observable<PreferencesResponse> preferencesResponseObservable = authService.updateUserPreferences(access_token, firebaseUser.getUid(), preferencesRequest);
            compositeDisposable.add(preferencesResponseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<PreferencesResponse>() {
                        @Override
                        public void onNext(PreferencesResponse value) {
                            Timber.d("Preferences Update: " + value.getMessage());
                            Timber.d("Preferences Update: " + value.isSuccess());
                            if (!value.isSuccess()) {
                                facebookLoginView.showDialogCustomMessageServerLogin(idToken, "There was a problem connecting to the server check your internet connection or try again later.", "RETRY");
                                return;
                            }
                            // The consent is handed to the interactor only after the server
                            // accepts it, and before navigation.
                            storePrivacyConsent(preferencesRequest);
                            // The contact decides the next screen: a valid email opens what's new,
                            // and anything else, such as the stored token, opens matching.
                            if (isValidEmail(userContact)) {
                                facebookLoginView.startWhatsNew(userContact);
                            } else {
                                facebookLoginView.startMatchActivity();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d("Preferences Error " + e.toString());
                            facebookLoginView.showDialogCustomMessageServerLogin(idToken, "There was a problem connecting to the server check your internet connection or try again later.", "RETRY");
                        }

                        @Override
                        public void onComplete() {
                            Timber.d("Preferences Update Completed");
                        }
                    }));
        }
    }

    @Override
    public void storePrivacyConsent(PreferencesRequest preferencesRequest) {
        facebookLoginInteractor.storePrivacyConsentInteractor(preferencesRequest);
    }

    @Override
    public void passFirebaseIdToken(String myTokenId) {
        firebaseIdToken = myTokenId;
    }

    /**
     * Returns the first UserModel whose id field equals the given id, or null when there is none;
     * it reads through the Realm passed in, so it works inside a transaction.
     */
    @Override
    public UserModel findInRealm(Realm realm, String id) {
        return realm.where(UserModel.class).equalTo("id", id).findFirst();
    }

    @Override
    public boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Removing the listener stops later profile refreshes, and the null view makes the late
     * download callbacks return early. clear disposes the pending Rx requests while leaving the
     * container usable for new ones.
     */
    @Override
    public void onDestroy() {
        if (authStateListener != null) {
            FirebaseAuth.getInstance().removeAuthStateListener(authStateListener);
            authStateListener = null;
        }
        this.facebookLoginView = null;
        compositeDisposable.clear();
    }

}
