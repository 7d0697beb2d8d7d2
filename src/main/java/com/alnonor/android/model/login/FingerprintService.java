/*
 * Runs fingerprint login through the Reprint library behind a dialog and exposes the outcome as an
 * RxJava Observable. showFingerprintDialog opens the dialog and attaches a lifecycle observer.
 * Each dialog resume starts a scan and each pause cancels it. Destruction drops scan subscriptions
 * and ends a still-open stream with false. The shared in-progress flag and the current-dialog
 * field limit the service to one dialog at a time, and init hands the application to Reprint for
 * the other calls.
 */
package com.alnonor.android.model.login;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.app.AppCompatActivity;

import com.github.ajalt.reprint.core.Reprint;
import com.github.ajalt.reprint.rxjava2.RxReprint;
import com.alnonor.android.api.errors.FingerprintException;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import com.alnonor.android.view.dialog.FingerprintDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;

public class FingerprintService {

    private Application application;

    /**
     * Holds every scan subscription started on resume; it is cleared only when the dialog is
     * destroyed, so scans stay tracked across pause and resume.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private BaseFragmentNavigator baseFragmentNavigator;

    private FingerprintDialog fingerprintDialog;

    private boolean fingerprintIsInProgress = false;

    public FingerprintService(Application application, BaseFragmentNavigator baseFragmentNavigator) {
        this.application = application;
        this.baseFragmentNavigator = baseFragmentNavigator;
    }

    public void init() {
        Reprint.initialize(application);
    }

    /**
     * Needs both a sensor and at least one enrolled fingerprint; returns false if either is
     * missing.
     */
    public boolean isFingerprintAvailable() {
        return Reprint.isHardwarePresent() && Reprint.hasFingerprintRegistered();
    }

    /**
     * Emits true once on a fingerprint match. Emits false and completes if a scan is already
     * running, the dialog cannot be opened or it is dismissed. Errors with LoginException when the dialog's login
     * button is pressed, and with FingerprintException on a fatal failure.
     */
    public Observable<Boolean> showFingerprintDialog(AppCompatActivity activity, String userTitle) {
        // The body runs on each subscription, so a second subscriber while a dialog is open just
        // gets false and completion.
        return Observable.create(emitter -> {
            // Only one dialog at a time. The flag is cleared on success, fatal failure, the login
            // button, a failed open, or dismissal.
            if (fingerprintIsInProgress) {
                emitter.onNext(false);
                emitter.onComplete();
                return;
            }
            try {
                fingerprintIsInProgress = true;
                // Kept in a field because the scan callbacks in subscribeFingerPrint reach the
                // dialog through it rather than through the emitter.
                fingerprintDialog = FingerprintDialog.getDialogInstance(userTitle);
                fingerprintDialog.setOnClickLoginLictener(() -> {
                    fingerprintIsInProgress = false;
                    fingerprintDialog.dismiss();
                    emitter.onError(new LoginException());
                    emitter.onComplete();
                });
                // An IllegalStateException from opening becomes false rather than an error, and
                // the flag is reset so a later call can try again.
                baseFragmentNavigator.openDialogAllowingStateLoss(activity, fingerprintDialog);
            } catch (IllegalStateException e) {
                fingerprintIsInProgress = false;
                emitter.onNext(false);
                emitter.onComplete();
                return;
            }

            // Scanning starts from the observer's resume callback, not here; the lifecycle replays
            // earlier events to a newly added observer, so an already-resumed dialog still starts
            // a scan.
            fingerprintDialog.getLifecycle().addObserver(new FingerprintDialogLifecycleObserver(emitter));
        });
    }

    // Ties fingerprint authentication to the dialog's lifecycle
    private class FingerprintDialogLifecycleObserver implements LifecycleObserver {

        private ObservableEmitter<Boolean> emmitter;

        public FingerprintDialogLifecycleObserver(ObservableEmitter<Boolean> emmitter) {
            this.emmitter = emmitter;
        }

        /**
         * After success, fatal failure or the login button, the emitter is already finished and
         * disposed, so only a dismissal that ended no other way emits false here.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            compositeDisposable.clear();
            if (!emmitter.isDisposed()) {
                fingerprintIsInProgress = false;
                emmitter.onNext(false);
                emmitter.onComplete();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            // Stops the sensor while the dialog is in the background; the next resume starts a
            // fresh scan.
            Reprint.cancelAuthentication();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            subscribeFingerPrint(emmitter);
        }
    }

    private void subscribeFingerPrint(ObservableEmitter<Boolean> emitter) {
        compositeDisposable.add(RxReprint.authenticate()
                .subscribe(result -> {
                    switch (result.status) {
                        case SUCCESS: {
                            // Cancels the sensor before dismissing, then nulls the dialog and
                            // clears the flag so a new dialog may open.
                            Reprint.cancelAuthentication();
                            fingerprintDialog.setSuccessStatus();
                            fingerprintDialog.dismiss();
                            fingerprintDialog = null;
                            fingerprintIsInProgress = false;
                            emitter.onNext(true);
                            emitter.onComplete();
                            break;
                        }
                        case NONFATAL_FAILURE: {
                            // A non-fatal result only marks the dialog with an error; the scan
                            // keeps running and the stream stays open.
                            fingerprintDialog.setErrorStatus();
                            break;
                        }
                        case FATAL_FAILURE: {
                            Reprint.cancelAuthentication();
                            fingerprintDialog.dismiss();
                            fingerprintDialog = null;
                            fingerprintIsInProgress = false;
                            emitter.onError(new FingerprintException(result.errorMessage.toString()));
                            emitter.onComplete();
                            break;
                        }
                    }
                }));
    }
}
