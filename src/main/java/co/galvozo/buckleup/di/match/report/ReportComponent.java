/*
 * Declares the scoped component that injects a ReportActivity using bindings from ReportModule.
 */
package co.galvozo.buckleup.di.match.report;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.match.report.ReportActivity;

import dagger.Component;

@CustomScope
@Component(modules = ReportModule.class)
public interface ReportComponent {
    void inject(ReportActivity activity);
}
