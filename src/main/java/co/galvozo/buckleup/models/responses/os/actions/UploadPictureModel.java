package co.galvozo.buckleup.models.responses.os.actions;

/**
 * Body of an upload: the picture in Base64 and its format, for example ".JPG".
 */
public class UploadPictureModel {

    private String picture;
    private String format;

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
