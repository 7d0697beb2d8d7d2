package com.alnonor.sbtechplatformutilities.loginservice.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Common reply of the auth API. Error bodies carry message and, when more input is needed,
 * data.required (e.g. ["captchaValue"], ["zip"], ["ssn"]).
 */
public class BaseResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Data data;

    public BaseResponse(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("required")
        private List<String> required;

        public List<String> getRequired() {
            return required;
        }
    }
}
