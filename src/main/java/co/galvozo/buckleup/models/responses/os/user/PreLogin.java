/*
 * Write-only login request of three strings. Nothing here checks them, so any field left unset
 * stays null.
 */
package co.galvozo.buckleup.models.responses.os.user;

/**
 * Body of POST login.
 */
public class PreLogin {

    private String clientId;
    private String secret;
    private String userId;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
