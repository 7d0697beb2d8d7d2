/*
 * LoginException subtype, with or without a message, adding nothing to its parent.
 */
package com.alnonor.android.api.errors.login;

public class TermsAndConditionDeclineException extends LoginException {
    public TermsAndConditionDeclineException(String s) {
        super(s);
    }

    public TermsAndConditionDeclineException() {
        super();
    }
}
