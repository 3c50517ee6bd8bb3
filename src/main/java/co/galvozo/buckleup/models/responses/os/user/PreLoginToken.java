package co.galvozo.buckleup.models.responses.os.user;

/**
 * Answer to POST login: the access token sent as x-access-token.
 */
public class PreLoginToken {

    private String token;

    public String getToken() {
        return token;
    }
}
