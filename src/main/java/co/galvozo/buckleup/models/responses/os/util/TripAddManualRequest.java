/*
 * Wraps one trip to be added by hand. The trip bean has an int type, start and end time strings,
 * free text and an ordered list of items, and each item is a flat set of city, airport, flight and
 * picture strings with its own int type. Nothing here computes or checks values: times stay as
 * strings, the item list is kept by reference, and unset fields read null or 0. Compared with
 * TripSingleResponse, it has no _id fields, no picture URL on the trip, and no airline logo or
 * gate on items.
 */
package co.galvozo.buckleup.models.responses.os.util;

import java.util.List;

public class TripAddManualRequest {

    /**
     * Null until setTrip runs, so getTrip().getTripItems() on a fresh object throws a
     * NullPointerException.
     */
    private TripBean trip;

    public TripBean getTrip() {
        return trip;
    }

    public void setTrip(TripBean trip) {
        this.trip = trip;
    }

    public static class TripBean {

        /**
         * A primitive int, so a trip whose type was never set reads as 0.
         */
        private int tripType;
        /**
         * Start and end times are plain strings, and nothing parses them or checks that the start
         * comes before the end.
         */
        private String tripStartTime;
        private String tripEndTime;
        /**
         * Item order is the list's own order, since the bean neither sorts nor copies it.
         */
        private List<TripItemsBean> tripItems;
        /**
         * Free text with no length limit or check in this class.
         */
        private String tripText;

        public String getTripText() {
            return tripText;
        }

        public void setTripText(String tripText) {
            this.tripText = tripText;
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

        public List<TripItemsBean> getTripItems() {
            return tripItems;
        }

        /**
         * Assigns the given list directly, so adding items to it after the call changes this trip
         * too.
         */
        public void setTripItems(List<TripItemsBean> tripItems) {
            this.tripItems = tripItems;
        }

        /**
         * One item within the trip. Which of the city, departure, flight, arrival, layover and cab
         * fields apply is not decided here: every field is always present and may be null.
         */
        public static class TripItemsBean {

            private String cityName;
            private String cityMatchesPicture;
            /**
             * Each item carries its own tripType, separate from the trip's, and nothing keeps the
             * two equal.
             */
            private int tripType;
            private String departureAirportName;
            private String departureCityName;
            private String departureMatchesPicture;
            /**
             * Stored as a String with no parsing, like the trip's start and end times.
             */
            private String flightTimestamp;
            private String flightMatchesPicture;
            private String arrivalCityName;
            private String arrivalAirportName;
            private String arrivalMatchesPicture;
            /**
             * Also a plain String, and no duration is derived from the flight times.
             */
            private String tripLayOverTime;
            private String tripCabName;
            private String flightNumber;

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
