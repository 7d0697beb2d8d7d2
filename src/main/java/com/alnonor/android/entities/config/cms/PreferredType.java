/*
 * Lists the two media kinds, image and video.
 */
package com.alnonor.android.entities.config.cms;

public enum PreferredType {
    image,
    video,
}
