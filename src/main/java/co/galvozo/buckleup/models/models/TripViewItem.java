/*
 * Holds the display data for one segment of a trip, all as strings except the int tripType that
 * says whether the segment is a city, car, flight or layover. Only the default constructor exists,
 * so every field starts null or 0 and is filled through setters one at a time. No method reads
 * another field or checks that the filled fields fit the chosen type.
 */
package co.galvozo.buckleup.models.models;

public class TripViewItem {


    /**
     * Codes for tripType; because an unset int is 0, a new item counts as TRIP_TYPE_CITY until
     * setTripType is called.
     */
    public static final int TRIP_TYPE_CITY = 0;
    public static final int TRIP_TYPE_CAR = 1;
    public static final int TRIP_TYPE_FLIGHT = 2;
    public static final int TRIP_TYPE_LAY_OVER = 3;

    /**
     * Every String field below starts null and nothing here enforces a format, so times and
     * timestamps are kept exactly as the caller passes them.
     */
    private String _id;
    private String tripStartTime;
    private String tripEndTime;
    private String cityName;
    private String tripPictureUrl;
    /**
     * Flight-related fields; nothing ties them to TRIP_TYPE_FLIGHT, so they can be set on an item
     * of any type.
     */
    private String flightTimestamp;
    private String arrivalCityName;
    private String arrivalAirportName;
    private String departureCityName;
    private String departureAirportName;
    private String flightNumber;
    private String flightGate;
    /**
     * The *MatchesPicture fields and airlineLogo are plain strings like tripPictureUrl; this class
     * neither loads nor validates them.
     */
    private String cityMatchesPicture;
    private String departureMatchesPicture;
    private String airlineLogo;
    private String flightMatchesPicture;
    private String arrivalMatchesPicture;
    /**
     * Layover time and cab name are likewise unchecked strings, with no enforced link to
     * TRIP_TYPE_LAY_OVER or TRIP_TYPE_CAR.
     */
    private String tripLayOverTime;
    private String tripCabName;
    /**
     * The tripMatches* and tripBetweenMatches fields are stored and returned as given; null means
     * never set.
     */
    private String tripMatchesCity;
    private String tripMatchesArrival;
    private String tripMatchesDeparture;
    private String tripBetweenMatches;

    /**
     * Meant to hold one of the four TRIP_TYPE_* codes above; defaults to 0.
     */
    private int tripType;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTripPictureUrl() {
        return tripPictureUrl;
    }

    public void setTripPictureUrl(String tripPictureUrl) {
        this.tripPictureUrl = tripPictureUrl;
    }

    /**
     * Returned unchanged; the class never parses it, so the caller decides any date or time
     * format.
     */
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

    /**
     * Returns the raw code, so a comparison with TRIP_TYPE_* sees whatever int was last set, or 0.
     */
    public int getTripType() {
        return tripType;
    }

    /**
     * Accepts any int; a value outside 0 to 3 matches none of the four constants.
     */
    public void setTripType(int tripType) {
        this.tripType = tripType;
    }
}
