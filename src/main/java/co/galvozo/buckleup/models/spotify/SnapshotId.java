package co.galvozo.buckleup.models.spotify;

import com.google.gson.annotations.SerializedName;

/**
 * Spotify Web APIs Snapshot Id Object Model
 *
 */
public class SnapshotId {
    /**
     * Maps the JSON key "snapshot_id" onto this camelCase field.
     */
    @SerializedName("snapshot_id")
    public String snapshotId;
}
