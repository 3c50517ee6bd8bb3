/*
 * Lists blocked users as nested objects that each hold only an id. If the list is missing it stays
 * null, so check it before iterating.
 */
package co.galvozo.buckleup.models.responses.os.user;

import java.util.List;

/**
 * The ids of the users this user blocked.
 */
public class BlockedUserResponse {

    private List<BlockedUsersBean> blockedUsers;

    public List<BlockedUsersBean> getBlockedUsers() {
        return blockedUsers;
    }

    public static class BlockedUsersBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
