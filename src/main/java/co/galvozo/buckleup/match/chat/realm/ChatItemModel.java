/*
 * Stores one chat list entry as a Realm object, either a chat item or a divider, told apart by
 * type. Item fields hold the chat ID, sender name, text, photo URI, a string timestamp and the
 * other person's ID; divider fields hold the date text and whether two lines are visible. The
 * accessors only read and write fields, with no checks.
 */
package co.galvozo.buckleup.match.chat.realm;

import io.realm.RealmObject;

/**
 * Realm needs the public no-argument constructor below to create instances when reading stored
 * objects.
 */
public class ChatItemModel extends RealmObject {

    private String fireChatId;

    /**
     * The two values for type; getChatDivider and getChatItem return these same constants.
     */
    public static final int CHAT_DIVIDER = 0;
    public static final int CHAT_ITEM = 1;
    private int statusType;
    private int type;

    /**
     * Kept as text rather than a number, so any caller that needs a time value must convert it.
     */
    private String timeStamp;
    private String text;
    private String name;
    private String profilePhotoUri;

    private boolean shortLineVisible;
    private boolean longLineVisible;
    private String dividerDateText;

    private String secondPersonId;



    /**
     * A new entry starts as an item with status 0 and both lines visible; a divider must have its
     * type set afterwards.
     */
    public ChatItemModel() {
        this.type = CHAT_ITEM;
        this.statusType = 0;
        this.shortLineVisible = true;
        this.longLineVisible = true;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShortLineVisible() {
        return shortLineVisible;
    }

    public void setShortLineVisible(boolean shortLineVisible) {
        this.shortLineVisible = shortLineVisible;
    }

    public boolean isLongLineVisible() {
        return longLineVisible;
    }

    public void setLongLineVisible(boolean longLineVisible) {
        this.longLineVisible = longLineVisible;
    }

    public String getDividerDateText() {
        return dividerDateText;
    }

    public void setDividerDateText(String dividerDateText) {
        this.dividerDateText = dividerDateText;
    }

    public String getProfilePhotoUri() {
        return profilePhotoUri;
    }

    public void setProfilePhotoUri(String profilePhotoUri) {
        this.profilePhotoUri = profilePhotoUri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFireChatId() {
        return fireChatId;
    }

    public void setFireChatId(String fireChatId) {
        this.fireChatId = fireChatId;
    }

    public int getStatusType() {
        return statusType;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public static int getChatDivider() {
        return CHAT_DIVIDER;
    }

    public static int getChatItem() {
        return CHAT_ITEM;
    }

    public String getSecondPersonId() {
        return secondPersonId;
    }

    public void setSecondPersonId(String secondPersonId) {
        this.secondPersonId = secondPersonId;
    }
}
