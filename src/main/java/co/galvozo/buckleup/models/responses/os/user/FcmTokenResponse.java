package co.galvozo.buckleup.models.responses.os.user;

/**
 * Holds a single success flag; false unless filled from outside.
 */
public class FcmTokenResponse {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
