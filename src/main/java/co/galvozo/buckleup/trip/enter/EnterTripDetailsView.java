/*
 * Screen callbacks for trip entry; the presenter calls goToTheAddedTrip with the stored trip's
 * server id and calls showNoDetailsDialog when the request fails.
 */
package co.galvozo.buckleup.trip.enter;

public interface EnterTripDetailsView {

    void initUI();

    void initDI();

    void goToTheAddedTrip(String id);

    void departureDatePick();

    void arrivalDatePick();

    boolean checkRequiredFields();

    void pushAnalytics(String s);

    void saveData();

    void clearErrorLayouts();

    void showNoDetailsDialog();
}
