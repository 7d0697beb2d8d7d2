/*
 * Stand-in for reprint (com.github.ajalt.reprint:core), which is not served: fingerprint
 * authentication over the platform's FingerprintManager (API 23+; older devices have no hardware
 * here).
 */
package com.github.ajalt.reprint.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

/**
 * All state is static. initialize sets the manager that the query methods and authenticate check,
 * and cancellationSignal tracks the single authentication in progress so that a new authenticate
 * or cancelAuthentication stops it. finish clears it only while it still belongs to the call that
 * is ending.
 */
@SuppressLint("MissingPermission")
public class Reprint {

    public interface AuthenticationListener {
        void onResult(AuthenticationResult result);
    }

    private static FingerprintManager fingerprintManager;
    private static CancellationSignal cancellationSignal;

    public static void initialize(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager = (FingerprintManager) context.getApplicationContext()
                    .getSystemService(Context.FINGERPRINT_SERVICE);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isHardwarePresent() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasFingerprintRegistered() {
        return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Starts listening for a fingerprint, replacing any authentication still running. The listener
     * gets every reading until a success or a fatal failure; a cancelled authentication reports
     * nothing. Returns the signal that cancels this authentication (null when none started).
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static CancellationSignal authenticate(final AuthenticationListener listener) {
        cancelAuthentication();
        if (fingerprintManager == null) {
            listener.onResult(new AuthenticationResult(AuthenticationResult.Status.FATAL_FAILURE,
                    "Fingerprint hardware is not available"));
            return null;
        }
        final CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        fingerprintManager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                finish(signal);
                listener.onResult(new AuthenticationResult(AuthenticationResult.Status.SUCCESS, null));
            }

            @Override
            public void onAuthenticationFailed() {
                listener.onResult(new AuthenticationResult(AuthenticationResult.Status.NONFATAL_FAILURE, null));
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                listener.onResult(new AuthenticationResult(AuthenticationResult.Status.NONFATAL_FAILURE, helpString));
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (signal.isCanceled()) {
                    return;
                }
                finish(signal);
                listener.onResult(new AuthenticationResult(AuthenticationResult.Status.FATAL_FAILURE, errString));
            }
        }, null);
        return signal;
    }

    public static void cancelAuthentication() {
        CancellationSignal signal = cancellationSignal;
        cancellationSignal = null;
        if (signal != null && !signal.isCanceled()) {
            signal.cancel();
        }
    }

    private static void finish(CancellationSignal signal) {
        if (cancellationSignal == signal) {
            cancellationSignal = null;
        }
    }
}
