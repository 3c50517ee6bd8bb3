/*
 * Base result of a delete call: a message and a success flag, neither settable from code.
 */
package co.galvozo.buckleup.models.responses.os.actions;

public class DeleteResponse {

    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
