/*
 * Five lowercase constants, and valueOf must match this exact spelling.
 */
package com.alnonor.android.entities.config.cms;

public enum BottomMenuItemType {
    webaction,
    betslip,
    openbets,
    profile,
    qrscanner
}
