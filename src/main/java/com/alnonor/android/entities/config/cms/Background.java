package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

/**
 * Background of the native loading screen: an image, a gradient, or both. Absent keys stay null.
 */
public class Background {

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("gradient")
    private Gradient gradient;

    public String getImageUrl() {
        return imageUrl;
    }

    public Gradient getGradient() {
        return gradient;
    }
}
