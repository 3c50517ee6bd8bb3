/*
 * Operations an add-trip screen provides: dependency and presenter setup, UI wiring, a camera
 * permission check, screen launches and analytics events.
 */
package co.galvozo.buckleup.trip;

public interface AddTripView {

    void initDI();

    void initPresenter();

    void checkCameraPermission();

    void startScanTicketActivity();

    void startEnterTripDetailsActivity();

    void startEmailIntent();

    void initUI();

    void pushAnalytics(String eventName);
}
