package co.galvozo.buckleup.models.responses.os.user;

/**
 * Holds a single success flag; false unless filled from outside.
 */
public class JobsResponce {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
