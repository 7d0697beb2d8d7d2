package com.alnonor.android.api.entities;

import com.google.gson.annotations.SerializedName;

// The JSON keys of the message sent from the web page are one letter long; "c" carries the name
// of the callback (the action JavaScriptApi dispatches on) and "d" its data.
public class JavaScriptMessage {
    public String a;
    @SerializedName("c")
    public String action;
    /**
     * Declared as Object so the payload is not tied to one type.
     */
    @SerializedName("d")
    public Object data;
}
