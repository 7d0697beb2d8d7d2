/*
 * Names of the performance measurements, plus a StringDef annotation that restricts String
 * parameters to these three values.
 */
package com.alnonor.android.commontrackingperformance;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TrackingType {
    public static final String LOADING_SCREEN = "LoadingScreenShowingTime";
    public static final String VELVETEC_SCREEN = "VelveTecScreenShown";
    public static final String REMOTE_CONFIGS = "RemoteConfigurationDownloading";

    /**
     * SOURCE retention means lint checks this only at compile time; nothing enforces it at
     * runtime.
     */
    @StringDef({LOADING_SCREEN, VELVETEC_SCREEN, REMOTE_CONFIGS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

}
