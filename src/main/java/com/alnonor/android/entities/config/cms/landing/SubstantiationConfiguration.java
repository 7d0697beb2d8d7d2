package com.alnonor.android.entities.config.cms.landing;

import com.google.gson.annotations.SerializedName;

/**
 * The small print under a landing card: its text, line spacing and text size (both in sp).
 */
public class SubstantiationConfiguration {

    @SerializedName("text")
    private String text;

    @SerializedName("lineSpacing")
    private int lineSpacing;

    @SerializedName("textSize")
    private int textSize;

    public String getText() {
        return text;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getTextSize() {
        return textSize;
    }
}
