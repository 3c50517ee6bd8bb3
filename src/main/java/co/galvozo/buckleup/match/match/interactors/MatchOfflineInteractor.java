/*
 * Declares the contract for exchanging profile cards with nearby devices. Implementations map
 * endpoint ids to names and keep Nearby Connections Payload objects and their endpoint ids keyed
 * by payload id. They also hold one temporary UserCard parsed from a received body and track
 * whether a disconnect has been sent and received. getJsonCard turns a UserCard into a Gson
 * JsonObject.
 */
package co.galvozo.buckleup.match.match.interactors;

import co.galvozo.buckleup.match.match.MatchView;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;

import com.google.android.gms.nearby.connection.Payload;
import com.google.gson.JsonObject;

import io.realm.Realm;

public interface MatchOfflineInteractor {


    UserModel findInRealm(Realm realm, String id);

    String getId();

    String getEndpointsName(String endPointId);

    void setEndpointsName(String endPointName, String endPointId);

    void sendProfileCard(String localId, MatchView matchView);

    void storeTempUserCard(String localId, String body);

    void setProfilePictureForEndpoint(String localId, long id, MatchView matchView);

    void storeUserCard(MatchView matchView, long currentPayloadID);

    void addPayloadHash(long id, Payload payload);

    Payload getPayloadHash(long id);

    void removeTempUser();

    void setDisconnectReceived(MatchView matchView, long currentPayloadID);

    void setDisconnectSent(MatchView matchView, long currentPayloadID);

    void addPayloadEndpointHash(long id, String endpointId);

    String getEndpointPayloadHash(long id);

    JsonObject getJsonCard(UserCard tempUserCard);

    void checkCard(String localId, String username, MatchView matchView);



}
