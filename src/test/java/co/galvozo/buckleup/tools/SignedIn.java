package co.galvozo.buckleup.tools;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Backend;
import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.models.realm.AgeRangeModel;
import co.galvozo.buckleup.models.realm.DistanceModel;
import co.galvozo.buckleup.models.realm.LocationModel;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.PreferencesModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.signup.FacebookLoginInteratorImpl;
import co.galvozo.buckleup.util.util.DateUtils;
import io.realm.Realm;

/**
 * A user who signed up and is signed in, as the sign-up flow and onboarding leave the app: known to
 * the backend replacement, signed in to Firebase with the backend's custom token and her display
 * name, and stored in Realm under "nikikeyid" with the backend's access token as its pixel, her
 * preferences and her location in Lisbon.
 */
public final class SignedIn {

    /** The backend's id and access token of the user signed in last. */
    private static String uid;
    private static String token;

    public static UserModel user() throws IOException {
        Backend.startForApp();
        String temp = Traveller.call("POST", "preregister", "secret", "YOUR_CLIENT_SECRET", "{}").get("tempId").getAsString();
        JsonObject registered = Traveller.call("POST", "register", "tempid", temp,
                "{\"firstName\":\"Anna\",\"lastName\":\"Berg\",\"email\":\"anna@example.com\"}");
        String custom = registered.get("userId").getAsString();
        uid = registered.getAsJsonObject("account").get("_id").getAsString();
        token = Traveller.call("POST", "login", "clientId", "foobar", "{\"clientId\":\"foobar\",\"secret\":\"YOUR_CLIENT_SECRET\",\"userId\":\""
                + custom + "\"}").get("token").getAsString();
        FirebaseAuth.getInstance().signInWithCustomToken(custom);
        FirebaseAuth.getInstance().getCurrentUser().updateProfile(new UserProfileChangeRequest.Builder().setDisplayName("Anna Berg").build());
        shadowOf(Looper.getMainLooper()).idle();
        Realm realm = Realm.getDefaultInstance();
        final UserModel[] user = new UserModel[1];
        realm.executeTransaction(r -> {
            user[0] = new FacebookLoginInteratorImpl().updateUserModelNotExisting(r, "nikikeyid", "351", "912345678",
                    new ArrayList<>(Arrays.asList("Travel", "Music")));
            user[0].setFirstName("Anna");
            user[0].setLastName("Berg");
            user[0].setEmail("anna@example.com");
            user[0].setDob("3/14/1990");
            user[0].setPixel(token);
            PictureModel picture = r.createObject(PictureModel.class);
            picture.setUri("file:///sdcard/anna.jpg");
            picture.setUrl(ApiSettings.BACKEND + "pictures/anna");
            user[0].setProfilePicture(picture);
            PreferencesModel preferences = r.createObject(PreferencesModel.class);
            AgeRangeModel age = r.createObject(AgeRangeModel.class);
            age.setMin(18);
            age.setMax(60);
            preferences.setAgeRange(age);
            DistanceModel distance = r.createObject(DistanceModel.class);
            distance.setMax(100);
            distance.setMetrics("km");
            preferences.setDistance(distance);
            preferences.setShowMe("Everyone");
            preferences.setShowMyProfileAs("Female");
            preferences.setPrivacyConsent("2026-01-01T00:00:00.000Z");
            user[0].setPreferencesModel(preferences);
            LocationModel location = r.createObject(LocationModel.class);
            location.setLatitude(38.7223);
            location.setLongitude(-9.1393);
            location.setTimeStamp(DateUtils.getUTCstring());
            user[0].setLocationModel(location);
        });
        realm.close();
        return user[0];
    }

    /** Calls user/{uid}/{route} with her access token, as her app does; body is JSON or null. */
    public static JsonObject call(String method, String route, String body) throws IOException {
        return Traveller.call(method, "user/" + uid + (route.isEmpty() ? "" : "/" + route), "x-access-token", token, body);
    }

    /** Signs out and drops the local user, as a log-out does. */
    public static void clear() {
        FirebaseAuth.getInstance().signOut();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            UserModel user = r.where(UserModel.class).equalTo("id", "nikikeyid").findFirst();
            if (user != null) {
                user.deleteFromRealm();
            }
        });
        realm.close();
    }
}
