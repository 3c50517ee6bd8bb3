/*
 * Callbacks the flight form exposes to its presenter: setup, validation, dialogs, navigation to a
 * saved trip, and analytics.
 */
package co.galvozo.buckleup.trip.add;

interface TripAddFlightView {
    void initUI();

    boolean checkRequiredFields();

    void clearErrorLayouts();

    void initDI();

    void initPresenter();

    void showNoInternetConnection(String message, String buttonPositiveName);

    void showNoDetailsDialog();

    void goToTheAddedTrip(String tripId);

    void pushAnalytics(String eventName);
}
