/*
 * Declares a get/set pair for each of eight boolean user settings, covering matches, messages,
 * nearby and new matches, map invites, upcoming trips, app vibration and app sound. All are
 * primitives, so each reads as true or false and never null.
 */
package io.realm;

public interface co_galvozo_buckleup_models_realm_UserSettingsModelRealmProxyInterface {
    public boolean realmGet$matches();
    public void realmSet$matches(boolean value);
    public boolean realmGet$messages();
    public void realmSet$messages(boolean value);
    public boolean realmGet$matchesNear();
    public void realmSet$matchesNear(boolean value);
    public boolean realmGet$matchesNew();
    public void realmSet$matchesNew(boolean value);
    public boolean realmGet$mapInvites();
    public void realmSet$mapInvites(boolean value);
    public boolean realmGet$upcomingTrips();
    public void realmSet$upcomingTrips(boolean value);
    public boolean realmGet$appVibration();
    public void realmSet$appVibration(boolean value);
    public boolean realmGet$appSound();
    public void realmSet$appSound(boolean value);
}
