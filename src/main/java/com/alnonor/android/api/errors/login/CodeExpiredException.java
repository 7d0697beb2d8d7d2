/*
 * Unchecked LoginException subtype, created with or without a message, adding no fields.
 */
package com.alnonor.android.api.errors.login;

public class CodeExpiredException extends LoginException {
    public CodeExpiredException(String message) {
        super(message);
    }

    public CodeExpiredException() {
        super();
    }
}
