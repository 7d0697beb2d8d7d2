/*
 * Stand-in for reprint's RxJava 2 binding (com.github.ajalt.reprint:rxjava2), which is not served:
 * Reprint's fingerprint authentication as an Observable.
 */
package com.github.ajalt.reprint.rxjava2;

import android.os.CancellationSignal;

import com.github.ajalt.reprint.core.AuthenticationResult;
import com.github.ajalt.reprint.core.Reprint;

import io.reactivex.Observable;

public class RxReprint {

    /**
     * Authenticates when subscribed. Emits each reading; completes after a success or a fatal
     * failure. Disposing cancels the authentication.
     */
    public static Observable<AuthenticationResult> authenticate() {
        return Observable.create(emitter -> {
            CancellationSignal signal = Reprint.authenticate(result -> {
                emitter.onNext(result);
                if (result.status != AuthenticationResult.Status.NONFATAL_FAILURE) {
                    emitter.onComplete();
                }
            });
            if (signal != null) {
                emitter.setCancellable(signal::cancel);
            }
        });
    }
}
