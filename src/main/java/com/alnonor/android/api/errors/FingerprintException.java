/*
 * Checked exception whose only constructor takes a message.
 */
package com.alnonor.android.api.errors;

public class FingerprintException extends Exception {
    public FingerprintException(String message) {
        super(message);
    }
}
