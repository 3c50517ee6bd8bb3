/*
 * Setter-only request body with the Instagram token, the loged and showMyProfile flags, and image
 * urls wrapped one per ImagesBean so each becomes an object with a url key.
 */
package co.galvozo.buckleup.models.responses.socials;

import java.util.List;

/**
 * Body of PUT user/{uid}/instagram.
 */
public class InstagramModelServer {

    private String token;
    /**
     * Booleans left unset are sent as false.
     */
    private boolean loged;
    private boolean showMyProfile;
    private List<ImagesBean> images;

    public void setToken(String token) {
        this.token = token;
    }

    public void setLoged(boolean loged) {
        this.loged = loged;
    }

    public void setShowMyProfile(boolean showMyProfile) {
        this.showMyProfile = showMyProfile;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public static class ImagesBean {

        private String url;

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
