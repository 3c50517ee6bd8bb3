// Plain stand-in for the Facebook SDK (com.facebook): a Facebook user's public profile.
package com.facebook;

public class Profile {

    private final String name;

    public Profile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
