/*
 * Reports the outcome of an unblock as a success value, the id of the unblocked user and one chat
 * summary in ChatBean. All fields start null or 0 and change only through setters, with no checks
 * between them.
 */
package co.galvozo.buckleup.models.responses.os.actions;

public class UnBlockedResponse {

    /**
     * This is a String rather than a boolean as in UnMatchResponse, so callers read text instead
     * of testing a flag, and it is null until set.
     */
    private String success;
    private String unblockedUserId;
    /**
     * A single chat object, not a list as in ChatResponse, and null if never set.
     */
    private ChatBean chat;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getUnblockedUserId() {
        return unblockedUserId;
    }

    public void setUnblockedUserId(String unblockedUserId) {
        this.unblockedUserId = unblockedUserId;
    }

    public ChatBean getChat() {
        return chat;
    }

    public void setChat(ChatBean chat) {
        this.chat = chat;
    }

    /**
     * Matches ChatResponse.ChatsBean field for field except that it has no text field, so the two
     * types are not interchangeable without copying.
     */
    public static class ChatBean {

        private String profilePhotoUri;
        private String name;
        private String secondPersonId;
        private String firechatId;
        /**
         * A primitive int, so an unset status reads as 0.
         */
        private int statusType;
        private String timestamp;
        private String _id;

        public String getProfilePhotoUri() {
            return profilePhotoUri;
        }

        public void setProfilePhotoUri(String profilePhotoUri) {
            this.profilePhotoUri = profilePhotoUri;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSecondPersonId() {
            return secondPersonId;
        }

        public void setSecondPersonId(String secondPersonId) {
            this.secondPersonId = secondPersonId;
        }

        public String getFirechatId() {
            return firechatId;
        }

        public void setFirechatId(String firechatId) {
            this.firechatId = firechatId;
        }

        public int getStatusType() {
            return statusType;
        }

        public void setStatusType(int statusType) {
            this.statusType = statusType;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
