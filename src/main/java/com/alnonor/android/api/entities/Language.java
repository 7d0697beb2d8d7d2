/*
 * Holds a language entry; only the current flag and the language code have getters.
 */
package com.alnonor.android.api.entities;

public class Language {

    private int Current;
    private String Code;
    private String Name;
    private String URL;
    private int Default;
    private int ID;
    private int isQuryStringEmpty;

    /**
     * Only a Current of exactly 1 counts as current; 0 or any other value gives false.
     */
    public boolean isCurrent() {
        return Current == 1 ? true : false;
    }

    public String getCode() {
        return Code;
    }
}
