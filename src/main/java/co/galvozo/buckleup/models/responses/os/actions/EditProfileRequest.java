/*
 * Write-only request body of six profile text fields. Nothing here validates or trims them, so any
 * field left unset stays null.
 */
package co.galvozo.buckleup.models.responses.os.actions;

/**
 * Body of a profile edit; dob is a UTC string.
 */
public class EditProfileRequest {

    private String firstName;
    private String lastName;
    private String about;
    /**
     * Held as a string rather than a date type, so its format is exactly what the caller passes to
     * setDob.
     */
    private String dob;
    private String job;
    private String residence;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }
}
