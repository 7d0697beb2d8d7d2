/*
 * Checked exception with a message; AjaxRepository.logoutAjax emits one for a null or empty token.
 */
package com.alnonor.android.api.errors;

public class UserLogoutException extends Exception {
    public UserLogoutException(String message) {
        super(message);
    }
}
