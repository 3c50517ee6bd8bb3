package co.galvozo.buckleup.models.responses.os.user;

/**
 * Result of a gender change: a message and a success flag, neither settable from code.
 */
public class GenderResponse {

    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
