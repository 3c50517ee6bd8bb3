/*
 * Request body holding a list of interest strings; the list can be set but not read back.
 */
package co.galvozo.buckleup.models.responses.os.actions;

import java.util.List;

public class EditInterestsRequest {

    private List<String> interests;

    public void setInterests(List<String> interests) {
        this.interests = interests;
    }
}
