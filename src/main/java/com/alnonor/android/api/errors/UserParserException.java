/*
 * Checked exception with no constructor arguments, so it carries no message.
 */
package com.alnonor.android.api.errors;

public class UserParserException extends Exception {
}
