/*
 * Holds the latest jackpot history list in a BehaviorSubject, so each new subscriber first
 * receives the most recent list and then later sends. LATEST backpressure drops intermediate lists
 * for slow consumers.
 */
package com.alnonor.android.services.subjects;

import com.alnonor.sbtechplatformutilities.jackpot.model.JackpotHistory;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;

public class JackpotsHistorySubject {
    private BehaviorSubject<List<JackpotHistory>> jackpotsSubject;

    public JackpotsHistorySubject() {
        jackpotsSubject = BehaviorSubject.create();
    }

    public void send(List<JackpotHistory> jackpots) {
        jackpotsSubject.onNext(jackpots);
    }

    /**
     * Pushes an empty list instead of completing, so subscribers stay attached and late
     * subscribers see an empty list.
     */
    public void clear() {
        jackpotsSubject.onNext(Collections.<JackpotHistory>emptyList());
    }

    public Flowable<List<JackpotHistory>> getJackpotsHistorySubject() {
        return jackpotsSubject.toFlowable(BackpressureStrategy.LATEST);
    }
}
