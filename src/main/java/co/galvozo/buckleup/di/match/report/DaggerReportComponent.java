/*
 * Wires the report screen: initialize builds two DoubleCheck-memoized providers from the builder's
 * ReportModule, first the view and then the presenter that depends on it. inject then places that
 * presenter into a ReportActivity, so one component instance hands out a single presenter however
 * often inject runs.
 */
package co.galvozo.buckleup.di.match.report;

import co.galvozo.buckleup.match.report.ReportActivity;
import co.galvozo.buckleup.match.report.ReportActivity_MembersInjector;
import co.galvozo.buckleup.match.report.ReportPresenter;
import co.galvozo.buckleup.match.report.ReportView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerReportComponent implements ReportComponent {
  private Provider<ReportView> getReportViewProvider;

  private Provider<ReportPresenter> reportPresenterProvider;

  private DaggerReportComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getReportViewProvider =
        DoubleCheck.provider(ReportModule_GetReportViewFactory.create(builder.reportModule));

    // This must follow the view provider assignment, because the presenter factory receives
    // getReportViewProvider here. A null passed in at this point would fail when the presenter is
    // first requested.
    this.reportPresenterProvider =
        DoubleCheck.provider(
            ReportModule_ReportPresenterFactory.create(
                builder.reportModule, getReportViewProvider));
  }

  @Override
  public void inject(ReportActivity activity) {
    injectReportActivity(activity);
  }

  private ReportActivity injectReportActivity(ReportActivity instance) {
    ReportActivity_MembersInjector.injectReportPresenter(instance, reportPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ReportModule reportModule;

    private Builder() {}

    public ReportComponent build() {
      // The module carries the view, so a component built without one is refused here instead of
      // failing later during injection.
      if (reportModule == null) {
        throw new IllegalStateException(ReportModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportComponent(this);
    }

    public Builder reportModule(ReportModule reportModule) {
      this.reportModule = Preconditions.checkNotNull(reportModule);
      return this;
    }
  }
}
