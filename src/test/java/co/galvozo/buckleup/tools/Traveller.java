package co.galvozo.buckleup.tools;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import backend.Backend;
import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.util.util.DateUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Another user of the backend replacement, made through its own routes as the app makes one:
 * preregister, register (with what onboarding sends), login. Routes under user/{uid}/ are then
 * called with its access token.
 */
public final class Traveller {

    private static final MediaType JSON = MediaType.parse("application/json");
    /** A 1x1 PNG, the profile picture each traveller signs up with. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /** The backend's id of this user (the custom token resolves to it too). */
    public final String uid;
    public final String customToken;
    public final String token;

    private Traveller(String customToken, String token, String uid) {
        this.customToken = customToken;
        this.token = token;
        this.uid = uid;
    }

    /**
     * A new user with these names, signed up with no social network linked, with the body that
     * onboarding sends: born 1992-05-20, a pilot into travel and music, in Lisbon, with a picture,
     * the preferences (ages 18 to 60, up to 100 km, location accuracy 1) and the settings.
     */
    public static Traveller register(String firstName, String lastName) throws IOException {
        Backend.startForApp();
        String temp = call("POST", "preregister", "secret", "YOUR_CLIENT_SECRET", "{}").get("tempId").getAsString();
        JsonObject registered = call("POST", "register", "tempid", temp, "{\"firstName\":\"" + firstName + "\",\"lastName\":\""
                + lastName + "\",\"dob\":\"1992-05-20T00:00:00.000Z\",\"job\":\"Pilot\",\"interests\":[\"Travel\",\"Music\"],"
                + "\"locationModel\":{\"pos\":{\"coordinates\":[-9.1393,38.7223],\"type\":\"Point\"},\"timestamp\":\"" + DateUtils.getUTCstring()
                + "\"},\"profilePicture\":{\"pictureType\":\".PNG\",\"url\":\"data:image/png;base64," + PNG + "\"},"
                + "\"preferencesModel\":{\"ageRange\":{\"min\":18,\"max\":60},\"distance\":{\"min\":0,\"max\":100,\"metrics\":\"K\"},"
                + "\"typeOfDate\":[],\"showMe\":\"Everyone\",\"locationAccuracy\":1},\"userSettingsModel\":{\"messages\":true,"
                + "\"matches\":true,\"upcomingTrips\":true,\"appSound\":true,\"appVibration\":true,\"mapInvites\":true,"
                + "\"matchesNew\":true,\"matchesNear\":true}}");
        String custom = registered.get("userId").getAsString();
        String token = call("POST", "login", "clientId", "foobar", "{\"clientId\":\"foobar\",\"secret\":\"YOUR_CLIENT_SECRET\",\"userId\":\""
                + custom + "\"}").get("token").getAsString();
        return new Traveller(custom, token, registered.getAsJsonObject("account").get("_id").getAsString());
    }

    /** Calls user/{uid}/{route} with this user's token; body is JSON or null. */
    public JsonObject call(String method, String route, String body) throws IOException {
        return call(method, "user/" + uid + (route.isEmpty() ? "" : "/" + route), "x-access-token", token, body);
    }

    /** Adds a flight (carrier, number, day) as the app's "add a flight" does. */
    public JsonObject addFlight(String carrier, String flight, int year, int month, int day) throws IOException {
        return call("POST", "trip", "{\"carrier\":\"" + carrier + "\",\"flight\":\"" + flight + "\",\"year\":\"" + year
                + "\",\"month\":\"" + month + "\",\"day\":\"" + day + "\"}");
    }

    static JsonObject call(String method, String route, String header, String value, String body) throws IOException {
        Request request = new Request.Builder().url(ApiSettings.BACKEND + route).header(header, value)
                .method(method, body == null ? null : RequestBody.create(JSON, body)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException(method + " " + route + ": " + response.code() + " " + text);
            }
            return new JsonParser().parse(text).getAsJsonObject();
        }
    }
}
