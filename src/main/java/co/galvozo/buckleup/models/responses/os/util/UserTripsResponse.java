/*
 * Holds a user's trips as plain mutable data: a success flag, a list of trips, and inside each
 * trip a list of legs with city, airport, flight and picture strings. It matches TripUserResponse
 * field for field, except that its trip has no tripText. The types are still distinct and cannot
 * be assigned to each other. All accessors read or write a single field directly, with no
 * validation, parsing or copying.
 */
package co.galvozo.buckleup.models.responses.os.util;

import java.util.List;

public class UserTripsResponse {

    /**
     * False until setSuccess runs, so a freshly built response reads as failed.
     */
    private boolean success;
    /**
     * Null until set, so iterate only after a null check.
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
     * Stores the caller's list itself, so changes the caller makes to it afterwards are visible
     * through getTrips.
     */
    public void setTrips(List<TripsBean> trips) {
        this.trips = trips;
    }

    /**
     * Static nested, so it can be built on its own. A trip here has no text field, so converting a
     * TripUserResponse.TripsBean to this type drops its tripText.
     */
    public static class TripsBean {

        private String _id;
        private int tripType;
        /**
         * Times are opaque strings, and nothing here checks that the end follows the start.
         */
        private String tripStartTime;
        private String tripEndTime;
        private String tripPictureUrl;
        /**
         * Reads 0 when never set.
         */
        private int __v;
        /**
         * Null until set. Each leg's own tripType is independent of this trip's tripType.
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

        public String getTripPictureUrl() {
            return tripPictureUrl;
        }

        public void setTripPictureUrl(String tripPictureUrl) {
            this.tripPictureUrl = tripPictureUrl;
        }

        public int get__v() {
            return __v;
        }

        public void set__v(int __v) {
            this.__v = __v;
        }

        public List<TripItemsBean> getTripItems() {
            return tripItems;
        }

        public void setTripItems(List<TripItemsBean> tripItems) {
            this.tripItems = tripItems;
        }

        /**
         * One leg of a trip. Every field except tripType is a String that starts null; only
         * tripType has a non-null default, 0.
         */
        public static class TripItemsBean {

            /**
             * Free-text layover with no link to the flight timestamps of adjacent legs.
             */
            private String tripLayOverTime;
            private String _id;
            private String cityName;
            private String cityMatchesPicture;
            private String arrivalCityName;
            private String arrivalAirportName;
            private String arrivalMatchesPicture;
            private String flightMatchesPicture;
            /**
             * Raw text with no conversion on set or get, so its format is whatever the setter was
             * given.
             */
            private String flightTimestamp;
            private String airlineLogo;
            private String flightGate;
            private String flightNumber;
            private String departureMatchesPicture;
            private String departureAirportName;
            private String departureCityName;
            private String tripCabName;
            private int tripType;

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

            public int getTripType() {
                return tripType;
            }

            /**
             * Accepts any int, negative included, with no range check.
             */
            public void setTripType(int tripType) {
                this.tripType = tripType;
            }

            public String getTripLayOverTime() {
                return tripLayOverTime;
            }

            public void setTripLayOverTime(String tripLayOverTime) {
                this.tripLayOverTime = tripLayOverTime;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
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

            public String getFlightMatchesPicture() {
                return flightMatchesPicture;
            }

            public void setFlightMatchesPicture(String flightMatchesPicture) {
                this.flightMatchesPicture = flightMatchesPicture;
            }

            public String getFlightTimestamp() {
                return flightTimestamp;
            }

            public void setFlightTimestamp(String flightTimestamp) {
                this.flightTimestamp = flightTimestamp;
            }

            public String getAirlineLogo() {
                return airlineLogo;
            }

            public void setAirlineLogo(String airlineLogo) {
                this.airlineLogo = airlineLogo;
            }

            public String getFlightGate() {
                return flightGate;
            }

            public void setFlightGate(String flightGate) {
                this.flightGate = flightGate;
            }

            public String getFlightNumber() {
                return flightNumber;
            }

            public void setFlightNumber(String flightNumber) {
                this.flightNumber = flightNumber;
            }

            public String getDepartureMatchesPicture() {
                return departureMatchesPicture;
            }

            public void setDepartureMatchesPicture(String departureMatchesPicture) {
                this.departureMatchesPicture = departureMatchesPicture;
            }

            public String getDepartureAirportName() {
                return departureAirportName;
            }

            public void setDepartureAirportName(String departureAirportName) {
                this.departureAirportName = departureAirportName;
            }

            public String getDepartureCityName() {
                return departureCityName;
            }

            public void setDepartureCityName(String departureCityName) {
                this.departureCityName = departureCityName;
            }

            public String getTripCabName() {
                return tripCabName;
            }

            /**
             * Stores the value as given, null included, and getTripCabName returns it unchanged.
             */
            public void setTripCabName(String tripCabName) {
                this.tripCabName = tripCabName;
            }
        }
    }
}
