package com.alnonor.sbtechplatformutilities.loginservice.errors;

import java.util.List;

/**
 * The server wants more input (captcha, zip or ssn) before it accepts the login.
 */
public class CaptchaApiException extends LoginApiException {

    public CaptchaApiException(String message, List<String> requiredTypes) {
        super(message, requiredTypes);
    }
}
