/*
 * Pairs a success flag, false by default, with the id of the unmatched user, which is null until
 * set. No check links the two.
 */
package co.galvozo.buckleup.models.responses.os.actions;

public class UnMatchResponse {

    private boolean success;
    private String unmatchedUserId;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getUnmatchedUserId() {
        return unmatchedUserId;
    }

    public void setUnmatchedUserId(String unmatchedUserId) {
        this.unmatchedUserId = unmatchedUserId;
    }
}
