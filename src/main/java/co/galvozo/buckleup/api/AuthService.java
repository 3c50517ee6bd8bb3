/*
 * Declares the Retrofit endpoints for signing in and signing up: a prelogin by email or by phone,
 * a login with either a JSON body or a form field, preregister and register, plus picture upload,
 * preference update and fetching user details. Each method returns an RxJava Observable, so no
 * request is sent until it is subscribed to, and each new subscription sends the request again.
 * Calls made after login pass the access token in an x-access-token header and put the user id
 * into the URL path.
 */
package co.galvozo.buckleup.api;

import co.galvozo.buckleup.models.responses.misc.LoginModel;
import co.galvozo.buckleup.models.responses.os.actions.UploadPictureModel;
import co.galvozo.buckleup.models.responses.os.actions.UploadPictureResponse;
import co.galvozo.buckleup.models.responses.os.user.PreLogin;
import co.galvozo.buckleup.models.responses.os.user.PreLoginAuth;
import co.galvozo.buckleup.models.responses.os.user.PreLoginToken;
import co.galvozo.buckleup.models.responses.os.user.PreRegisterModel;
import co.galvozo.buckleup.models.responses.os.user.PreRegisterToken;
import co.galvozo.buckleup.models.responses.os.user.PreferencesRequest;
import co.galvozo.buckleup.models.responses.os.user.PreferencesResponse;
import co.galvozo.buckleup.models.responses.os.user.RegisterModel;
import co.galvozo.buckleup.models.responses.os.util.UserDetails;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface AuthService {
    @POST("prelogin")
    Observable<PreLoginAuth> preLoginUserEmail(@Header("clientId") String clientId, @Header("email") String email);

    /**
     * Shares the prelogin route with preLoginUserEmail; the two differ only in which headers carry
     * the identifier, here the phone number and its country code as separate headers instead of an
     * email header.
     */
    @POST("prelogin")
    Observable<PreLoginAuth> preLoginUserPhone(@Header("clientId") String clientId, @Header("phone") String phone,
                                               @Header("countrycode") String countryCode);

    @POST("login")
    Observable<PreLoginToken> loginUsera(@Body PreLogin body);

    /**
     * Sends the argument as a url-encoded form field named string rather than as a converted body,
     * so the request body reads string= followed by the percent-encoded value.
     */
    @FormUrlEncoded
    @POST("login/temp-token")
    Observable<LoginModel> loginUser(@Field("string") String body);

    @POST("user/{user_id}/uploadPicture")
    Observable<UploadPictureResponse> uploadPicture(@Header("x-access-token") String authToken,
                                                    @Path("user_id") String userId,
                                                    @Body UploadPictureModel body);

    @POST("preregister")
    Observable<PreRegisterToken> preRegisterUser(@Header("secret") String secret);

    /**
     * Registration names the pending signup only through the tempid header, while the profile data
     * travels as the converted RegisterModel body.
     */
    @POST("register")
    Observable<PreRegisterModel> registerUser(@Header("tempid") String tempId, @Body RegisterModel body);

    /**
     * Same PUT route and body type as ProfileService.updateUserPreferences, so either interface
     * can update preferences.
     */
    @PUT("user/{user_id}/preferences")
    Observable<PreferencesResponse> updateUserPreferences(@Header("x-access-token") String authToken,
                                                          @Path("user_id") String userId,
                                                          @Body PreferencesRequest body);

    /**
     * The argument order here is user id first and token second, the reverse of the other calls,
     * so callers must not pass them positionally by habit.
     */
    @GET("user/{user_id}")
    Observable<UserDetails> getUserDetails(@Path("user_id") String userId, @Header("x-access-token") String authToken);

    /**
     * Fields declared in an interface are implicitly public static final, so this file and the
     * request parts built from it below are created once, when the interface is initialized, and
     * are shared by every caller.
     */
    File file = new File("/storage/emulated/0/Download/myImage.jpg");

    // create RequestBody instance from file
    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

    // MultipartBody.Part is used to send also the actual file name
    MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);

    // add another part within the multipart request
    RequestBody fullName = RequestBody.create(MediaType.parse("multipart/form-data"), "Jordan");

    //Uploading only image
    @Multipart
    @POST("api/video/setAvatar")
    Observable<ResponseBody> uploadVideoEasy(@Part MultipartBody.Part file);

    //uploading image and/or text
    @Multipart
    @POST("user/updateprofile")
    Observable<ResponseBody> uploadAdvancedImage(@Part("user_id") RequestBody userId,
                                                 @Part("full_name") RequestBody fullName,
                                                 @Part MultipartBody.Part image,
                                                 @Part("other") RequestBody other);

}
