package co.galvozo.buckleup.match.chat.models;

/**
 * Header of a one-to-one chat, stored at chat_list/<chatId>. The field names are the database
 * keys; timeStamp is in seconds.
 */
public class FriendlyChat {

    private String firstUser;
    private String secondUser;
    private Long timeStamp;

    public String getFirstUser() {
        return firstUser;
    }

    public void setFirstUser(String firstUser) {
        this.firstUser = firstUser;
    }

    public String getSecondUser() {
        return secondUser;
    }

    public void setSecondUser(String secondUser) {
        this.secondUser = secondUser;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
