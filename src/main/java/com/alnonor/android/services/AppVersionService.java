package com.alnonor.android.services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alnonor.android.entities.UpdateType;

/**
 * Compares the installed version with the builds the CMS names.
 */
public class AppVersionService {

    /**
     * FORCE when the installed build is below the minimal supported build, SOFT when it is only
     * below the latest build, NONE otherwise.
     */
    public UpdateType currentVersionNeedsUpdate(Context context, int latestBuild, int minimalSupportedBuild) {
        int currentBuild = getPackageInfo(context).versionCode;
        if (currentBuild < minimalSupportedBuild) {
            return UpdateType.FORCE;
        }
        if (currentBuild < latestBuild) {
            return UpdateType.SOFT;
        }
        return UpdateType.NONE;
    }

    /**
     * For example "2.0.0 (14)".
     */
    public String getVersionAndBuildNumber(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo.versionName + " (" + packageInfo.versionCode + ")";
    }

    private PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
