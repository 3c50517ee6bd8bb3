/*
 * Represents one row of a chat list as either a date divider (type CHAT_DIVIDER) or a chat entry
 * (type CHAT_ITEM), and can be passed between Android components as a Parcelable. Each constructor
 * fills a different subset of fields and leaves the rest at their defaults. writeToParcel and the
 * Parcel constructor exchange all eleven fields in one fixed order, and CREATOR uses that
 * constructor to rebuild instances.
 */
package co.galvozo.buckleup.models.models;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("WeakerAccess, unused")
public class ChatItem implements Parcelable {

    /**
     * Values for type: CHAT_DIVIDER marks a divider row and CHAT_ITEM a chat row; getType returns
     * whatever int was last stored, even one that is neither of these.
     */
    public static final int CHAT_DIVIDER = 0;
    public static final int CHAT_ITEM = 1;
    /**
     * Only the divider constructor, the Parcel constructor and setType change this, so every other
     * constructor yields a CHAT_ITEM.
     */
    private int type = CHAT_ITEM;
    /**
     * Defaults to 0; the int, boolean/int and name/id constructors set it, and any int is stored
     * unchanged.
     */
    private int statusType = 0;
    /**
     * Both line flags start true; the boolean constructors change shortLineVisible and the divider
     * constructor changes longLineVisible, and only shortLineVisible has a setter.
     */
    private boolean shortLineVisible = true;
    private boolean longLineVisible = true;

    /**
     * Set only by the divider constructor or read from a Parcel; null for items built any other
     * way.
     */
    private String dividerDateText;
    //Chat item
    private String profilePhotoUri;
    private String name;
    private String text;
    private String timeStamp;
    private String fireChatId;
    private String secondPersonId;

    public ChatItem() {

    }

    public ChatItem(int statusType){
        this.statusType = statusType;
    }

    public ChatItem(int type, String dividerDateText, boolean longLineVisible) {
        this.type = type;
        this.dividerDateText = dividerDateText;
        this.longLineVisible = longLineVisible;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side alone
     * would shift every later value into the wrong field. Any non-zero byte reads back as true.
     */
    protected ChatItem(Parcel in) {
        type = in.readInt();
        statusType = in.readInt();
        shortLineVisible = in.readByte() != 0;
        longLineVisible = in.readByte() != 0;
        dividerDateText = in.readString();
        profilePhotoUri = in.readString();
        name = in.readString();
        text = in.readString();
        timeStamp = in.readString();
        fireChatId = in.readString();
        secondPersonId = in.readString();
    }

    /**
     * Lets Android rebuild ChatItem objects, and arrays of them, from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<ChatItem> CREATOR = new Creator<ChatItem>() {
        @Override
        public ChatItem createFromParcel(Parcel in) {
            return new ChatItem(in);
        }

        @Override
        public ChatItem[] newArray(int size) {
            return new ChatItem[size];
        }
    };

    public boolean isLongLineVisible() {
        return longLineVisible;
    }

    public String getProfilePhotoUri() {
        return profilePhotoUri;
    }

    public void setProfilePhotoUri(String profilePhotoUri) {
        this.profilePhotoUri = profilePhotoUri;
    }

    public void setShortLineVisible(boolean shortLineVisible) {
        this.shortLineVisible = shortLineVisible;
    }

    public ChatItem(boolean shortLineVisible){
        this.shortLineVisible = shortLineVisible;
    }

    public ChatItem(boolean shortLineVisible, int statusType){
        this.shortLineVisible = shortLineVisible;
        this.statusType = statusType;
    }

    public ChatItem(String name,String fireChatId,int statusType){
        this.name = name;
        this.fireChatId = fireChatId;
        this.statusType = statusType;
    }

    public ChatItem(boolean shortLineVisible,String name,String fireChatId,int statusType){
        this.shortLineVisible = shortLineVisible;
        this.name = name;
        this.fireChatId = fireChatId;
        this.statusType = statusType;
    }

    /**
     * Message constructor: leaves type CHAT_ITEM, statusType 0 and both line flags true.
     */
    public ChatItem(String name, String text,String timeStamp,String secondPersonId){
        this.name = name;
        this.text = text;
        this.timeStamp = timeStamp;
        this.secondPersonId = secondPersonId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getDividerDateText() {
        return dividerDateText;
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

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShortLineVisible(){
        return shortLineVisible;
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

    public String getSecondPersonId() {
        return secondPersonId;
    }

    public void setSecondPersonId(String secondPersonId) {
        this.secondPersonId = secondPersonId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeInt(statusType);
        // Each boolean is written as one byte, 1 for true and 0 for false, which the != 0 check on
        // read turns back into the same value.
        parcel.writeByte((byte) (shortLineVisible ? 1 : 0));
        parcel.writeByte((byte) (longLineVisible ? 1 : 0));
        parcel.writeString(dividerDateText);
        parcel.writeString(profilePhotoUri);
        parcel.writeString(name);
        parcel.writeString(text);
        parcel.writeString(timeStamp);
        parcel.writeString(fireChatId);
        parcel.writeString(secondPersonId);
    }
}
