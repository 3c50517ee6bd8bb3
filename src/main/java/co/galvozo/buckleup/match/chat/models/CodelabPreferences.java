/*
 * Holds three public string constants, fixed at compile time, for shared use as keys.
 */
package co.galvozo.buckleup.match.chat.models;

public class CodelabPreferences {
    public static final String MAP_REQUEST_GIVEN = "map_given";
    public static final String FRIENDLY_MSG_LENGTH = "friendly_msg_length";
    public static final String INSTANCE_ID_TOKEN_RETRIEVED = "iid_token_retrieved";
}
