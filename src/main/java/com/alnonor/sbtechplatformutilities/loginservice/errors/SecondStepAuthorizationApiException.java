package com.alnonor.sbtechplatformutilities.loginservice.errors;

import com.alnonor.sbtechplatformutilities.loginservice.entities.AuthType;

/**
 * The password was accepted but a second step is needed: the code goes, with firstStepToken, to
 * the second-step login.
 */
public class SecondStepAuthorizationApiException extends LoginApiException {

    private AuthType authType;
    private String firstStepToken;

    public SecondStepAuthorizationApiException(AuthType authType, String firstStepToken) {
        super();
        this.authType = authType;
        this.firstStepToken = firstStepToken;
    }

    public AuthType getAuthType() {
        return authType;
    }

    public String getFirstStepToken() {
        return firstStepToken;
    }
}
