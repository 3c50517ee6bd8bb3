/*
 * Defines one stored step of a trip as a flat Realm record. A single class carries string fields
 * for city stops, car rides, flights and layovers, and the int tripType says which kind a record
 * is. Every field is reached only through a plain getter and setter pair, with no validation or
 * conversion, so times and timestamps stay as strings exactly as they were set. The four type
 * constants are kept out of the Realm schema and give the values that tripType is compared
 * against.
 */
package co.galvozo.buckleup.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class TripItem extends RealmObject {

    @Ignore
    public static final int TRIP_TYPE_CITY=0;
    @Ignore
    public static final int TRIP_TYPE_CAR=1;
    @Ignore
    public static final int TRIP_TYPE_FLIGHT=2;
    @Ignore
    public static final int TRIP_TYPE_LAY_OVER=3;

    /**
     * Identifier in the underscore form shared with TripUserModel; it is not marked as a primary
     * key here, so nothing in this class stops two items from holding the same value.
     */
    private String _id;
    private String cityName;
    /**
     * Start and end times are kept as strings; this class neither parses nor compares them, so
     * nothing checks that the end comes after the start.
     */
    private String tripStartTime;
    private String tripEndTime;
    private String tripPictureUrl;
    /**
     * Flight fields sit beside the city and car fields in the same record rather than in a linked
     * object, so an item of any type carries all of them, null until set.
     */
    private String flightTimestamp;
    private String arrivalCityName;
    private String arrivalAirportName;
    private String departureCityName;
    private String departureAirportName;
    private String flightNumber;
    private String flightGate;
    private String cityMatchesPicture;
    private String departureMatchesPicture;
    private String airlineLogo;
    private String flightMatchesPicture;
    private String arrivalMatchesPicture;
    private String tripLayOverTime;
    private String tripCabName;
    private String tripMatchesCity;
    private String tripMatchesArrival;
    private String tripMatchesDeparture;
    private String tripBetweenMatches;
    /**
     * Defaults to 0 on a new object, which equals TRIP_TYPE_CITY, so an item whose type is never
     * set reads as a city stop.
     */
    private int tripType;//0 - city, 1 car, 2 plane, 3 lay over

    /**
     * Realm needs this public no-argument constructor to build instances; it sets no field, so
     * every String starts null.
     */
    public TripItem(){}


    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTripStartTime() {
        return tripStartTime;
    }

    public void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public String getTripEndTime() {
        return tripEndTime;
    }

    public void setTripEndTime(String tripEndTime) {
        this.tripEndTime = tripEndTime;
    }

    public String getTripPictureUrl() {
        return tripPictureUrl;
    }

    public void setTripPictureUrl(String tripPictureUrl) {
        this.tripPictureUrl = tripPictureUrl;
    }

    public String getFlightTimestamp() {
        return flightTimestamp;
    }

    public void setFlightTimestamp(String flightTimestamp) {
        this.flightTimestamp = flightTimestamp;
    }

    public String getArrivalCityName() {
        return arrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        this.arrivalCityName = arrivalCityName;
    }

    public String getArrivalAirportName() {
        return arrivalAirportName;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        this.arrivalAirportName = arrivalAirportName;
    }

    public String getDepartureCityName() {
        return departureCityName;
    }

    public void setDepartureCityName(String departureCityName) {
        this.departureCityName = departureCityName;
    }

    public String getDepartureAirportName() {
        return departureAirportName;
    }

    public void setDepartureAirportName(String departureAirportName) {
        this.departureAirportName = departureAirportName;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getFlightGate() {
        return flightGate;
    }

    public void setFlightGate(String flightGate) {
        this.flightGate = flightGate;
    }

    public String getCityMatchesPicture() {
        return cityMatchesPicture;
    }

    public void setCityMatchesPicture(String cityMatchesPicture) {
        this.cityMatchesPicture = cityMatchesPicture;
    }

    public String getDepartureMatchesPicture() {
        return departureMatchesPicture;
    }

    public void setDepartureMatchesPicture(String departureMatchesPicture) {
        this.departureMatchesPicture = departureMatchesPicture;
    }

    public String getAirlineLogo() {
        return airlineLogo;
    }

    public void setAirlineLogo(String airlineLogo) {
        this.airlineLogo = airlineLogo;
    }

    public String getFlightMatchesPicture() {
        return flightMatchesPicture;
    }

    public void setFlightMatchesPicture(String flightMatchesPicture) {
        this.flightMatchesPicture = flightMatchesPicture;
    }

    public String getArrivalMatchesPicture() {
        return arrivalMatchesPicture;
    }

    public void setArrivalMatchesPicture(String arrivalMatchesPicture) {
        this.arrivalMatchesPicture = arrivalMatchesPicture;
    }

    public String getTripLayOverTime() {
        return tripLayOverTime;
    }

    public void setTripLayOverTime(String tripLayOverTime) {
        this.tripLayOverTime = tripLayOverTime;
    }

    public String getTripCabName() {
        return tripCabName;
    }

    public void setTripCabName(String tripCabName) {
        this.tripCabName = tripCabName;
    }

    public String getTripMatchesCity() {
        return tripMatchesCity;
    }

    public void setTripMatchesCity(String tripMatchesCity) {
        this.tripMatchesCity = tripMatchesCity;
    }

    public String getTripMatchesArrival() {
        return tripMatchesArrival;
    }

    public void setTripMatchesArrival(String tripMatchesArrival) {
        this.tripMatchesArrival = tripMatchesArrival;
    }

    public String getTripMatchesDeparture() {
        return tripMatchesDeparture;
    }

    public void setTripMatchesDeparture(String tripMatchesDeparture) {
        this.tripMatchesDeparture = tripMatchesDeparture;
    }

    public String getTripBetweenMatches() {
        return tripBetweenMatches;
    }

    public void setTripBetweenMatches(String tripBetweenMatches) {
        this.tripBetweenMatches = tripBetweenMatches;
    }

    public int getTripType() {
        return tripType;
    }

    /**
     * Any int is accepted, including values outside 0 to 3, and the other fields are left as they
     * are when the type changes, so code switching an item's kind must clear stale fields itself.
     */
    public void setTripType(int tripType) {
        this.tripType = tripType;
    }
}
