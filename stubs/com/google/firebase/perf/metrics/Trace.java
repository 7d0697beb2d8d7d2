/*
 * Stand-in for Firebase Performance Monitoring's Trace (not served): a named trace that is started
 * and stopped; the host service that would receive it is absent, so nothing is reported.
 */
package com.google.firebase.perf.metrics;

public class Trace {

    private final String name;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
    }

    public void stop() {
    }
}
