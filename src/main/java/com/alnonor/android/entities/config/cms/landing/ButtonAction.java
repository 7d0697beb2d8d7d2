package com.alnonor.android.entities.config.cms.landing;

import com.alnonor.android.entities.config.cms.ButtonActionType;
import com.google.gson.annotations.SerializedName;

/**
 * What a landing button does: its action type and, for a web action, the path to open.
 */
public class ButtonAction {

    @SerializedName("type")
    private ButtonActionType type;

    @SerializedName("href")
    private String href;

    public ButtonActionType getType() {
        return type;
    }

    public String getHref() {
        return href;
    }
}
