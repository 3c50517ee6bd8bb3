/*
 * Fills ReportActivity's @Inject presenter field. injectMembers takes one presenter from the
 * provider and assigns it through injectReportPresenter. That method writes the package-private
 * field directly, so this class must stay in the activity's package.
 */
package co.galvozo.buckleup.match.report;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {

    private final Provider<ReportPresenter> reportPresenterProvider;

    public ReportActivity_MembersInjector(Provider<ReportPresenter> reportPresenterProvider) {
        this.reportPresenterProvider = reportPresenterProvider;
    }

    public static MembersInjector<ReportActivity> create(Provider<ReportPresenter> reportPresenterProvider) {
        return new ReportActivity_MembersInjector(reportPresenterProvider);
    }

    @Override
    public void injectMembers(ReportActivity instance) {
        // Calls the provider once for each injection.
        injectReportPresenter(instance, reportPresenterProvider.get());
    }

    public static void injectReportPresenter(ReportActivity instance, ReportPresenter reportPresenter) {
        instance.reportPresenter = reportPresenter;
    }
}
