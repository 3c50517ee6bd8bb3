/*
 * Request body inviting one user with a message. The userId can only be written, while the message
 * can also be read back.
 */
package co.galvozo.buckleup.models.responses.os.user;

public class PersonInviteRequest {

    private String userId;
    private String message;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
