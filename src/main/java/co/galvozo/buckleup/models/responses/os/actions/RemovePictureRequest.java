package co.galvozo.buckleup.models.responses.os.actions;

import java.util.List;

/**
 * Body of removePicture: the gallery positions to remove.
 */
public class RemovePictureRequest {

    private List<Integer> position;

    public void setPosition(List<Integer> position) {
        this.position = position;
    }
}
