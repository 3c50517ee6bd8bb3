package co.galvozo.buckleup.match.chat.models;

/**
 * One chat message under chat_list/<chatId>/messages. The field names are the database keys;
 * timeStamp is in seconds.
 */
public class FriendlyMessage {

    private String text;
    private String name;
    private String photoUrl;
    private String imageUrl;
    private String author;
    private Long timeStamp;

    /**
     * Needed to read messages back from the database.
     */
    public FriendlyMessage() {
    }

    public FriendlyMessage(String text, String name, String photoUrl, String imageUrl, String author, Long timeStamp) {
        this.text = text;
        this.name = name;
        this.photoUrl = photoUrl;
        this.imageUrl = imageUrl;
        this.author = author;
        this.timeStamp = timeStamp;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAuthor() {
        return author;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }
}
