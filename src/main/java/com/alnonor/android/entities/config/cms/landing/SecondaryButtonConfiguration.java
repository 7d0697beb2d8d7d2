package com.alnonor.android.entities.config.cms.landing;

import com.google.gson.annotations.SerializedName;

/**
 * A landing card button: its text and the action it runs.
 */
public class SecondaryButtonConfiguration {

    @SerializedName("text")
    private String text;

    @SerializedName("buttonAction")
    private ButtonAction buttonAction;

    public String getText() {
        return text;
    }

    public ButtonAction getButtonAction() {
        return buttonAction;
    }
}
