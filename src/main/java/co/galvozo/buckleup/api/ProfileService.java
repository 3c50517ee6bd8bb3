/*
 * Declares the Retrofit endpoints for a user's own profile: gallery pictures, invites, linked
 * social accounts, preferences and settings, blocked users, the push token, location, jobs,
 * account deletion and edits to gender, orientation, interests and profile fields. Every method
 * takes the access token as the x-access-token header, fills a user id into the path and returns
 * an Observable, so nothing is sent until subscription. Several edits share the bare PUT user/{id}
 * route and differ only in body type, which decides the fields the server receives. A null path
 * argument makes Retrofit throw before any request goes out.
 */
package co.galvozo.buckleup.api;

import co.galvozo.buckleup.models.responses.os.actions.BlockedUserRequest;
import co.galvozo.buckleup.models.responses.os.actions.DeleteResponse;
import co.galvozo.buckleup.models.responses.os.actions.DismissInviteResponse;
import co.galvozo.buckleup.models.responses.os.actions.EditInterestsRequest;
import co.galvozo.buckleup.models.responses.os.actions.EditInterestsResponse;
import co.galvozo.buckleup.models.responses.os.actions.EditProfileRequest;
import co.galvozo.buckleup.models.responses.os.actions.EditProfileResponse;
import co.galvozo.buckleup.models.responses.os.actions.RemovePictureRequest;
import co.galvozo.buckleup.models.responses.os.actions.RemovePictureResponse;
import co.galvozo.buckleup.models.responses.os.actions.SelectPictureResponse;
import co.galvozo.buckleup.models.responses.os.actions.UnBlockedResponse;
import co.galvozo.buckleup.models.responses.os.actions.UploadPictureModel;
import co.galvozo.buckleup.models.responses.os.actions.UploadPictureResponse;
import co.galvozo.buckleup.models.responses.os.user.BlockedUserResponse;
import co.galvozo.buckleup.models.responses.os.user.FcmTokenModel;
import co.galvozo.buckleup.models.responses.os.user.FcmTokenResponse;
import co.galvozo.buckleup.models.responses.os.user.GenderRequest;
import co.galvozo.buckleup.models.responses.os.user.GenderResponse;
import co.galvozo.buckleup.models.responses.os.user.JobsModel;
import co.galvozo.buckleup.models.responses.os.user.JobsResponce;
import co.galvozo.buckleup.models.responses.os.user.LocationModel;
import co.galvozo.buckleup.models.responses.os.user.LocationResponse;
import co.galvozo.buckleup.models.responses.os.user.OrientationRequest;
import co.galvozo.buckleup.models.responses.os.user.OrientationResponse;
import co.galvozo.buckleup.models.responses.os.user.PersonInviteRequest;
import co.galvozo.buckleup.models.responses.os.user.PersonInvitedResponse;
import co.galvozo.buckleup.models.responses.os.user.PreferencesRequest;
import co.galvozo.buckleup.models.responses.os.user.PreferencesResponse;
import co.galvozo.buckleup.models.responses.os.user.SettingsRequest;
import co.galvozo.buckleup.models.responses.os.user.SettingsResponse;
import co.galvozo.buckleup.models.responses.os.util.UserCardResponse;
import co.galvozo.buckleup.models.responses.os.util.UserCardSingleResponse;
import co.galvozo.buckleup.models.responses.os.util.UserGalleryResponse;
import co.galvozo.buckleup.models.responses.socials.FacebookModelServer;
import co.galvozo.buckleup.models.responses.socials.FacebookResponse;
import co.galvozo.buckleup.models.responses.socials.InstagramModelServer;
import co.galvozo.buckleup.models.responses.socials.InstagramResponse;
import co.galvozo.buckleup.models.responses.socials.PinterestModelServer;
import co.galvozo.buckleup.models.responses.socials.PinterestResponse;
import co.galvozo.buckleup.models.responses.socials.SpotifyModelServer;
import co.galvozo.buckleup.models.responses.socials.SpotifyResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ProfileService {

    /**
     * Same route and body type as AuthService.uploadPicture.
     */
    @POST("user/{user_id}/uploadPicture")
    Observable<UploadPictureResponse> uploadUserPicture(@Header("x-access-token") String authToken,
                                                        @Path("user_id") String userId,
                                                        @Body UploadPictureModel body);

    /**
     * Removal names the pictures in a RemovePictureRequest body rather than in the path, unlike
     * selectUserPicture below.
     */
    @POST("user/{user_id}/removePicture")
    Observable<RemovePictureResponse> removeUserPictures(@Header("x-access-token") String authToken,
                                                         @Path("user_id") String userId,
                                                         @Body RemovePictureRequest body);

    @POST("user/{user_id}/selectProfilePicture/{position}")
    Observable<SelectPictureResponse> selectUserPicture(@Header("x-access-token") String authToken,
                                                        @Path("user_id") String userId,
                                                        @Path("position") int position);

    /**
     * An invite is sent by posting a PersonInviteRequest to the inviting user's route; declining
     * goes through dismissInvite below.
     */
    @POST("user/{user_id}/invite")
    Observable<PersonInvitedResponse> invitePerson(@Header("x-access-token") String authToken,
                                                   @Path("user_id") String userId,
                                                   @Body PersonInviteRequest body);

    /**
     * Reads the user's pictures with a GET, while upload, removal and selection go through the
     * three POST routes above.
     */
    @GET("user/{user_id}/pictures")
    Observable<UserGalleryResponse> getUserGallery(@Header("x-access-token") String authToken,
                                                   @Path("user_id") String userId);

    /**
     * Duplicates MatchService.dismissInvite; firstUser and secondUser fill the segments before and
     * after dismiss.
     */
    @POST("user/{first_user}/dismiss/{second_user}")
    Observable<DismissInviteResponse> dismissInvite(@Header("x-access-token") String authToken,
                                                    @Path("first_user") String firstUser,
                                                    @Path("second_user") String secondUser);

    /**
     * The facebook argument fills the segment after user/, the slot other routes use for the user
     * id, while the account data goes in the FacebookModelServer body. The instagram, pinterest
     * and spotify calls below follow the same shape.
     */
    @PUT("user/{facebook}/facebook")
    Observable<FacebookResponse> updateFacebookModel(@Header("x-access-token") String authToken,
                                                     @Path("facebook") String facebook,
                                                     @Body FacebookModelServer body);

    @PUT("user/{instagram}/instagram")
    Observable<InstagramResponse> updateInstagramModel(@Header("x-access-token") String authToken,
                                                       @Path("instagram") String instagram,
                                                       @Body InstagramModelServer body);

    @PUT("user/{pinterest}/pinterest")
    Observable<PinterestResponse> updatePinterestModel(@Header("x-access-token") String authToken,
                                                       @Path("pinterest") String pinterest,
                                                       @Body PinterestModelServer body);

    @PUT("user/{spotify}/spotify")
    Observable<SpotifyResponse> updateSpotifyModel(@Header("x-access-token") String authToken,
                                                   @Path("spotify") String spotify,
                                                   @Body SpotifyModelServer body);

    /**
     * Same URL as AuthService.updateUserPreferences; only the path variable name differs, and that
     * name never appears in the request.
     */
    @PUT("user/{userid}/preferences")
    Observable<PreferencesResponse> updateUserPreferences(@Header("x-access-token") String authToken,
                                                          @Path("userid") String userId,
                                                          @Body PreferencesRequest body);

    /**
     * Lists blocked users and pairs with unblockUser, which posts a BlockedUserRequest, the same
     * body type that blockUser in MatchService sends.
     */
    @GET("user/{user_id}/blockedUsers")
    Observable<BlockedUserResponse> getUserBlockedCards(@Header("x-access-token") String authToken,
                                                        @Path("user_id") String userId);

    /**
     * getSingleCard and getUserCards repeat the routes and signatures in MatchService exactly.
     */
    @GET("user/{user_id}/card/{UID}")
    Observable<UserCardSingleResponse> getSingleCard(@Header("x-access-token") String authToken,
                                                     @Path("user_id") String userId,
                                                     @Path("UID") String uid);

    @GET("user/{user_id}/cards/{limit}")
    Observable<UserCardResponse> getUserCards(@Header("x-access-token") String authToken,
                                              @Path("user_id") String userId, @Path("limit") int limit);

    @POST("user/{user_id}/unblockUser")
    Observable<UnBlockedResponse> unblockUser(@Header("x-access-token") String authToken,
                                              @Path("user_id") String userId,
                                              @Body BlockedUserRequest body);

    /**
     * Settings use their own PUT subroute with a SettingsRequest body, separate from the
     * preferences route above.
     */
    @PUT("user/{userid}/settings")
    Observable<SettingsResponse> updateUserSettings(@Header("x-access-token") String authToken,
                                                    @Path("userid") String userId,
                                                    @Body SettingsRequest body);

    /**
     * The push token update goes to the bare PUT user/{user_id} route that editUserGender,
     * editUserOrientation, editUserInterests and editUserProfile also use; only the FcmTokenModel
     * body tells these requests apart.
     */
    @PUT("user/{user_id}")
    Observable<FcmTokenResponse> updateFcmToken(@Header("x-access-token") String authToken,
                                                @Path("user_id") String userId,
                                                @Body FcmTokenModel body);

    /**
     * Sends the LocationModel body to a dedicated location subroute rather than to the shared bare
     * user route.
     */
    @PUT("user/{user_id}/location")
    Observable<LocationResponse> updateLocationModel (@Header("x-access-token") String authToken,
                                                      @Path("user_id") String userId,
                                                      @Body LocationModel body);

    /**
     * The DELETE carries no body and names the account only by userid in the path. It is the one
     * call in this interface with a client-id header, and its argument order is client id, then
     * token, then user id.
     */
    @DELETE("user/{userid}")
    Observable<DeleteResponse> deteleUser(@Header("client-id") String clientId,
                                                @Header("x-access-token") String authToken,
                                                @Path("userid") String userId);

    /**
     * Jobs are sent with POST to their own subroute, whereas the other profile field edits use
     * PUT.
     */
    @POST("user/{user_id}/jobs")
    Observable<JobsResponce> personalDataRequest(@Header("x-access-token") String authToken,
                                                 @Path("user_id") String userId, @Body JobsModel body);

    /**
     * These four edits send different request types to the same URL with the same method. Changing
     * one field therefore means building the matching request object, because the route alone does
     * not say which field is edited.
     */
    @PUT("user/{userid}")
    Observable<GenderResponse> editUserGender(@Header("x-access-token") String authToken,
                                              @Path("userid") String userId,
                                              @Body GenderRequest body);

    @PUT("user/{userid}")
    Observable<OrientationResponse> editUserOrientation(@Header("x-access-token") String authToken,
                                                        @Path("userid") String userId,
                                                        @Body OrientationRequest body);

    @PUT("user/{userid}")
    Observable<EditInterestsResponse> editUserInterests(@Header("x-access-token") String authToken,
                                                        @Path("userid") String userId,
                                                        @Body EditInterestsRequest body);

    @PUT("user/{userid}")
    Observable<EditProfileResponse> editUserProfile(@Header("x-access-token") String authToken,
                                                    @Path("userid") String userId,
                                                    @Body EditProfileRequest body);
}
