/*
 * Assigns ReportPresenterImpl's @Inject reportView field from a provider. injectMembers makes one
 * get() call per injection. injectReportView is static, so the factory reuses it after the
 * constructor runs.
 */
package co.galvozo.buckleup.match.report;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPresenterImpl_MembersInjector implements MembersInjector<ReportPresenterImpl> {

    private final Provider<ReportView> reportViewProvider;

    public ReportPresenterImpl_MembersInjector(Provider<ReportView> reportViewProvider) {
        this.reportViewProvider = reportViewProvider;
    }

    public static MembersInjector<ReportPresenterImpl> create(Provider<ReportView> reportViewProvider) {
        return new ReportPresenterImpl_MembersInjector(reportViewProvider);
    }

    @Override
    public void injectMembers(ReportPresenterImpl instance) {
        injectReportView(instance, reportViewProvider.get());
    }

    public static void injectReportView(ReportPresenterImpl instance, ReportView reportView) {
        // Writes the package-private field directly, so this class must share the presenter's
        // package.
        instance.reportView = reportView;
    }
}
