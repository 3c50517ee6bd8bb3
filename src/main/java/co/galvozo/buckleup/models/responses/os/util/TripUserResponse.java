/*
 * Holds a trip listing as plain mutable data. It has an outer success flag and a list of trips,
 * and each trip carries its own list of legs described by city, airport, flight and picture
 * strings. Nothing here validates, parses or links values: every accessor reads or writes one
 * field directly, so objects can be filled by setter calls in any order and read back unchanged.
 * Lists are passed by reference both ways, so whoever supplies a list shares it with this object.
 */
package co.galvozo.buckleup.models.responses.os.util;

import java.util.List;

public class TripUserResponse {

    /**
     * Defaults to false until setSuccess is called, so an object built without it reads as
     * unsuccessful.
     */
    private boolean success;
    /**
     * Stays null until setTrips is called. Callers must check for null before iterating, because
     * an empty list and a missing one are different states here.
     */
    private List<TripsBean> trips;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<TripsBean> getTrips() {
        return trips;
    }

    /**
     * Keeps the given list itself rather than a copy. Later additions to that list show up through
     * getTrips, and removing from the list getTrips returns changes this object.
     */
    public void setTrips(List<TripsBean> trips) {
        this.trips = trips;
    }

    /**
     * Static nested, so a trip can be created with new TripUserResponse.TripsBean() without an
     * outer instance. It has the same fields as UserTripsResponse.TripsBean plus tripText, but the
     * two types are unrelated, so moving data between them means copying field by field.
     */
    public static class TripsBean {

        private String _id;
        private int tripType;
        /**
         * Start and end times are kept as raw strings with no parsing. Ordering or duration checks
         * need the caller to parse them first, since comparing them as text orders by characters,
         * not by time.
         */
        private String tripStartTime;
        private String tripEndTime;
        /**
         * An int with no initializer, so it reads 0 when never set.
         */
        private int __v;
        private String tripPictureUrl;
        private String tripText;
        /**
         * Null until set. The trip-level tripType and each item's own tripType are separate ints,
         * and nothing here keeps them in step.
         */
        private List<TripItemsBean> tripItems;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public int getTripType() {
            return tripType;
        }

        public void setTripType(int tripType) {
            this.tripType = tripType;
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

        public int get__v() {
            return __v;
        }

        public void set__v(int __v) {
            this.__v = __v;
        }

        public String getTripPictureUrl() {
            return tripPictureUrl;
        }

        public void setTripPictureUrl(String tripPictureUrl) {
            this.tripPictureUrl = tripPictureUrl;
        }

        public String getTripText() {
            return tripText;
        }

        public void setTripText(String tripText) {
            this.tripText = tripText;
        }

        public List<TripItemsBean> getTripItems() {
            return tripItems;
        }

        public void setTripItems(List<TripItemsBean> tripItems) {
            this.tripItems = tripItems;
        }

        /**
         * Describes one leg of a trip. Every field except tripType is a String that starts as
         * null, so any field a caller never sets reads back as null and readers must check each
         * one before use.
         */
        public static class TripItemsBean {

            private int tripType;
            private String _id;
            private String cityName;
            private String cityMatchesPicture;
            private String departureCityName;
            private String departureAirportName;
            private String departureMatchesPicture;
            private String flightNumber;
            private String flightGate;
            private String airlineLogo;
            /**
             * Kept as text like the trip times, with no conversion on set or get, so its format is
             * whatever the setter was given.
             */
            private String flightTimestamp;
            private String flightMatchesPicture;
            private String arrivalCityName;
            private String arrivalAirportName;
            private String arrivalMatchesPicture;
            /**
             * Layover time is also free text, and nothing checks it against the flight timestamps
             * of neighbouring legs.
             */
            private String tripLayOverTime;
            private String tripCabName;

            public int getTripType() {
                return tripType;
            }

            /**
             * Accepts any int, including negative values, since no range is enforced; it reads 0
             * when never set.
             */
            public void setTripType(int tripType) {
                this.tripType = tripType;
            }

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

            public String getCityMatchesPicture() {
                return cityMatchesPicture;
            }

            public void setCityMatchesPicture(String cityMatchesPicture) {
                this.cityMatchesPicture = cityMatchesPicture;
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

            public String getDepartureMatchesPicture() {
                return departureMatchesPicture;
            }

            public void setDepartureMatchesPicture(String departureMatchesPicture) {
                this.departureMatchesPicture = departureMatchesPicture;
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

            public String getAirlineLogo() {
                return airlineLogo;
            }

            public void setAirlineLogo(String airlineLogo) {
                this.airlineLogo = airlineLogo;
            }

            public String getFlightTimestamp() {
                return flightTimestamp;
            }

            public void setFlightTimestamp(String flightTimestamp) {
                this.flightTimestamp = flightTimestamp;
            }

            public String getFlightMatchesPicture() {
                return flightMatchesPicture;
            }

            public void setFlightMatchesPicture(String flightMatchesPicture) {
                this.flightMatchesPicture = flightMatchesPicture;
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
        }
    }
}
