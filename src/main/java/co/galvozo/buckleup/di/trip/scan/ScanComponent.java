/*
 * Dagger component for the scan screen, built from ScanModule, which injects ScanCode instances
 * under CustomScope.
 */
package co.galvozo.buckleup.di.trip.scan;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.trip.scan.ScanCode;

import dagger.Component;

@CustomScope
@Component(modules = {ScanModule.class})
public interface ScanComponent {
    void inject(ScanCode scanCode);
}
