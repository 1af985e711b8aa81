// Stand-in for the measurement service: AppMeasurementDynamiteService, holding its host (a, null until set).
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public measurement.MeasurementHost a;
}
