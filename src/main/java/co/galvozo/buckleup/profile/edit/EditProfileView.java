package co.galvozo.buckleup.profile.edit;

/**
 * What the presenter may call on the edit screen. The calls arrive on the main thread, from
 * onCreate or from the request's observer.
 */
public interface EditProfileView {
    boolean checkRequiredFields();
    void clearErrorLayouts();
    void setFirstName(String firstName);
    void setLastName(String lastName);
    void setDateOfBirth(String dateOfBirth);
    void setAgeVisibility(boolean ageVisibility);
    void setJob(String job);
    void setLocation(String location);
    void setAbout(String about);
    void failedNotification();
    /**
     * Called once the server accepts the edit; sets the result and closes the screen.
     */
    void proceedWithResult();
    void pushAnalytics(String s);
}
