// Plain stand-in for the Pinterest PDK (com.pinterest.android.pdk): a Pinterest user.
package com.pinterest.android.pdk;

public class PDKUser {

    private final String uid;
    private final String firstName;

    PDKUser(String uid, String firstName) {
        this.uid = uid;
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }
}
