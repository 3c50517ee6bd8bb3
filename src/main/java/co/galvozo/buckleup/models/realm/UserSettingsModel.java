/*
 * Stores a user's eight on/off flags as one Realm object, each exposed by an is/set pair that only
 * reads or writes its field.
 */
package co.galvozo.buckleup.models.realm;

import io.realm.RealmObject;

/**
 * The fields are primitive booleans, so Realm stores them as non-nullable columns and a new object
 * starts with every flag false; a caller cannot tell a flag that was never set from one turned
 * off.
 */
public class UserSettingsModel extends RealmObject {

    private boolean messages;
    private boolean matches;
    private boolean upcomingTrips;
    private boolean appSound;
    private boolean appVibration;
    private boolean mapInvites;
    /**
     * These are separate from matches and nothing here links them, so turning matches off leaves
     * matchesNew and matchesNear unchanged.
     */
    private boolean matchesNew;
    private boolean matchesNear;

    public UserSettingsModel() {
    }

    public boolean isMessages() {
        return messages;
    }

    public void setMessages(boolean messages) {
        this.messages = messages;
    }

    public boolean isMatches() {
        return matches;
    }

    public void setMatches(boolean matches) {
        this.matches = matches;
    }

    public boolean isUpcomingTrips() {
        return upcomingTrips;
    }

    public void setUpcomingTrips(boolean upcomingTrips) {
        this.upcomingTrips = upcomingTrips;
    }

    public boolean isAppSound() {
        return appSound;
    }

    public void setAppSound(boolean appSound) {
        this.appSound = appSound;
    }

    public boolean isAppVibration() {
        return appVibration;
    }

    public void setAppVibration(boolean appVibration) {
        this.appVibration = appVibration;
    }

    public boolean isMapInvites() {
        return mapInvites;
    }

    public void setMapInvites(boolean mapInvites) {
        this.mapInvites = mapInvites;
    }

    public boolean isMatchesNew() {
        return matchesNew;
    }

    public void setMatchesNew(boolean matchesNew) {
        this.matchesNew = matchesNew;
    }

    public boolean isMatchesNear() {
        return matchesNear;
    }

    public void setMatchesNear(boolean matchesNear) {
        this.matchesNear = matchesNear;
    }
}
