/*
 * Wraps the stored picture in a nested object. Callers read its address with
 * getNewObject().getUrl(), which throws a NullPointerException if newObject is null.
 */
package co.galvozo.buckleup.models.responses.os.actions;

/**
 * Answer to an upload: the stored picture.
 */
public class UploadPictureResponse {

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
