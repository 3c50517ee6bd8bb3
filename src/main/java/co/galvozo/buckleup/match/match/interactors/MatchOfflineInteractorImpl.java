/*
 * Keeps the in-memory state of a nearby card exchange. There are two maps keyed by payload id, one
 * holding the Payload and one holding its endpoint id, plus a map from endpoint id to name.
 * storeTempUserCard parses a JSON body with Gson into a UserCard held in a field until
 * removeTempUser clears it. Two flags record the sent and received disconnects, and storeUserCard
 * runs once both have been set. getJsonCard builds the JSON form of a card field by field,
 * including social profiles only when they are logged in and set to be shown.
 */
package co.galvozo.buckleup.match.match.interactors;

import androidx.collection.SimpleArrayMap;

import co.galvozo.buckleup.match.match.MatchView;
import co.galvozo.buckleup.models.realm.DatePreference;
import co.galvozo.buckleup.models.realm.InterestModel;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;

import com.google.android.gms.nearby.connection.Payload;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.realm.Realm;

import javax.inject.Inject;

import timber.log.Timber;

public class MatchOfflineInteractorImpl implements MatchOfflineInteractor {


    /**
     * Keyed by endpoint id; SimpleArrayMap.get returns null for an id that was never named.
     */
    private SimpleArrayMap<String, String> endpointsNames = new SimpleArrayMap<>();
    /**
     * Holds the last card parsed by storeTempUserCard; each new parse overwrites it and
     * removeTempUser sets it back to null.
     */
    UserCard tempUserCard ;
    /**
     * This map and the next share the same payload id keys, so a caller can look up both the
     * Payload and its endpoint id from one id.
     */
    private SimpleArrayMap<Long, Payload> payloadsHash = new SimpleArrayMap<>();
    private SimpleArrayMap<Long, String> payloadsEndpointsHash = new SimpleArrayMap<>();
    /**
     * Both flags only ever change from false to true in this class, so once both are set every
     * later disconnect call runs storeUserCard again.
     */
    private boolean disconnectSent;
    private boolean disconnectReceived;

    @Inject
    public MatchOfflineInteractorImpl() {
    }



    @Override
    public void setEndpointsName(String endPointName, String endPointId) {
        // names are keyed by endpoint id
        endpointsNames.put(endPointId, endPointName);
    }


    @Override
    public String getEndpointsName(String endPointId) {
        return endpointsNames.get(endPointId);
    }

    @Override
    public UserModel findInRealm(Realm realm, String id) {
        return realm.where(UserModel.class).equalTo("id", id).findFirst();
    }

