/*
 * Presenter contract the activity calls for reporting and teardown.
 */
package co.galvozo.buckleup.match.report;

public interface ReportPresenter {

    void onDestroy();

    void report();
}
