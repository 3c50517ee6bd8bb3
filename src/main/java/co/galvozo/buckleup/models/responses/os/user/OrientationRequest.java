package co.galvozo.buckleup.models.responses.os.user;

/**
 * Write-only request body carrying a single orientation string.
 */
public class OrientationRequest {

    private String orientation;

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }
}
