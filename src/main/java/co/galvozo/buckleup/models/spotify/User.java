/*
 * Plain data holder for a user profile; Gson fills it from JSON, reading display_name and
 * external_urls into the camel-case fields and every other field by its own name.
 */
package co.galvozo.buckleup.models.spotify;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Spotify Web APIs User Object Model
 *
 */
public class User {
    public String country;
    @SerializedName("display_name")
    public String displayName;
    public String email;
    @SerializedName("external_urls")
    public Map<String, String> externalUrls;
    public Followers followers;
    public String href;
    public String id;
    public List<Image> images;
    public String product;
    public String type;
    public String uri;

    @Override
    public String toString() {
        // A null id or displayName prints as null, e.g. "User[abc]: null".
        return "User[" + id + "]: " + displayName;
    }
}
