/*
 * Collects one provider's samples under the set's own lock. Iteration walks a snapshot, so samples
 * added during a loop neither appear in it nor break it.
 */
package com.velvetec.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The samples of one provider in one scan, in arrival order.
 */
public class LocationSet implements Iterable<LocationSample> {

    private final String provider;
    private final List<LocationSample> samples = new ArrayList<>();

    public LocationSet(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }

    public synchronized void add(LocationSample sample) {
        samples.add(sample);
    }

    public synchronized LocationSample getLastSample() {
        return samples.isEmpty() ? null : samples.get(samples.size() - 1);
    }

    @Override
    public synchronized Iterator<LocationSample> iterator() {
        // Copying under the lock lets a caller iterate while add runs on another thread.
        return new ArrayList<>(samples).iterator();
    }
}
