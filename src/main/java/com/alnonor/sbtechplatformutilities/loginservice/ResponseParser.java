/*
 * Turns any throwable from the login calls into a LoginApiException or one of its subtypes. An
 * HTTP error body is parsed with Gson as a BaseResponse. A non-empty required list in its data, or
 * certain message codes, become a CaptchaApiException naming the fields needed. Other messages
 * become plain LoginApiExceptions, IOExceptions become ConnectionException, and exceptions already
 * of those types pass through unchanged.
 */
package com.alnonor.sbtechplatformutilities.loginservice;

import com.google.gson.Gson;
import com.alnonor.sbtechplatformutilities.loginservice.entities.BaseResponse;
import com.alnonor.sbtechplatformutilities.loginservice.errors.CaptchaApiException;
import com.alnonor.sbtechplatformutilities.loginservice.errors.ConnectionException;
import com.alnonor.sbtechplatformutilities.loginservice.errors.LoginApiException;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;

import java.io.IOException;
import java.util.Arrays;

import retrofit2.HttpException;

public class ResponseParser {

    public static LoginApiException getDetailedApiLoginError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;

            BaseResponse response;
            try {
                // Any failure reading or parsing the body, including a missing error body, falls
                // into the catch and yields a bare LoginApiException. The OkHttp body can only be
                // read once, so it is read here a single time.
                String responseString = error.response().errorBody().string();
                response = new Gson().fromJson(responseString, BaseResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
                return new LoginApiException();
            }

            // Gson returns null for an empty body string, and this guard covers that case.
            if (response == null) {
                return new LoginApiException();
            }

            //---------------------- CAPTCHA Errors ------------------------------
            boolean isCaptchaRequired = response.getData() != null
                    && response.getData().getRequired() != null
                    && !response.getData().getRequired().isEmpty();

            // The server's own required list wins over the message codes below. For example,
            // data.required = ["captchaValue"] yields a CaptchaApiException with that list
            // whatever the message says.
            if (isCaptchaRequired) {
                return new CaptchaApiException(response.getMessage(), response.getData().getRequired());
            }

            //---------------------- Login Errors ---------------------------------
            switch (response.getMessage() == null ? "" : response.getMessage()) {
                case "INVALID_CREDENTIALS":
                    // The same message with HTTP 429 is treated as a captcha demand. 429 with
                    // INVALID_CREDENTIALS gives a CaptchaApiException with ["captchaValue"], while
                    // any other status gives a plain login error carrying the message.
                    if (error.code() == 429) { //TOO MANY REQUESTS
                        return new CaptchaApiException(response.getMessage(), Arrays.asList(
                                "captchaValue"));
                    } else {
                        return new LoginApiException(response.getMessage());
                    }
                // Both codes ask the user to fill in the captcha field again, so both get the
                // fixed ["captchaValue"] list.
                case "INVALID_CAPTCHA":
                case "ALL_FIELDS_SHOULD_BE_COMPLETED":
                    return new CaptchaApiException(response.getMessage(), Arrays.asList(
                            "captchaValue"));
                case "PASSWORD_CHANGE_REQUIRED":
                    return new LoginApiException(response.getMessage());
                default:
                    return new LoginApiException(response.getMessage());
            }
        } else if (throwable instanceof IOException) {
            return new ConnectionException();
        } else if (throwable instanceof SecondStepAuthorizationApiException) {
            // Errors that are already mapped are returned as they are, so passing in a result of
            // this method gives the same object back.
            return (SecondStepAuthorizationApiException) throwable;
        } else if (throwable instanceof LoginApiException) {
            return (LoginApiException) throwable;
        } else {
            // Any other throwable, including null (for which instanceof is false), gets a generic
            // error with no message.
            return new LoginApiException();
        }
    }

}
