/*
 * Checked exception with no message or fields; its type alone marks the case.
 */
package com.alnonor.android.api.errors;

public class NoSavedCredentialsException extends Exception {
}
