package co.galvozo.buckleup.models.responses.os.user;

/**
 * Result of an invite: a message and a success flag, neither settable from code.
 */
public class PersonInvitedResponse {

    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
