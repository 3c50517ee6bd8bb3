// Plain stand-in for the DexGuard runtime (com.guardsquare.dexguard.runtime.detection): the device here is
// no emulator, so the detector finds none.
package com.guardsquare.dexguard.runtime.detection;

import android.content.Context;

public class EmulatorDetector {

    private EmulatorDetector() {
    }

    public static int isRunningInEmulator(Context context) {
        return 0;
    }
}
