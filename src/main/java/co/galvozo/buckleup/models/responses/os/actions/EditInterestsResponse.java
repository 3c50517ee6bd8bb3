package co.galvozo.buckleup.models.responses.os.actions;

/**
 * Result of an interests edit: a message and a success flag, neither settable from code.
 */
public class EditInterestsResponse {

    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
