/*
 * Methods the trip-people screen implements: setup, swipe-to-refresh handling, showing users,
 * analytics, and switching between user and empty views.
 */
package co.galvozo.buckleup.trip.people;

import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;

import java.util.ArrayList;

public interface TripPeopleView {

    void initUI();

    void initDI();

    void handleSwipeToRefreshRequest();

    void showPeople(ArrayList<SwipeUser> userArrayList);

    void pushAnalytics(String message);

    void visibilityThereAreUsers();

    void visibilityNoUsers();

}
