package co.galvozo.buckleup.models.responses.os.actions;

/**
 * Body naming the other user of a block, unblock or unmatch.
 */
public class BlockedUserRequest {

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
