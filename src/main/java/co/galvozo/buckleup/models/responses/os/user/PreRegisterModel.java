/*
 * Holds what the server returns after registration: a user id and an account whose only value read
 * here is the profile picture url.
 */
package co.galvozo.buckleup.models.responses.os.user;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to POST register: the new user's id and account.
 */
public class PreRegisterModel {

    private String userId;
    /**
     * Gson fills accountBean from the JSON key "account"; without this annotation it would look
     * for a key named accountBean.
     */
    @SerializedName("account")
    private AccountBean accountBean;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public AccountBean getAccountBean() {
        return accountBean;
    }

    public static class AccountBean {

        private ProfilePictureBean profilePicture;

        public ProfilePictureBean getProfilePicture() {
            return profilePicture;
        }

        public static class ProfilePictureBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
