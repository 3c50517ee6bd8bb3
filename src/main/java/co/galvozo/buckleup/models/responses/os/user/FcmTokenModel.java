/*
 * Write-only request body carrying a single fcmToken string.
 */
package co.galvozo.buckleup.models.responses.os.user;

public class FcmTokenModel {

    private String fcmToken;

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }
}
