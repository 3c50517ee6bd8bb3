/*
 * Declares one Retrofit call that posts a MailChimpRequest to a list's members route, sending the
 * caller's value as the Authorization header and returning the reply as an Observable.
 */
package co.galvozo.buckleup.api;

import co.galvozo.buckleup.models.responses.os.actions.MailChimpRequest;
import co.galvozo.buckleup.models.responses.os.actions.MailChimpResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MailChimpService {

    @POST("lists/LIST_ID/members/")
    Observable<MailChimpResponse> sendEmailRequest(@Header("Authorization")String authKey,
                                                   @Body MailChimpRequest body);
}
