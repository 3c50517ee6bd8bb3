/*
 * Builds ReportPresenterImpl instances for injection. provideInstance passes one view to the
 * constructor, then sets the field again from a second get() call, so the field ends up holding
 * the second value. newReportPresenterImpl only calls the constructor.
 */
package co.galvozo.buckleup.match.report;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPresenterImpl_Factory implements Factory<ReportPresenterImpl> {

    private final Provider<ReportView> reportViewProvider;

    public ReportPresenterImpl_Factory(Provider<ReportView> reportViewProvider) {
        this.reportViewProvider = reportViewProvider;
    }

    @Override
    public ReportPresenterImpl get() {
        return provideInstance(reportViewProvider);
    }

    public static ReportPresenterImpl provideInstance(Provider<ReportView> reportViewProvider) {
        ReportPresenterImpl instance = new ReportPresenterImpl(reportViewProvider.get());
        // Field injection runs after construction and overwrites what the constructor assigned.
        ReportPresenterImpl_MembersInjector.injectReportView(instance, reportViewProvider.get());
        return instance;
    }

    public static ReportPresenterImpl_Factory create(Provider<ReportView> reportViewProvider) {
        return new ReportPresenterImpl_Factory(reportViewProvider);
    }

    public static ReportPresenterImpl newReportPresenterImpl(ReportView reportView) {
        return new ReportPresenterImpl(reportView);
    }
}
