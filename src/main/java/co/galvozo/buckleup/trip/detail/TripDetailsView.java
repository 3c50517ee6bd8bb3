/*
 * Screen contract the presenter drives: it receives the trip pages, is handed a page position to
 * confirm and then delete, and offers a retry on failure.
 */
package co.galvozo.buckleup.trip.detail;

import co.galvozo.buckleup.models.models.TripViewUserModel;

import java.util.ArrayList;

public interface TripDetailsView {

    void initDI();

    void initUI();

    void showViewPager(ArrayList<TripViewUserModel> tripViewList);

    void continueWithRemove(int currentTripId);

    void removeUserTrip();

    void proceedWithDelete(int currentTripId);

    void showRetryDialogForUser();

    void pushAnalytics(String analytics);
}
