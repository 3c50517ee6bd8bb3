/*
 * Callbacks a presenter uses to drive the scan screen.
 */
package co.galvozo.buckleup.trip.scan;

public interface ScanCodeView {
    void initDI();

    void pushAnalytics(String s);

    void goToTheAddedTrip(String tripId);

    void finishActivity();
}
