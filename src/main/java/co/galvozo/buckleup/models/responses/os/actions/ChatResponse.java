/*
 * Holds a success flag and a list of chat summaries, each a ChatsBean of string fields plus an int
 * status. Every field is filled only through its setter and nothing is validated or derived, so
 * unset fields stay null, false or 0.
 */
package co.galvozo.buckleup.models.responses.os.actions;

import java.util.List;

public class ChatResponse {

    private boolean success;
    /**
     * Null until setChats runs, so a missing list and an empty list are different states to a
     * caller.
     */
    private List<ChatsBean> chats;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ChatsBean> getChats() {
        return chats;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getChats.
     */
    public void setChats(List<ChatsBean> chats) {
        this.chats = chats;
    }

    /**
     * Has the same fields as UnBlockedResponse.ChatBean plus text, so the two types can't be
     * swapped without copying.
     */
    public static class ChatsBean {

        private String firechatId;
        private String name;
        private String profilePhotoUri;
        private String secondPersonId;
        /**
         * Kept as a String and never parsed here, so sorting or comparing by time is left to the
         * caller.
         */
        private String timestamp;
        /**
         * A primitive int, so an unset status reads as 0 and can't be told apart from a real 0.
         */
        private int statusType;
        private String _id;
        private String text;

        public String getFirechatId() {
            return firechatId;
        }

        public void setFirechatId(String firechatId) {
            this.firechatId = firechatId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProfilePhotoUri() {
            return profilePhotoUri;
        }

        public void setProfilePhotoUri(String profilePhotoUri) {
            this.profilePhotoUri = profilePhotoUri;
        }

        public String getSecondPersonId() {
            return secondPersonId;
        }

        public void setSecondPersonId(String secondPersonId) {
            this.secondPersonId = secondPersonId;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public int getStatusType() {
            return statusType;
        }

        public void setStatusType(int statusType) {
            this.statusType = statusType;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
