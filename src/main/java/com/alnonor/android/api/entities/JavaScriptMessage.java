package com.alnonor.android.api.entities;

// Field names match the keys of the JSON message sent from the web page.
public class JavaScriptMessage {
    public String a;
    public String c;
    /**
     * Declared as Object so the payload is not tied to one type.
     */
    public Object d;
}
