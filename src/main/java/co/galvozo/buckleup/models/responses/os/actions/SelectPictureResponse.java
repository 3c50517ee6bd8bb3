package co.galvozo.buckleup.models.responses.os.actions;

/**
 * Answer to selecting a gallery picture as the profile picture.
 */
public class SelectPictureResponse {

    private NewObjectBean newObject;

    public NewObjectBean getNewObject() {
        return newObject;
    }

    public static class NewObjectBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
