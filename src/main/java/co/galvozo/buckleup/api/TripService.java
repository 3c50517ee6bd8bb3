package co.galvozo.buckleup.api;

import co.galvozo.buckleup.models.responses.os.actions.DeleteUserTripResponse;
import co.galvozo.buckleup.models.responses.os.actions.DismissInviteResponse;
import co.galvozo.buckleup.models.responses.os.user.PersonInviteRequest;
import co.galvozo.buckleup.models.responses.os.user.PersonInvitedResponse;
import co.galvozo.buckleup.models.responses.os.util.TripAddManualRequest;
import co.galvozo.buckleup.models.responses.os.util.TripSingleRequest;
import co.galvozo.buckleup.models.responses.os.util.TripSingleResponse;
import co.galvozo.buckleup.models.responses.os.util.TripUserResponse;
import co.galvozo.buckleup.models.responses.os.util.UserTripCardResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Trips of the signed-in user and the people who share them. Every call authenticates with the
 * x-access-token header and names the user by its Firebase uid.
 */
public interface TripService {

    /**
     * The server looks the flight up by carrier, number and date, stores it as a new trip and
     * returns it.
     */
    @POST("user/{user_id}/trip")
    Observable<TripSingleResponse> addTrip(@Header("x-access-token") String authToken,
                                           @Path("user_id") String userId,
                                           @Body TripSingleRequest body);

    /**
     * Stores a trip entered by hand and returns it with its server id.
     */
    @POST("user/{user_id}/trip/manual")
    Observable<TripSingleResponse> addTripManual(@Header("x-access-token") String authToken,
                                                 @Path("user_id") String userId,
                                                 @Body TripAddManualRequest body);

    @DELETE("user/{user_id}/trip/{trip_id}")
    Observable<DeleteUserTripResponse> deleteUserTrip(@Header("x-access-token") String authToken,
                                                      @Path("user_id") String userId,
                                                      @Path("trip_id") String tripId);

    @GET("user/{user_id}/trips")
    Observable<TripUserResponse> getAllUserTrips(@Header("x-access-token") String authToken,
                                                 @Path("user_id") String userId);

    /**
     * The people on a flight. The place and the timestamp (seconds since the epoch) go in the
     * query, so a null timestamp is simply left out.
     */
    @GET("user/{user_id}/tripCards/flight")
    Observable<UserTripCardResponse> getUserCardsFlight(@Header("x-access-token") String authToken,
                                                        @Path("user_id") String userId,
                                                        @Query("name") String flight,
                                                        @Query("timestamp") String timestamp);

    /**
     * The people in a city, queried like getUserCardsFlight.
     */
    @GET("user/{user_id}/tripCards/city")
    Observable<UserTripCardResponse> getUserCardsCity(@Header("x-access-token") String authToken,
                                                      @Path("user_id") String userId,
                                                      @Query("name") String city,
                                                      @Query("timestamp") String timestamp);

    /**
     * The people at an airport, queried like getUserCardsFlight.
     */
    @GET("user/{user_id}/tripCards/airport")
    Observable<UserTripCardResponse> getUserCardsAirport(@Header("x-access-token") String authToken,
                                                         @Path("user_id") String userId,
                                                         @Query("name") String airport,
                                                         @Query("timestamp") String timestamp);

    /**
     * Same route as ProfileService.invitePerson.
     */
    @POST("user/{user_id}/invite")
    Observable<PersonInvitedResponse> invitePerson(@Header("x-access-token") String authToken,
                                                   @Path("user_id") String userId,
                                                   @Body PersonInviteRequest body);

    /**
     * Same route as ProfileService.dismissInvite and MatchService.dismissInvite.
     */
    @POST("user/{first_user}/dismiss/{second_user}")
    Observable<DismissInviteResponse> dismissInvite(@Header("x-access-token") String authToken,
                                                    @Path("first_user") String firstUser,
                                                    @Path("second_user") String secondUser);
}
