package com.alnonor.sbtechplatformutilities.loginservice.errors;

import java.util.ArrayList;
import java.util.List;

/**
 * A failed auth API call; the message is the server's message (e.g. INVALID_CREDENTIALS) or null.
 */
public class LoginApiException extends RuntimeException {

    /**
     * Field names the server asks for; empty unless set by a subclass.
     */
    private List<String> requiredTypes = new ArrayList<>();
    private String captchaImage;

    public LoginApiException() {
        super();
    }

    public LoginApiException(String message) {
        super(message);
    }

    public LoginApiException(String message, List<String> requiredTypes) {
        super(message);
        this.requiredTypes.addAll(requiredTypes);
    }

    public List<String> getRequiredTypes() {
        return requiredTypes;
    }

    public boolean isShowCaptcha() {
        return requiredTypes.contains("captchaValue");
    }

    /**
     * Base64 captcha picture, set when the server asks for a captcha.
     */
    public String getCaptchaImage() {
        return captchaImage;
    }

    public void setCaptchaImage(String captchaImage) {
        this.captchaImage = captchaImage;
    }
}
