/*
 * Unchecked exception for login failures that can carry an error code, a captcha image and a list
 * of required input types. The isShow methods test that list for the fixed names "zip", "ssn" and
 * "captchaValue", so a caller can tell which extra inputs to show.
 */
package com.alnonor.android.api.errors.login;

import java.util.ArrayList;
import java.util.List;

public class LoginException extends RuntimeException {
    /**
     * Starts empty rather than null, so the contains checks work for an exception built without a
     * list.
     */
    private List<String> requiredTypes = new ArrayList<>();
    private String captchaImage;
    private String code;

    public LoginException() {
        super();
    }

    public LoginException(String message) {
        super(message);
    }

    public LoginException(String code, String message) {
        super(message);
        this.code = code;
    }

    public LoginException(String message, List<String> requiredTypes) {
        super(message);
        // Copies the entries, so later changes to the caller's list do not reach this one; a null
        // list throws NullPointerException.
        this.requiredTypes.addAll(requiredTypes);
    }

    public List<String> getRequiredTypes() {
        return requiredTypes;
    }

    public boolean isShowZip() {
        return requiredTypes.contains("zip");
    }

    public boolean isShowSsn() {
        return requiredTypes.contains("ssn");
    }

    public boolean isShowCaptcha() {
        return requiredTypes.contains("captchaValue");
    }

    public String getCaptchaImage() {
        return captchaImage;
    }

    public void setCaptchaImage(String captchaImage) {
        this.captchaImage = captchaImage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
