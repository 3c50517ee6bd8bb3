package co.galvozo.buckleup.models.facebook;

/**
 * One page the user liked on Facebook.
 */
public class LikesData {

    private String name;

    public String getName() {
        return name;
    }
}
