/*
 * Exposes ReportModule.getReportView to Dagger, routing get() through provideInstance to the proxy
 * method with no caching of its own.
 */
package co.galvozo.buckleup.di.match.report;

import co.galvozo.buckleup.match.report.ReportView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportModule_GetReportViewFactory implements Factory<ReportView> {
  private final ReportModule module;

  public ReportModule_GetReportViewFactory(ReportModule module) {
    this.module = module;
  }

  @Override
  public ReportView get() {
    return provideInstance(module);
  }

  public static ReportView provideInstance(ReportModule module) {
    return proxyGetReportView(module);
  }

  public static ReportModule_GetReportViewFactory create(ReportModule module) {
    return new ReportModule_GetReportViewFactory(module);
  }

  public static ReportView proxyGetReportView(ReportModule instance) {
    // If the module was constructed with a null view, this throws a NullPointerException with the
    // message below at first use.
    return Preconditions.checkNotNull(
        instance.getReportView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
