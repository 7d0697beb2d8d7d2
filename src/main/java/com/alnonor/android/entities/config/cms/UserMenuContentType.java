/*
 * Chooses which user value fills a line of the user menu.
 */
package com.alnonor.android.entities.config.cms;

public enum UserMenuContentType {
    userId,
    fullName,
    username
}
