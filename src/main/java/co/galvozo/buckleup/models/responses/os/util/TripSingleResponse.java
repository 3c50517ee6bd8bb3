/*
 * Carries one trip returned with a success flag. The trip bean has an _id, an int type, start and
 * end time strings, a picture URL, free text and an ordered list of items. Each item holds its own
 * _id and int type plus city, airport, flight, gate, logo, picture, layover and cab strings. The
 * shape mirrors TripAddManualRequest but adds the _id fields, tripPictureUrl, airlineLogo and
 * flightGate. Moving data between the two therefore needs a field-by-field copy, since the nested
 * types share names but not a type.
 */
package co.galvozo.buckleup.models.responses.os.util;

import java.util.List;

public class TripSingleResponse {

    /**
     * A primitive boolean, false unless setSuccess(true) is called. The trip field can be set
     * whether or not success is true.
     */
    private boolean success;
    /**
     * Null until set, so a fresh object returns null from getTrip and nested reads on it throw.
     */
    private TripBean trip;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public TripBean getTrip() {
        return trip;
    }

    public void setTrip(TripBean trip) {
        this.trip = trip;
    }

    /**
     * Distinct from TripAddManualRequest.TripBean despite the same simple name, so code importing
     * both must qualify one.
     */
    public static class TripBean {

        /**
         * The _id on the trip and the _id on each item are separate fields, and nothing here links
         * them.
         */
        private String _id;
        /**
         * Reads 0 if never set, as does the item-level tripType, which is stored independently.
         */
        private int tripType;
        /**
         * Times stay strings, with no parsing, zone handling or start-before-end check here.
         */
        private String tripStartTime;
        private String tripEndTime;
        private String tripPictureUrl;
        /**
         * Kept by reference in the order given. setTripItems does not copy, so a caller changing
         * its list changes this trip.
         */
        private List<TripItemsBean> tripItems;
        private String tripText;

        public String getTripText() {
            return tripText;
        }

        public void setTripText(String tripText) {
            this.tripText = tripText;
        }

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

        public List<TripItemsBean> getTripItems() {
            return tripItems;
        }

        public void setTripItems(List<TripItemsBean> tripItems) {
            this.tripItems = tripItems;
        }

        /**
         * A superset of TripAddManualRequest's item fields that adds _id, airlineLogo and
         * flightGate. Any field not set stays null, and tripType stays 0.
         */
        public static class TripItemsBean {

            private String _id;
            private int tripType;
            private String cityName;
            private String cityMatchesPicture;
            /**
             * airlineLogo and the picture fields are strings only, and nothing here loads or
             * checks them.
             */
            private String airlineLogo;
            /**
             * flightNumber and flightGate are strings, so values with letters or leading zeros are
             * kept exactly as given.
             */
            private String flightNumber;
            private String flightGate;
            /**
             * Held as text like the trip times, so comparing two items by time requires parsing by
             * the caller.
             */
            private String flightTimestamp;
            private String flightMatchesPicture;
            private String departureCityName;
            private String departureAirportName;
            private String departureMatchesPicture;
            private String arrivalCityName;
            private String arrivalAirportName;
            private String arrivalMatchesPicture;
            /**
             * A string, not a gap computed from the flight times.
             */
            private String tripLayOverTime;
            private String tripCabName;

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

            public int getTripType() {
                return tripType;
            }

            public void setTripType(int tripType) {
                this.tripType = tripType;
            }
        }
    }
}
