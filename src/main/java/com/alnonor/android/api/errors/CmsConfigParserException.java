/*
 * Checked exception that passes only a message to Exception.
 */
package com.alnonor.android.api.errors;

public class CmsConfigParserException extends Exception {
    public CmsConfigParserException(String message) {
        super(message);
    }
}
