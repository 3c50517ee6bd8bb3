/*
 * Response carrying one blocked user's id. Nothing in the class sets it.
 */
package co.galvozo.buckleup.models.responses.os.actions;

public class BlockedResponse {

    private String blockedUserId;

    public String getBlockedUserId() {
        return blockedUserId;
    }
}
