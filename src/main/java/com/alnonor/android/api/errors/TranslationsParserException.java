/*
 * Checked exception that carries only a message, adding no fields.
 */
package com.alnonor.android.api.errors;

public class TranslationsParserException extends Exception {
    public TranslationsParserException(String message) {
        super(message);
    }
}
