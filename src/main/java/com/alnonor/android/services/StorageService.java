/*
 * Central storage helpers: cache files handed out as Uris, and small values kept in the default
 * SharedPreferences (feature flags, locale, CMS config text, login and server times). The two
 * instance methods instead keep EncryptionService-encrypted strings in a separate private
 * "credentials" preferences file, so they need a StorageService object. Most setters use apply,
 * which returns before the disk write; setLocale uses commit. Getters fall back to fixed defaults
 * when a key was never written: false for flags, null for CMS config, -1 for login time and the
 * current wall-clock time for server time.
 */
package com.alnonor.android.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.alnonor.android.api.errors.EmptyDataThrowable;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class StorageService {

    /**
     * Preferences file used only by the encrypted credential methods; every other key lives in the
     * default preferences.
     */
    private static final String PREF_CREDENTIALS = "credentials";
    private static final String KEY_IS_REMEMBER_ME = "rememberMe";
    private static final String KEY_IS_FINGERPRINT = "fingerprint";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_CMS_CONFIG = "cms_config";
    private static final String KEY_LANDING_SCREEN_SHOWN = "landing_screen_shown";
    /**
     * Used as a raw resource name in hasPackagedVideo, not as a preferences key.
     */
    private static final String KEY_LANDING_VIDEO = "default_landing_vid";
    private static final String KEY_IS_APP_OPENED_SO_FAR = "is_app_opened_so_far";
    private static final String KEY_TIME_OF_SERVER = "time_of_server";
    private static final String KEY_TIME_OF_LOG_IN = "time_of_login";

    /**
     * Only builds the path inside the external cache directory; no file is created.
     */
    public static File getPathForTempFile(Context context, String name) {
        File cacheDir = new File(context.getExternalCacheDir(), name);
        return cacheDir;
    }

    public static Uri convertFileToUri(Context context, File file) {
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String folderName = context.getApplicationContext().getPackageName();
            apkUri = FileProvider.getUriForFile(context, folderName + ".fileProvider", file);
        } else {
            apkUri = Uri.fromFile(file);
        }
        return apkUri;
    }

    /**
     * Nothing is written until the Single is subscribed. Every subscription writes to the same
     * operator_video/vid file, so only the most recent bytes are kept; an empty array fails with
     * EmptyDataThrowable and touches no file.
     */
    public static Single<Uri> saveToCache(Context context, byte[] rawFileBytes) {
        return Single.create(emitter -> {
            if (rawFileBytes.length > 0) {
                File cacheFolder = new File(context.getCacheDir(), "operator_video");
                if (!cacheFolder.exists()) {
                    // The mkdir result is not checked; if the folder cannot be made, opening the
                    // stream throws IOException and the Single fails through onError.
                    cacheFolder.mkdir();
                }
                File finalFile = new File(cacheFolder, "vid");
                try(OutputStream os = new FileOutputStream(finalFile)) {
                    os.write(rawFileBytes);
                    emitter.onSuccess(convertFileToUri(context, finalFile));
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            } else {
                emitter.onError(new EmptyDataThrowable());
            }
        });
    }

    public static boolean hasPackagedVideo(Context context) {
        // getIdentifier returns 0 when no raw resource with that name is packaged in the app.
        return context.getResources().getIdentifier(KEY_LANDING_VIDEO, "raw", context.getPackageName()) != 0;
    }

    public void saveEncryptedCredentials(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_CREDENTIALS, Context.MODE_PRIVATE);
        String encrypted = EncryptionService.encrypt(context, value);
        // The value is encrypted before storage and saved under the caller's key in the
        // credentials file.
        preferences.edit().putString(key, encrypted).apply();
    }

    public String getEncryptedCredentials(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_CREDENTIALS, Context.MODE_PRIVATE);
        // A key that was never saved hands an empty string to EncryptionService.decrypt.
        String encrypted = preferences.getString(key, "");
        return EncryptionService.decrypt(context, encrypted);
    }

    public static boolean isRememberMeEnabled(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(KEY_IS_REMEMBER_ME, false);
    }

    public static void setRememberMeEnabled(Context context, boolean rememberMeEnabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_IS_REMEMBER_ME, rememberMeEnabled).apply();
    }

    public static boolean isFingerprintEnabled(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(KEY_IS_FINGERPRINT, false);
    }

    public static void setFingerprintEnabled(Context context, boolean fingerPrintEnabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_IS_FINGERPRINT, fingerPrintEnabled).apply();
    }

    public static void setLocale(Context context, String locale) {
        // commit writes synchronously and blocks the calling thread until the locale is on disk,
        // unlike the apply calls elsewhere.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_LANGUAGE, locale).commit();
    }

    public static String getLocale(Context context, String defaultLanguage) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(KEY_LANGUAGE, defaultLanguage);
    }

    @Nullable
    public static String getCmsConfig(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns null until setCmsConfig has stored a body.
        return preferences.getString(KEY_CMS_CONFIG, null);
    }

    public static void setCmsConfig(Context context, String body) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_CMS_CONFIG, body).apply();
    }

    public static void saveLandingScreenShown(Context context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_LANDING_SCREEN_SHOWN, value).apply();
    }

    public static boolean isLandingScreenShown(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(KEY_LANDING_SCREEN_SHOWN, false);
    }

    public static boolean isAppOpenedSoFar(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_IS_APP_OPENED_SO_FAR, false);
    }

    public static void saveAppOpenedSoFar(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_IS_APP_OPENED_SO_FAR, true).apply();
    }

    public static void saveTimeOfServer(Context context, long time) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(KEY_TIME_OF_SERVER, time).apply();
    }

    public static long getTimeOfServer(Context context) {
        // Only a never-written key yields the current time; after clearTimeOfServer the stored 0
        // is returned instead.
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(KEY_TIME_OF_SERVER, System.currentTimeMillis());
    }

    public static void clearTimeOfServer(Context context) {
        // Clearing stores 0 rather than removing the key, so getTimeOfServer returns 0, not the
        // current time.
        saveTimeOfServer(context, 0);
    }

    public static void saveTimeOfLogin(Context context) {
        // elapsedRealtime counts milliseconds since boot, including sleep, so this value restarts
        // at each reboot and is not comparable with the wall-clock server time.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(KEY_TIME_OF_LOG_IN, SystemClock.elapsedRealtime()).apply();
    }

    public static void clearTimeOfLogin(Context context) {
        // Stores 0 instead of removing the key, so getTimeOfLogin returns 0 after a clear and -1
        // only if nothing was ever written.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(KEY_TIME_OF_LOG_IN, 0).apply();
    }

    public static long getTimeOfLogin(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(KEY_TIME_OF_LOG_IN, -1);
    }
}
