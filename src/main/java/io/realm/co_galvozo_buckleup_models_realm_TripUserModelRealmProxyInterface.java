/*
 * Declares accessors for a trip record: an _id, text, an int type, a picture URL, String start and
 * end times, and a list of TripItem entries linking each record to its items.
 */
package io.realm;

import co.galvozo.buckleup.models.realm.TripItem;

public interface co_galvozo_buckleup_models_realm_TripUserModelRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$tripText();
    public void realmSet$tripText(String value);
    public int realmGet$tripType();
    public void realmSet$tripType(int value);
    public RealmList<TripItem> realmGet$tripItems();
    public void realmSet$tripItems(RealmList<TripItem> value);
    public String realmGet$tripPictureUrl();
    public void realmSet$tripPictureUrl(String value);
    public String realmGet$tripEndTime();
    public void realmSet$tripEndTime(String value);
    public String realmGet$tripStartTime();
    public void realmSet$tripStartTime(String value);
}
