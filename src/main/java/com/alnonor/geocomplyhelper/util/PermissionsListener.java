/*
 * Two-method callback with one method per outcome, accepted or denied.
 */
package com.alnonor.geocomplyhelper.util;

public interface PermissionsListener {
    void onAccepted();
    void onDenied();
}
