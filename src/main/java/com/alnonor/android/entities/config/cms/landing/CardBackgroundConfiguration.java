package com.alnonor.android.entities.config.cms.landing;

import com.google.gson.annotations.SerializedName;

/**
 * The look of a landing card's background: its opacity and whether it casts a shadow.
 */
public class CardBackgroundConfiguration {

    @SerializedName("opacity")
    private int opacity;

    @SerializedName("hasShadow")
    private boolean hasShadow;

    public int getOpacity() {
        return opacity;
    }

    public boolean isHasShadow() {
        return hasShadow;
    }
}
