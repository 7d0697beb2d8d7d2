package com.alnonor.sbtechplatformutilities.loginservice.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Captcha picture as a Base64 string.
 */
public class CaptchaResponse {

    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
