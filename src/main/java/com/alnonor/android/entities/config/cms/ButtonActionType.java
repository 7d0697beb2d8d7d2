/*
 * Names the kinds of action that a bottom menu entry can trigger.
 */
package com.alnonor.android.entities.config.cms;

public enum ButtonActionType {
    webaction,
    betslip,
    openbets,
    profile,
    qrscanner,
    login,
}
