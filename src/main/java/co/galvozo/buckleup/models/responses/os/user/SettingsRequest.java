/*
 * Holds eight independent on or off switches, each a primitive boolean that reads false until its
 * setter is called. There is no logic beyond plain get and set. An object built without any calls
 * therefore reports every switch off, which a caller can't tell apart from a user turning them all
 * off.
 */
package co.galvozo.buckleup.models.responses.os.user;

public class SettingsRequest {

    private boolean messages;
    /**
     * matches, matchesNew and matchesNear are three separate fields, and setting matches leaves
     * the other two unchanged.
     */
    private boolean matches;
    private boolean upcomingTrips;
    /**
     * appSound and appVibration are stored separately, so both can be true at once.
     */
    private boolean appSound;
    private boolean appVibration;
    private boolean mapInvites;
    private boolean matchesNew;
    private boolean matchesNear;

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
