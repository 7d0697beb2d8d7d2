/*
 * Maps three fixed trace names onto Firebase Performance traces, each created once per service
 * instance. startTrackPerformance and stopTrackPerformance must be called with the same name to
 * bracket one measurement, and any other name is ignored.
 */
package com.alnonor.android.services.trackingPerformance;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.alnonor.android.commontrackingperformance.PerformanceMonitoringService;

public class FirebasePerformanceMonitoringService implements PerformanceMonitoringService {
    /**
     * Traces are created when the service is constructed, so every start and stop for a given name
     * acts on this same Trace object.
     */
    private Trace traceRemoteConfigurationDownloading = FirebasePerformance.getInstance().newTrace("RemoteConfigurationDownloading");
    private Trace traceLoadingScreenShowingTime = FirebasePerformance.getInstance().newTrace("LoadingScreenShowingTime");
    private Trace traceVelveTecScreenShown = FirebasePerformance.getInstance().newTrace("VelveTecScreenShown");

    @Override
    public void startTrackPerformance(String traceName) {
        // Switching on a null name throws NullPointerException; an unknown name falls through to
        // default and does nothing.
        switch (traceName) {
            case "RemoteConfigurationDownloading":
                traceRemoteConfigurationDownloading.start();
                break;
            case "LoadingScreenShowingTime":
                traceLoadingScreenShowingTime.start();
                break;
            case "VelveTecScreenShown":
                traceVelveTecScreenShown.start();
                break;
            default:
                break;
        }
    }

    @Override
    public void stopTrackPerformance(String traceName) {
        switch (traceName) {
            case "RemoteConfigurationDownloading":
                traceRemoteConfigurationDownloading.stop();
                break;
            case "LoadingScreenShowingTime":
                traceLoadingScreenShowingTime.stop();
                break;
            case "VelveTecScreenShown":
                traceVelveTecScreenShown.stop();
                break;
            default:
                break;
        }
    }
}
