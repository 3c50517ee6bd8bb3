/*
 * Stores one linked social account as an access token, a display name and two flags. Its getters
 * and setters apply no checks.
 */
package co.galvozo.buckleup.models.realm.socials;

import io.realm.RealmObject;

/**
 * The user's linked Facebook account.
 */
public class FacebookModel extends RealmObject {

    private String token;
    private String name;
    /**
     * Read through isLoged. Nothing here ties it to token being set, so the flag and the token can
     * disagree.
     */
    private boolean loged;
    /**
     * Set and read on its own; nothing in this class links it to loged.
     */
    private boolean showMyProfile;

    /**
     * Public no-argument constructor that Realm uses to build instances.
     */
    public FacebookModel() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLoged() {
        return loged;
    }

    public void setLoged(boolean loged) {
        this.loged = loged;
    }

    public boolean isShowMyProfile() {
        return showMyProfile;
    }

    public void setShowMyProfile(boolean showMyProfile) {
        this.showMyProfile = showMyProfile;
    }
}
