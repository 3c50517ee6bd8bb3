/*
 * Stores one linked social account together with its list of pictures. The token and both flags
 * have setters, but name can only be read through this class, not set.
 */
package co.galvozo.buckleup.models.realm.socials;

import co.galvozo.buckleup.models.realm.PictureModel;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The user's linked Instagram account and its images.
 */
public class InstagramModel extends RealmObject {

    private String token;
    private String name;
    private boolean loged;
    private boolean showMyProfile;
    /**
     * Pictures kept for this account. On a new unmanaged instance it stays null until setImages
     * runs, so check it before iterating.
     */
    private RealmList<PictureModel> images;

    /**
     * Public no-argument constructor that Realm uses to build instances.
     */
    public InstagramModel() {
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

    public RealmList<PictureModel> getImages() {
        return images;
    }

    public void setImages(RealmList<PictureModel> images) {
        this.images = images;
    }
}
