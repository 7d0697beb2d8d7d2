/*
 * Start and stop tracking for a measurement named by one of the TrackingType constants.
 */
package com.alnonor.android.commontrackingperformance;

public interface PerformanceMonitoringService {
    void startTrackPerformance(@TrackingType.Type String trackingPerformanceType);
    void stopTrackPerformance(@TrackingType.Type String trackingPerformanceType);
}
