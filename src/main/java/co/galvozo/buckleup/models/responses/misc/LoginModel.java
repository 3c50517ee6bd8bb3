/*
 * Carries a single temporary token string, null until setTempToken is called.
 */
package co.galvozo.buckleup.models.responses.misc;

public class LoginModel {

    private String tempToken;

    public String getTempToken() {
        return tempToken;
    }

    public void setTempToken(String tempToken) {
        this.tempToken = tempToken;
    }
}
