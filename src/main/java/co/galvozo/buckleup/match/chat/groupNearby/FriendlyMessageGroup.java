/*
 * Holds one group chat message as fixed values. All seven fields are set once by the constructor,
 * and there are no setters, so an instance does not change after it is built.
 */
package co.galvozo.buckleup.match.chat.groupNearby;

/**
 * One group chat message as the list shows it. id tells messages apart; timeStamp is in seconds.
 */
public class FriendlyMessageGroup {

    private String id;
    private String text;
    private String name;
    private String photoUrl;
    private String imageUrl;
    private String author;
    private Long timeStamp;

    /**
     * All six text arguments are Strings, so swapping two of them, such as name and author,
     * compiles but stores each in the wrong field.
     */
    public FriendlyMessageGroup(String id, String text, String name, String photoUrl, String imageUrl, String author, Long timeStamp) {
        this.id = id;
        this.text = text;
        this.name = name;
        this.photoUrl = photoUrl;
        this.imageUrl = imageUrl;
        this.author = author;
        this.timeStamp = timeStamp;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }
}
