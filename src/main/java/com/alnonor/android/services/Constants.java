/*
 * Request codes passed to startActivityForResult; each value is distinct, so results can be told
 * apart, as PhotoUploadService does for gallery and camera.
 */
package com.alnonor.android.services;

public abstract class Constants {

    public static final int REQUEST_CODE_LOGIN = 1;
    public static final int REQUEST_CODE_USER = 2;
    public static final int REQUEST_CODE_OPEN_GALLERY = 3;
    public static final int REQUEST_CODE_OPEN_CAMERA = 4;
}
