/*
 * Fixed display values for one blocked user, all stored as strings, age included. They are given
 * once through the constructor and only read through getters.
 */
package co.galvozo.buckleup.models.models;

/**
 * One row of the blocked-users list: name, picture uri, user id and age.
 */
public class BlockedUser {

    private String blockedName;
    private String uri;
    private String uid;
    private String age;
    private String lastName;

    /**
     * All five parameters are Strings in the order name, uri, uid, age, lastName, so a swapped
     * argument compiles and stores the wrong value.
     */
    public BlockedUser(String blockedName, String uri, String uid, String age, String lastName) {
        this.blockedName = blockedName;
        this.uri = uri;
        this.uid = uid;
        this.age = age;
        this.lastName = lastName;
    }

    public String getBlockedName() {
        return blockedName;
    }

    public String getUri() {
        return uri;
    }

    public String getUid() {
        return uid;
    }

    public String getLastName() {
        return lastName;
    }
}
