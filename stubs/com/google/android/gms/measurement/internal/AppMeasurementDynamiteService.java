// Stand-in for the measurement SDK's dynamite service (its published class keeps its runtime under an
// obfuscated type): it holds the app's measurement runtime in the field its caller reads.
package com.google.android.gms.measurement.internal;

import app.player.ComponentRuntime;

public class AppMeasurementDynamiteService {
    public final ComponentRuntime a;

    public AppMeasurementDynamiteService(ComponentRuntime runtime) {
        this.a = runtime;
    }
}
