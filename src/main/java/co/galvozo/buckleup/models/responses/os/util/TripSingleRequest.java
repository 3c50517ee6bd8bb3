package co.galvozo.buckleup.models.responses.os.util;

/**
 * Body of adding a trip by flight: carrier, flight number and the day, all as text.
 */
public class TripSingleRequest {

    private String carrier;
    private String day;
    private String flight;
    private String month;
    private String year;

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setFlight(String flight) {
        this.flight = flight;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
