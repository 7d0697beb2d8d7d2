/*
 * LoginException that records the given required input types with its message.
 */
package com.alnonor.android.api.errors.login;

import java.util.List;

public class CaptchaRequiredException extends LoginException {
    public CaptchaRequiredException(String message, List<String> list) {
        super(message, list);
    }
}
