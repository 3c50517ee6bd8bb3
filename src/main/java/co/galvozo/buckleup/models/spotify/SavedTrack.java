package co.galvozo.buckleup.models.spotify;

import com.google.gson.annotations.SerializedName;

/**
 * Spotify Web APIs Saved Track Object Model
 *
 */
public class SavedTrack {
    /**
     * Maps the JSON key "added_at"; the value stays a raw string and is never parsed into a date.
     */
    @SerializedName("added_at")
    public String addedAt;
    public Track track;
}
