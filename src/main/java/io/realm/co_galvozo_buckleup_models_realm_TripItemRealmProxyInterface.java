/*
 * Declares a get/set pair for each stored field of a trip item: one int trip type, an _id, and
 * String fields for cities, airports, flight number, gate and timestamp, airline logo, pictures,
 * layover, cab name and start and end times. Realm model classes implement these accessors, and
 * Realm routes field reads and writes through them, so a managed object reads from and writes to
 * its stored row rather than to plain Java fields.
 */
package io.realm;

public interface co_galvozo_buckleup_models_realm_TripItemRealmProxyInterface {
    /**
     * tripType is the only primitive here, so it always reads as a number and never null; each
     * String field can read back as null.
     */
    public int realmGet$tripType();
    /**
     * On a managed object, Realm rejects a setter called outside a write transaction; on an
     * unmanaged object the setter only changes the in-memory field.
     */
    public void realmSet$tripType(int value);
    public String realmGet$arrivalCityName();
    public void realmSet$arrivalCityName(String value);
    public String realmGet$arrivalAirportName();
    public void realmSet$arrivalAirportName(String value);
    public String realmGet$departureCityName();
    public void realmSet$departureCityName(String value);
    public String realmGet$departureAirportName();
    public void realmSet$departureAirportName(String value);
    public String realmGet$cityMatchesPicture();
    public void realmSet$cityMatchesPicture(String value);
    public String realmGet$flightMatchesPicture();
    public void realmSet$flightMatchesPicture(String value);
    public String realmGet$flightGate();
    public void realmSet$flightGate(String value);
    public String realmGet$flightNumber();
    public void realmSet$flightNumber(String value);
    public String realmGet$departureMatchesPicture();
    public void realmSet$departureMatchesPicture(String value);
    public String realmGet$arrivalMatchesPicture();
    public void realmSet$arrivalMatchesPicture(String value);
    /**
     * The flight timestamp and the layover, start and end times are all Strings, so any ordering
     * or date arithmetic needs parsing by the caller.
     */
    public String realmGet$flightTimestamp();
    public void realmSet$flightTimestamp(String value);
    public String realmGet$airlineLogo();
    public void realmSet$airlineLogo(String value);
    public String realmGet$tripLayOverTime();
    public void realmSet$tripLayOverTime(String value);
    public String realmGet$tripPictureUrl();
    public void realmSet$tripPictureUrl(String value);
    public String realmGet$tripCabName();
    public void realmSet$tripCabName(String value);
    public String realmGet$cityName();
    public void realmSet$cityName(String value);
    public String realmGet$tripEndTime();
    public void realmSet$tripEndTime(String value);
    public String realmGet$tripBetweenMatches();
    public void realmSet$tripBetweenMatches(String value);
    public String realmGet$tripStartTime();
    public void realmSet$tripStartTime(String value);
    public String realmGet$tripMatchesDeparture();
    public void realmSet$tripMatchesDeparture(String value);
    public String realmGet$tripMatchesArrival();
    public void realmSet$tripMatchesArrival(String value);
    public String realmGet$tripMatchesCity();
    public void realmSet$tripMatchesCity(String value);
    public String realmGet$_id();
    public void realmSet$_id(String value);
}
