/*
 * Holds an id paired with a UserInvited value, set either through the two-argument constructor or
 * through setters after the no-argument constructor, which leaves both fields null.
 */
package co.galvozo.buckleup.models.campaign;

public class UserInviter {
    public UserInviter() {
    }

    public UserInviter(String id, UserInvited userInvited) {
        this.id = id;
        this.userInvited = userInvited;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserInvited getUserInvited() {
        return userInvited;
    }

    public void setUserInvited(UserInvited userInvited) {
        this.userInvited = userInvited;
    }

    private UserInvited userInvited;
}
