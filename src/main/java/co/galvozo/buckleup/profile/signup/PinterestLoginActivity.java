/*
 * Signs the user in to Pinterest through the PDK client and hands their token, first name and pins
 * back to the calling activity. onCreate configures the client, then proceedWithPinterest either
 * reuses a stored token or starts an OAuth login. After that, getMeUser, getMyPins and
 * onResultSuccess run in that order, each one started from the previous success callback. All
 * results collect in the shared resultIntent, which is returned as RESULT_OK only when every call
 * succeeds; a failure or a missing network finishes the activity without setting a result.
 */
package co.galvozo.buckleup.profile.signup;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.util.util.NetworkUtils;

import com.pinterest.android.pdk.PDKCallback;
import com.pinterest.android.pdk.PDKClient;
import com.pinterest.android.pdk.PDKException;
import com.pinterest.android.pdk.PDKPin;
import com.pinterest.android.pdk.PDKResponse;
import com.pinterest.android.pdk.PDKUser;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PinterestLoginActivity extends AppCompatActivity {

    private static final String appID = "YOUR_PINTEREST_APP_ID";
    /**
     * Comma-separated field lists passed to getMe and getMyPins; they limit which attributes each
     * response carries.
     */
    private final String USER_FIELDS = "id,image,counts,created_at,first_name," +
            "last_name,bio";
    private final String PIN_FIELDS = "id,image";

    private PDKClient pdkClient;

    private int status = 1;

    /**
     * Collects the extras returned to the caller: access_code, pin_user and msg from
     * setUserToProfile, then user_pins from setUserPins.
     */
    Intent resultIntent = new Intent();
    private PDKUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinterest_login);
        initPDK();
    }

    /**
     * Sets pdkClient, which every later method here reads, and then starts the flow immediately,
     * so sign-in begins as soon as the layout is shown.
     */
    private void initPDK() {
        Timber.d("Pinterest SDK Init");
        pdkClient = PDKClient.configureInstance(this, appID);

        //Pdk will get callback on this activity
        PDKClient.getInstance().onConnect(this);

        //Turn the debug mode on
        PDKClient.setDebugMode(true);

        proceedWithPinterest();
    }

    /**
     * Chooses the path. With no network the activity finishes at once with no result, so the
     * caller sees a cancelled result. A stored token skips login and fetches the user directly;
     * otherwise onLogin runs first.
     */
    private void proceedWithPinterest() {

        if (NetworkUtils.isNetAvailable(getApplicationContext())) {

            Timber.d("Pinterest SDK Network Available");

            if (pdkClient.getAccessToken() != null) {
                Timber.d("Pinterest SDK Token here");
                getMeUser();
            } else {
                Timber.d("Pinterest SDK Token null");
                onLogin();
            }

        } else {
            Timber.d("Pinterest SDK Network not connected");
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.d("Pinterest SDK onResume");
        Timber.d("Pinterest SDK Resume status " + status);
        // Only logs; the flow is driven by the SDK callbacks, not by resuming.
        Timber.d("Pinterest SDK Token " + (pdkClient.getAccessToken() != null ? "present" : "null"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the SDK so it can handle the authorization response for
        // the login started in onLogin.
        pdkClient.onOauthResponse(requestCode, resultCode, data);
    }

    /**
     * Last network step: requests the signed-in user's pins with PIN_FIELDS, stores them and
     * returns the result. A failure closes the activity, and the user data already put in
     * resultIntent is not returned.
     */
    private void getMyPins() {

        if (pdkClient != null) {
            pdkClient.getMyPins(PIN_FIELDS, new PDKCallback() {
                @Override
                public void onSuccess(PDKResponse response) {
                    Timber.d("Pinterest SDK Callback Success: " + response.getStatusCode());

                    setUserPins(response.getPinList());
                    onResultSuccess();
                }

                @Override
                public void onFailure(PDKException exception) {
                    Timber.d("Pinterest SDK Callback Failed: " + exception.getDetailMessage());
                    onResultClose();
                }
            });
        }
    }

    /**
     * Fetches the signed-in user. On success it records the user data and then calls getMyPins, so
     * pins are requested only after the profile call succeeds.
     */
    private void getMeUser() {
        if (pdkClient != null) {
            pdkClient.getMe(USER_FIELDS, new PDKCallback() {
                @Override
                public void onSuccess(PDKResponse response) {
                    Timber.d("Pinterest SDK User Callback: " + response.getStatusCode());
                    user = response.getUser();

                    setUserToProfile(user);
                    getMyPins();
                }

                @Override
                public void onFailure(PDKException exception) {
                    Timber.d("Pinterest SDK User Callback: " + exception.getDetailMessage());
                    onResultClose();

                }
            });
        }
    }


    private void setUserToProfile(PDKUser user) {

        // The token is read from the client at this point, whether it came from a new login or a
        // stored session.
        resultIntent.putExtra("access_code", pdkClient.getAccessToken());

        resultIntent.putExtra("pin_user", user.getFirstName());

        resultIntent.putExtra("msg", "Login Update Info!");
    }

    private void setUserPins(List<PDKPin> pinList) {
        // The cast requires the SDK to return an ArrayList, because putParcelableArrayListExtra
        // accepts only that type.
        ArrayList<PDKPin> pins = (ArrayList<PDKPin>) pinList;
        Timber.d("Pins " + pins.size());

        resultIntent.putParcelableArrayListExtra("user_pins", pins);
    }

    private void onLogin() {
        Timber.d("Pinterest SDK Login");
        // Permissions requested at login; changing them changes what the resulting token may read
        // and write.
        List<String> scopes = new ArrayList<>();
        scopes.add("read_public");
        scopes.add("write_public");
        scopes.add("read_relationships");
        scopes.add("write_relationships");

        // Passing this activity lets the SDK start the authorization screen, whose result comes
        // back through onActivityResult.
        pdkClient.login(this, scopes, new PDKCallback() {
            @Override
            public void onSuccess(PDKResponse response) {
                Timber.d(response.getData().toString());
                getMeUser();
            }

            @Override
            public void onFailure(PDKException exception) {
                Timber.e(exception.getDetailMessage());
                onResultClose();
            }
        });
    }

    /**
     * Returns RESULT_OK with resultIntent and finishes only when extras exist. In the success
     * path, setUserToProfile and setUserPins have already put them. With empty extras the activity
     * would only log and stay open.
     */
    private void onResultSuccess() {
        if (resultIntent != null) {
            if (resultIntent.getExtras() != null) {
                Timber.e("Pinterest SDK Finished - with result");
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                Timber.e("Pinterest SDK Finished - with no result");
            }
        } else {
            Timber.e("Pinterest SDK Finished - NOOO");
        }

    }

    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED and no data.
     */
    private void onResultClose() {
        Timber.e("Pinterest SDK Finished - no result");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timber.e("Pinterest SDK Destroy");
    }
}
