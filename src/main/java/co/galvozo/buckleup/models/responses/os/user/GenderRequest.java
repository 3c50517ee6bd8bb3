package co.galvozo.buckleup.models.responses.os.user;

/**
 * Write-only request body carrying a single gender string.
 */
public class GenderRequest {

    private String gender;

    public void setGender(String gender) {
        this.gender = gender;
    }
}