    /**
     * Requires a signed-in Firebase user; getCurrentUser returns null when nobody is signed in,
     * and the getUid call would then throw a NullPointerException.
     */
    @Override
    public String getId() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    @Override
    public void storeTempUserCard(String localId, String body) {


        final Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // Gson maps JSON field names onto UserCard fields by name, so a body such as
                // {"id":"a1","firstName":"Ann"} yields a card with only those two fields set, and
                // malformed JSON makes fromJson throw.
                Gson gson = new GsonBuilder().create();
                String mBody = body;
                UserCard userCard = gson.fromJson(mBody, UserCard.class);
                Timber.d("Check id 2 " + userCard.getId());
                Timber.d("User Card Name " + userCard.getFirstName());
                // The parsed card is kept only in this field; nothing is written to the Realm
                // inside the transaction.
                tempUserCard = userCard;




            }
        });

        realm.close();
    }

    @Override
    public void setProfilePictureForEndpoint(String localId, long id, MatchView matchView) {

    }

    @Override
    public void storeUserCard(MatchView matchView, long currentPayloadID) {


    }

    @Override
    public void addPayloadHash(long id, Payload payload) {
        payloadsHash.put(id, payload);
    }

    @Override
    public void addPayloadEndpointHash(long id, String endpointId) {
        payloadsEndpointsHash.put(id, endpointId);
    }


    @Override
    public String getEndpointPayloadHash(long id) {
        return payloadsEndpointsHash.get(id);
    }


    @Override
    public Payload getPayloadHash(long id) {
        return payloadsHash.get(id);
    }

    @Override
    public void removeTempUser() {
        tempUserCard =null;

    }

    /**
     * Runs storeUserCard only when a disconnect was already sent. If a disconnect is received
     * first, only the flag is set, and the later setDisconnectSent call triggers the store.
     */
    @Override
    public void setDisconnectReceived(MatchView matchView, long currentPayloadID) {
        disconnectReceived = true;

        if (disconnectSent) {
            storeUserCard(matchView, currentPayloadID);
        }

    }

    /**
     * Mirror of setDisconnectReceived, so the store happens on whichever of the two calls comes
     * second.
     */
    @Override
    public void setDisconnectSent(MatchView matchView, long currentPayloadID) {
        disconnectSent = true;
        if (disconnectReceived) {
            storeUserCard(matchView, currentPayloadID);
        }
    }

    /**
     * Expects the card's preferences model, age range and distance to be non-null, because each is
     * dereferenced without a check; the interests and typeOfDate lists must be non-null too, since
     * they are iterated.
     */
    @Override
    public JsonObject getJsonCard(UserCard tempUserCard) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", tempUserCard.getId());
        jsonObject.addProperty("firstName", tempUserCard.getFirstName());
        jsonObject.addProperty("lastName", tempUserCard.getLastName());
        jsonObject.addProperty("about", tempUserCard.getAbout());
        jsonObject.addProperty("dob", tempUserCard.getDob());
        jsonObject.addProperty("job", tempUserCard.getJob());
        jsonObject.addProperty("gender", tempUserCard.getGender());
        jsonObject.addProperty("orientation", tempUserCard.getOrientation());
        jsonObject.addProperty("residence", tempUserCard.getResidence());


        // jsonObject1 becomes the nested preferencesModel object, holding the ageRange and
        // distance sub-objects, the typeOfDate array and the visibility and locationAccuracy
        // fields.
        JsonObject jsonObject1 = new JsonObject();

        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("min", tempUserCard.getPreferencesModel().getAgeRange().getMin());
        jsonObject2.addProperty("max", tempUserCard.getPreferencesModel().getAgeRange().getMax());


        jsonObject1.add("ageRange", jsonObject2);

        JsonObject jsonObject3 = new JsonObject();
        jsonObject3.addProperty("min", tempUserCard.getPreferencesModel().getDistance().getMin());
        jsonObject3.addProperty("max", tempUserCard.getPreferencesModel().getDistance().getMax());
        jsonObject3.addProperty("metrics", tempUserCard.getPreferencesModel().getDistance().getMetrics());


        jsonObject1.add("distance", jsonObject3);

        JsonArray jsonArray = new JsonArray();
        
        // Every date preference is written with its selected flag, selected or not, so the
        // receiver sees the full list.
        for (DatePreference typeOfDate : tempUserCard.getPreferencesModel().getTypeOfDate()) {
            JsonObject jsonObject4 = new JsonObject();
            jsonObject4.addProperty("name", typeOfDate.getName());
            jsonObject4.addProperty("selected", typeOfDate.isSelected());
            jsonArray.add(jsonObject4);

        }

        jsonObject1.add("typeOfDate", jsonArray);

        jsonObject1.addProperty("visibilityGenderPreferences", tempUserCard.getPreferencesModel().isVisibilityGenderPreferences());

        jsonObject1.addProperty("visibilityFb", tempUserCard.getPreferencesModel().isVisibilityFb());

        jsonObject1.addProperty("visibilityDistance", tempUserCard.getPreferencesModel().isVisibilityDistance());

        jsonObject1.addProperty("visibilityAge", tempUserCard.getPreferencesModel().isVisibilityAge());

        jsonObject1.addProperty("visibilityLocation", tempUserCard.getPreferencesModel().isVisibilityLocation());

        jsonObject1.addProperty("locationAccuracy", tempUserCard.getPreferencesModel().getLocationAccuracy());

        jsonObject.add("preferencesModel", jsonObject1);


        JsonArray jsonArray1 = new JsonArray();
        // Each interest becomes an object with a single interest field, kept in the card's list
        // order.
        for (InterestModel interest : tempUserCard.getInterests()) {
            JsonObject jsonObject5 = new JsonObject();
            jsonObject5.addProperty("interest", interest.getInterest());
            jsonArray1.add(jsonObject5);

        }

        jsonObject.add("interests", jsonArray1);


        // A social profile is added only when its model exists, is logged in and is set to show
        // the profile; for example, a logged-in Instagram model with showMyProfile false adds no
        // instagramModel key. Only the name is sent.
        if (tempUserCard.getInstagramModel() != null && tempUserCard.getInstagramModel().isLoged()) {

            if (tempUserCard.getInstagramModel().isShowMyProfile()) {
                JsonObject jsonObject6 = new JsonObject();

                jsonObject6.addProperty("name", tempUserCard.getInstagramModel().getName());


                jsonObject.add("instagramModel", jsonObject6);


            }

        }


        if (tempUserCard.getSpotifyModel() != null && tempUserCard.getSpotifyModel().isLoged()) {

            if (tempUserCard.getSpotifyModel().isShowMyProfile()) {
                JsonObject jsonObject6 = new JsonObject();

                jsonObject6.addProperty("name", tempUserCard.getSpotifyModel().getName());


                jsonObject.add("spotifyModel", jsonObject6);


            }

        }


        if (tempUserCard.getPinterestModel() != null && tempUserCard.getPinterestModel().isLoged()) {

            if (tempUserCard.getPinterestModel().isShowMyProfile()) {
                JsonObject jsonObject6 = new JsonObject();

                jsonObject6.addProperty("name", tempUserCard.getPinterestModel().getName());


                jsonObject.add("pinterestModel", jsonObject6);


            }

        }


        if (tempUserCard.getFacebookModel() != null && tempUserCard.getFacebookModel().isLoged()) {

            if (tempUserCard.getFacebookModel().isShowMyProfile()) {
                JsonObject jsonObject7 = new JsonObject();

                jsonObject7.addProperty("name", tempUserCard.getFacebookModel().getName());


                jsonObject.add("facebookModel", jsonObject7);


            }

        }


        if (tempUserCard.getUserTrips() != null) {

            JsonObject jsonObject6 = new JsonObject();


        }

        return jsonObject;
    }


    @Override
    public void checkCard(String localId, String username, MatchView matchView) {

    }


    @Override
    public void sendProfileCard(String localId, MatchView matchView) {

    }


}
