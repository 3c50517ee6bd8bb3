/*
 * Provides the report screen's bindings: the view passed to the constructor, and a
 * ReportPresenterImpl built around that view.
 */
package co.galvozo.buckleup.di.match.report;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.match.report.ReportPresenter;
import co.galvozo.buckleup.match.report.ReportPresenterImpl;
import co.galvozo.buckleup.match.report.ReportView;

import dagger.Provides;

@dagger.Module
public class ReportModule {
    private ReportView reportView;

    public ReportModule(ReportView reportView) {
        this.reportView = reportView;
    }

    @CustomScope
    @Provides
    public ReportView getReportView() {
        return reportView;
    }

    @CustomScope
    @Provides
    ReportPresenter reportPresenter(ReportView reportView) {
        return new ReportPresenterImpl(reportView);
    }

}
