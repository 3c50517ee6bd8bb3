/*
 * Declares the Retrofit endpoints behind matching: listing chats, fetching a batch of candidate
 * cards or a single card, sending an outgoing choice, dismissing an invite, blocking and
 * unmatching. Each call carries the access token in the x-access-token header and the acting
 * user's id in the path. Each call yields an Observable that sends the request on subscription.
 * Several routes repeat ones already declared in AuthService and ProfileService.
 */
package co.galvozo.buckleup.api;

import co.galvozo.buckleup.models.responses.misc.LoginModel;
import co.galvozo.buckleup.models.responses.os.actions.BlockedResponse;
import co.galvozo.buckleup.models.responses.os.actions.BlockedUserRequest;
import co.galvozo.buckleup.models.responses.os.actions.ChatResponse;
import co.galvozo.buckleup.models.responses.os.actions.DismissInviteResponse;
import co.galvozo.buckleup.models.responses.os.actions.UnMatchResponse;
import co.galvozo.buckleup.models.responses.os.util.UserCardOutRequest;
import co.galvozo.buckleup.models.responses.os.util.UserCardOutResponse;
import co.galvozo.buckleup.models.responses.os.util.UserCardResponse;
import co.galvozo.buckleup.models.responses.os.util.UserCardSingleResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MatchService {

    @GET("user/{user_id}/chats")
    Observable<ChatResponse> getUserChats(@Header("x-access-token") String authToken,
                                          @Path("user_id") String userId);

    /**
     * The int limit is written into the path as text, so a limit of 20 for user abc requests
     * user/abc/cards/20.
     */
    @GET("user/{user_id}/cards/{limit}")
    Observable<UserCardResponse> getUserCards(@Header("x-access-token") String authToken,
                                              @Path("user_id") String userId, @Path("limit") int limit);

    @GET("user/{user_id}/card/{UID}")
    Observable<UserCardSingleResponse> getSingleCard(@Header("x-access-token") String authToken,
                                                     @Path("user_id") String userId,
                                                     @Path("UID") String uid);

    /**
     * Identical to AuthService.loginUser: the same route and the same single form field named
     * string.
     */
    @FormUrlEncoded
    @POST("login/temp-token")
    Observable<LoginModel> loginUser(@Field("string") String body);

    @POST("user/{user_id}/outgoing")
    Observable<UserCardOutResponse> sendOutGoing(@Header("x-access-token") String authToken,
                                                 @Path("user_id") String userId,
                                                 @Body UserCardOutRequest body);

    /**
     * Both users go in the path: firstUser fills the segment before dismiss and secondUser the one
     * after it, so swapping the arguments targets a different request.
     */
    @POST("user/{first_user}/dismiss/{second_user}")
    Observable<DismissInviteResponse> dismissInvite(@Header("x-access-token") String authToken,
                                                    @Path("first_user") String firstUser,
                                                    @Path("second_user") String secondUser);

    @POST("user/{user_id}/blockUser")
    Observable<BlockedResponse> blockUser(@Header("x-access-token") String authToken,
                                          @Path("user_id") String userId,
                                          @Body BlockedUserRequest body);

    /**
     * Sends the same BlockedUserRequest body type that blockUser sends; only the route differs
     * between blocking and unmatching.
     */
    @POST("user/{user_id}/unmatch")
    Observable<UnMatchResponse> unMatchPerson(@Header("x-access-token") String authToken,
                                                    @Path("user_id") String userId,
                                                    @Body BlockedUserRequest body);

}
