/*
 * LoginException with no message that keeps a token instead, returned by getToken.
 */
package com.alnonor.android.api.errors.login;

public class RestrictedLegalException extends LoginException {
    private String token;

    public RestrictedLegalException(String token) {
        super();
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
