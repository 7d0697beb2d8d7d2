/*
 * Extends Throwable, not Exception, and always reports the fixed message "Empty Data".
 */
package com.alnonor.android.api.errors;

public class EmptyDataThrowable extends Throwable {
    private static final String MESSAGE = "Empty Data";

    @Override
    public String getMessage() {
        return MESSAGE;
    }
}
