package co.galvozo.buckleup.models.models;

/**
 * One chat message; messageType is 0 for a sent message and 1 for a received one.
 */
public class Message {

    private String message;
    private int messageType;
    private String timeStamp;

    public String getMessage() {
        return message;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
