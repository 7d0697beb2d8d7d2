/*
 * Broadcasts jackpot updates through an RxJava PublishSubject: send pushes each value only to
 * current subscribers, and the Flowable keeps just the newest item when a subscriber lags.
 */
package com.alnonor.android.services.subjects;

import com.alnonor.android.api.entities.Jackpot;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

public class JackpotSubject {
    private PublishSubject<Jackpot> jackpotSubject;

    public JackpotSubject() {
        this.jackpotSubject = PublishSubject.create();
    }

    public void send(Jackpot jackpot) {
        jackpotSubject.onNext(jackpot);
    }

    public Flowable<Jackpot> getJackpotSubject() {
        return jackpotSubject.toFlowable(BackpressureStrategy.LATEST);
    }
}
