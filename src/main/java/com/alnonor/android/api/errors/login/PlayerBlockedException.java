/*
 * LoginException subtype built with or without a message, adding no state.
 */
package com.alnonor.android.api.errors.login;

public class PlayerBlockedException extends LoginException {
    public PlayerBlockedException(String message) {
        super(message);
    }

    public PlayerBlockedException() {
        super();
    }
}
