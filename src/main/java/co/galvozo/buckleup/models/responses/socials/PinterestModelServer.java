/*
 * Setter-only request body with the Pinterest token, the loged and showMyProfile flags, and the
 * pins, each pin an object holding only its url.
 */
package co.galvozo.buckleup.models.responses.socials;

import java.util.List;

/**
 * Body of PUT user/{uid}/pinterest.
 */
public class PinterestModelServer {

    private String token;
    /**
     * Unset booleans go out as false, since primitives cannot be null.
     */
    private boolean loged;
    private boolean showMyProfile;
    private List<PinsBean> pins;

    public void setToken(String token) {
        this.token = token;
    }

    public void setLoged(boolean loged) {
        this.loged = loged;
    }

    public void setShowMyProfile(boolean showMyProfile) {
        this.showMyProfile = showMyProfile;
    }

    public void setPins(List<PinsBean> pins) {
        this.pins = pins;
    }

    public static class PinsBean {

        private String url;

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
