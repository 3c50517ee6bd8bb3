/*
 * Holds a success flag and a temporary id string. The flag reads false and the id reads null until
 * their setters run.
 */
package co.galvozo.buckleup.models.responses.os.user;

public class PreRegister {

    private boolean success;
    private String tempId;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

}
