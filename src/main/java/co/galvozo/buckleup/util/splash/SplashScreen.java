/*
 * Launch activity that only chooses the first screen. It resolves any pending Firebase Dynamic
 * Link first and saves the link's utm_source into default SharedPreferences under "campaigninfo".
 * startApplicationFlow then reads that value back, with "none" as the default, and routes on the
 * local user record. No user goes to the walkthrough, and a user without a pixel or a preferences
 * model is signed out, deleted and sent there too. Missing privacy consent opens WhatsNewActivity,
 * and a long campaign value opens it with an EVENT extra. Otherwise the user goes to the chat or
 * to MapActivity. Each route calls finish() so that the splash leaves the back stack.
 */
package co.galvozo.buckleup.util.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import co.galvozo.buckleup.landing.MapActivity;
import co.galvozo.buckleup.match.match.MatchActivity;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.walkthrough.WalkthroughActivity;
import co.galvozo.buckleup.whatsnew.WhatsNewActivity;

import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import io.realm.Realm;

import timber.log.Timber;

public class SplashScreen extends AppCompatActivity{
    public static final String COMMUTERS_CLUB = "commuters-club";
    /**
     * Preference key shared by the writer, handleCampaignLink, and the reader,
     * startApplicationFlow.
     */
    public static final String CAMPAIGNINFO = "campaigninfo";
    private FirebaseDynamicLinks firebaseDynamicLinks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initlink();

    }


    private void initlink() {

        firebaseDynamicLinks = FirebaseDynamicLinks.getInstance();

        // A success without link data, a failure and a missing instance each fall through to
        // startApplicationFlow.
        if (firebaseDynamicLinks != null) {
            Timber.d("Dynamic link instance: ");
            firebaseDynamicLinks.getDynamicLink(getIntent())
                    .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData data) {
                            // Get deep link from result (may be null if no link is found)
                            if(data != null){
                                handleDynamicLinking(data);
                            }else{
                                startApplicationFlow();
                            }

                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Timber.e("getDynamicLink:onFailure" + e);
                            startApplicationFlow();
                        }
                    });
        }else{
            Timber.d("Dynamic link instance failed");
            startApplicationFlow();
        }

    }

    public void handleDynamicLinking(PendingDynamicLinkData data) {
        Uri deepLink = data.getLink();
        Timber.d("DynamicLinkInfo: " + deepLink.getPathSegments());
        Timber.d("DynamicLinkInfo: " + deepLink.getAuthority());
        Timber.d("DynamicLinkInfo: " + deepLink.getPath());
        Timber.d("DynamicLinkInfo: " + deepLink.getPathSegments());
        Timber.d("DynamicLinkInfo: " + deepLink.getScheme());
        Timber.d("DynamicLinkInfo: " + deepLink.getQuery());
        Timber.d("DynamicLinkInfo: " + deepLink.getQueryParameter("utm_campaign"));
        Timber.d("DynamicLinkInfo: " + deepLink.getQueryParameter("utm_medium"));
        Timber.d("DynamicLinkInfo: " + deepLink.getQueryParameter("utm_source"));
        Timber.d("DynamicLinkInfo: " + deepLink.getEncodedPath());
        Timber.d("DynamicLinkInfo: " + deepLink.getEncodedAuthority());
        // Only utm_source affects routing; the other parts of the link are just logged.
        final String checkCampaign = deepLink.getQueryParameter("utm_source");
        handleCampaignLink(checkCampaign);
    }


    public void handleCampaignLink(String checkCampaign){

        // A link without utm_source keeps any campaign value saved earlier, and
        // startApplicationFlow still reads that value.
        if(checkCampaign != null){
            Timber.d("Campaign check not empty");
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(CAMPAIGNINFO,checkCampaign);
            editor.commit();
            // The flow continues only when commit reports that the value was written.
            if(editor.commit()){
                Timber.d("Campaign check saved success");
                startApplicationFlow();
            }
        }else{
            Timber.d("Dynamic link had no data inside for source");
            startApplicationFlow();
        }


    }

    private void startApplicationFlow(){

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(SplashScreen.this);
        // The default "none" has 4 characters, so it fails the length > 6 test in
        // handleUserCampaign and leads to the normal flow.
        final  String checkCampaign = pref.getString(CAMPAIGNINFO, "none");
        Realm realm = Realm.getDefaultInstance();
        // The routing runs inside a write transaction because startWalkthrough deletes the user
        // object, which Realm allows only inside one.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                //Get user from realm for pixel
                final UserModel userModel = findInRealm(realm,"nikikeyid");


                // With no stored user there is nothing to delete, so the walkthrough starts
                // without any sign-out.
                if (userModel == null) {
                    Intent intent = new Intent(SplashScreen.this, WalkthroughActivity.class);
                    startActivity(intent);
                    finish();
                } else  if(userModel.getPixel() != null){
                    Timber.d("USER PIXEL: " + userModel.getPixel());
                    handleUserFlowChecks(userModel,checkCampaign);
                }else{
                    Timber.d("Pixel null ");
                    startWalkthrough(userModel);
                }
            }
        });
        realm.close();
    }



    public void handleUserFlowChecks(final UserModel userModel,String checkCampaign){
        // Campaign handling is reached only when a preferences model exists and its privacy
        // consent is non-null.
        if(userModel.getPreferencesModel() != null){
            Timber.d("User Preferences model exist");
            if(userModel.getPreferencesModel().getPrivacyConsent() != null){
                Timber.d("User Consent Not Empty");
               handleUserCampaign(userModel,checkCampaign);
            }else{
                //get consent in what new activity
                Timber.d("Get User Consent");
                startActivity(new Intent(SplashScreen.this, WhatsNewActivity.class));
                finish();
            }
        }else{
            Timber.d("Preferences Model Null ");
            startWalkthrough(userModel);
        }


    }


    public void handleUserCampaign(UserModel userModel,String checkCampaign) {
        // For example "commuters-club" (14 characters) opens WhatsNewActivity, while "none" or
        // "abc" go on to handleNormalFlow. The EVENT extra carries the user's email when one is
        // set, otherwise "CLUB".
        if (checkCampaign.length() > 6) {
            Timber.d("Check campaign length: " + checkCampaign);
            Intent intent = new Intent(SplashScreen.this, WhatsNewActivity.class);
            if (userModel.getEmail() != null) {
                intent.putExtra("EVENT", userModel.getEmail());
            } else {
                intent.putExtra("EVENT", "CLUB");
            }
            startActivity(intent);
            finish();
        } else {
            handleNormalFlow();
        }
    }

    public void handleNormalFlow(){

        // A chatId extra on the launching intent opens MatchActivity on the chat position with the
        // same extras that MyFirebaseMessagingService puts on its tap intent.
        if (getIntent().getStringExtra("chatId") != null){
            Timber.d("WTF NOTIFIC: " + getIntent().getStringExtra("chatId"));
            Intent intent = new Intent(this, MatchActivity.class);
            intent.putExtra("position", "chat");
            intent.putExtra("chatId", getIntent().getStringExtra("chatId"));
            startActivity(intent);
            finish();
        }else{
            Timber.d("Campaign not with dynamic link default");
            startActivity(new Intent(SplashScreen.this,MapActivity.class));
            finish();
        }

    }



    //Sign out everywhere, drop the local user and restart the walkthrough
    private void startWalkthrough(UserModel userModel){
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
        // deleteFromRealm needs the write transaction opened in startApplicationFlow. After it,
        // the passed model is invalid and must not be read again.
        userModel.deleteFromRealm();
        startActivity(new Intent(SplashScreen.this, WalkthroughActivity.class));
        finish();
    }

    public UserModel findInRealm(Realm realm,String id) {
        // findFirst returns null when no user has the id, which startApplicationFlow treats as a
        // first launch.
        return realm.where(UserModel.class).equalTo("id",id).findFirst();
    }
}
