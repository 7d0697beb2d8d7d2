/*
 * Three update kinds: NONE, FORCE and SOFT.
 */
package com.alnonor.android.entities;

public enum UpdateType {
    NONE,
    FORCE,
    SOFT
}
