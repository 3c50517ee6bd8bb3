/*
 * Forwards report() to the view it holds and drops that view in onDestroy, after which report()
 * has no view to call.
 */
package co.galvozo.buckleup.match.report;

import javax.inject.Inject;

public class ReportPresenterImpl implements ReportPresenter {

    @Inject
    ReportView reportView;

    @Inject
    public ReportPresenterImpl(ReportView reportView) {
        this.reportView = reportView;
    }

    @Override
    public void onDestroy() {
        reportView = null;
    }

    @Override
    public void report() {
        reportView.report();
    }
}
