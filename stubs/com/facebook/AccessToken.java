// Plain stand-in for the Facebook SDK (com.facebook): the token a login hands out.
package com.facebook;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class AccessToken {

    private final String token;
    private final String userId;
    private final Set<String> permissions;

    public AccessToken(String token, String userId, Collection<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.permissions = new HashSet<>(permissions);
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
