/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which is not
 * served. Performance reporting is a host service: traces are made here but sent nowhere.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
