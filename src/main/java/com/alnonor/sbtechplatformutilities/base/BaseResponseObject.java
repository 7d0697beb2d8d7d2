package com.alnonor.sbtechplatformutilities.base;

/**
 * Base of platform replies. errorMsg is null on success; operations that turn a failure into a
 * reply set it, so callers check it before using the rest.
 */
public class BaseResponseObject {

    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
