package co.galvozo.buckleup.tools;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Backend;
import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.models.realm.AgeRangeModel;
import co.galvozo.buckleup.models.realm.DistanceModel;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.PreferencesModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.signup.FacebookLoginInteratorImpl;
import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A user who signed up and is signed in, as the sign-up flow leaves the app: known to the backend
 * replacement, signed in to Firebase with the backend's custom token, and stored in Realm under
 * "nikikeyid" with the backend's access token as its pixel.
 */
public final class SignedIn {

    private static final MediaType JSON = MediaType.parse("application/json");

    public static UserModel user() throws IOException {
        Backend.startForApp();
        String temp = post("preregister", "secret", "YOUR_CLIENT_SECRET", "{}").get("tempId").getAsString();
        String custom = post("register", "tempid", temp,
                "{\"firstName\":\"Anna\",\"lastName\":\"Berg\",\"email\":\"anna@example.com\"}").get("userId").getAsString();
        String pixel = post("login", "clientId", "foobar", "{\"clientId\":\"foobar\",\"secret\":\"YOUR_CLIENT_SECRET\",\"userId\":\""
                + custom + "\"}").get("token").getAsString();
        FirebaseAuth.getInstance().signInWithCustomToken(custom);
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
            user[0].setPixel(pixel);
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
            preferences.setPrivacyConsent("2026-01-01T00:00:00.000Z");
            user[0].setPreferencesModel(preferences);
        });
        realm.close();
        return user[0];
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

    private static JsonObject post(String route, String header, String value, String body) throws IOException {
        Request request = new Request.Builder().url(ApiSettings.BACKEND + route).header(header, value)
                .post(RequestBody.create(JSON, body)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
