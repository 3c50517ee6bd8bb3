package co.galvozo.buckleup.match.chat.models;

/**
 * Node stored at chat/<pushId> when a chat is created; its push key becomes the chat id.
 * timeStamp is in seconds.
 */
public class FriendlyChatGroup {

    private Long timeStamp;

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
