/*
 * Plain holder of the seven fields of a chat push, each with a getter and a setter. The strings
 * stay null and statusType stays 0 until set; timestamp is kept as the text it came in as.
 */
package co.galvozo.buckleup.util.services;

/**
 * The data payload of a chat push (keys id, chatId, name, personId, text, timestamp, statusType),
 * as MyFirebaseMessagingService reads it.
 */
public class ChatMessageNotification {

    private String id;
    private String chatId;
    private String name;
    private String personId;
    private String text;
    private String timestamp;
    /**
     * Unlike the others, an int, so a payload that never sets it reads as 0 rather than null.
     */
    private int statusType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getStatusType() {
        return statusType;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }
}
