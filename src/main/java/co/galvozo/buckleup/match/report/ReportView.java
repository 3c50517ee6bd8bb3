/*
 * Callbacks the report screen exposes: setup steps that onCreate runs in order, the reporting flow
 * the presenter triggers, and helpers for validation, errors and analytics.
 */
package co.galvozo.buckleup.match.report;

import android.widget.CheckBox;

import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;

import zendesk.support.RequestProvider;

public interface ReportView {

    void initDI();

    void initUser();

    void initUI();

    void report();

    void proceedWithReport(RequestProvider requestProvider);

    void validateReporting(CheckBox reportCheckbox, SwipeUser otherSwipedUser);

    boolean checkRequiredField();

    void showDialogNoInternet();

    void pushAnalytics(String event);

    void clearErrorLayout();
}
