/*
 * Produces a ReportPresenter for Dagger by resolving the view from its provider and passing it to
 * ReportModule.reportPresenter, which builds the presenter.
 */
package co.galvozo.buckleup.di.match.report;

import co.galvozo.buckleup.match.report.ReportPresenter;
import co.galvozo.buckleup.match.report.ReportView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportModule_ReportPresenterFactory implements Factory<ReportPresenter> {
  private final ReportModule module;

  /**
   * The view is looked up only when get() runs. In DaggerReportComponent this is the memoized view
   * provider, so repeated calls see the same view.
   */
  private final Provider<ReportView> reportViewProvider;

  public ReportModule_ReportPresenterFactory(
      ReportModule module, Provider<ReportView> reportViewProvider) {
    this.module = module;
    this.reportViewProvider = reportViewProvider;
  }

  @Override
  public ReportPresenter get() {
    return provideInstance(module, reportViewProvider);
  }

  public static ReportPresenter provideInstance(
      ReportModule module, Provider<ReportView> reportViewProvider) {
    return proxyReportPresenter(module, reportViewProvider.get());
  }

  public static ReportModule_ReportPresenterFactory create(
      ReportModule module, Provider<ReportView> reportViewProvider) {
    return new ReportModule_ReportPresenterFactory(module, reportViewProvider);
  }

  public static ReportPresenter proxyReportPresenter(
      ReportModule instance, ReportView reportView) {
    // A null presenter from the module method is turned into a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.reportPresenter(reportView),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
