/*
 * Updates the app either by sending the user to the Play Store listing or by downloading an APK
 * from a configured URL, checking it and opening the system installer. updateApp picks the path
 * from UpdateConfiguration. The repository path is a deferred Single that runs on the io scheduler
 * and emits on the main thread. It deletes any previous update.apk, downloads to the
 * StorageService temp path, and compares the package name and signing certificates with the
 * installed app before it starts the install. URLs that do not end in .apk are opened in
 * WebViewActivity instead, and download or signature failures emit false rather than an error.
 */
package com.alnonor.android.services;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.entities.config.cms.UpdateConfiguration;
import com.alnonor.android.view.WebViewActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class AppUpdateService {

    private static final String LOG_TAG = "AppUpdateService";

    /**
     * Every step looks up the downloaded APK by this one name in the temp location.
     */
    private static final String UPDATE_FILE_NAME = "update.apk";
    private static final String MIME_TYPE = "application/vnd.android.package-archive";
    private static final String APK_FILE_SUFFIX = ".apk";
    private static final int BUFFER_SIZE = 4096;

    public Single<Boolean> updateApp(Context context, UpdateConfiguration updateConfiguration) {
        if (updateConfiguration.isUsePlayMarket()) {
            return updateFromMarket(context);
        } else {
            return updateFromRepository(context, updateConfiguration.getApkFileUrl());
        }
    }

    /**
     * The store activity starts as soon as updateApp is called, not when the returned Single is
     * subscribed, and the result is always true.
     */
    private Single<Boolean> updateFromMarket(Context context) {
        final String appPackageName = context.getPackageName();
        final Intent intent = new Intent();

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        // The market: scheme is tried first; if no app handles it, the ActivityNotFoundException
        // switches the same intent to the web listing.
        try {
            intent.setData(Uri.parse("market://details?id=" + appPackageName));
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            context.startActivity(intent);
        }

        return Single.just(true);
    }

    private Single<Boolean> updateFromRepository(Context context, String updateConfigurationUrl) {
        // Nothing runs until the Single is subscribed; the body then runs on the io scheduler, and
        // the result is delivered on the main thread.
        return Single.<Boolean>create(emitter -> {
            // The suffix check is case-sensitive, so a URL ending in .APK is opened as a web page.
            if (updateConfigurationUrl.endsWith(APK_FILE_SUFFIX)) {
                // Deleting first means a stale or partial APK from an earlier run cannot reach the
                // signature check below.
                removeOldUpdateFileIfExists(context);
                // The && short-circuits, so the signature is checked only after a successful
                // download.
                boolean apkDownloaded = downloadApk(context, updateConfigurationUrl)
                        && hasInstalledAppSignature(context, StorageService.getPathForTempFile(context, UPDATE_FILE_NAME));
                if (apkDownloaded) {
                    installApk(context);
                    emitter.onSuccess(true);
                } else {
                    emitter.onSuccess(false);
                }
            } else {
                // URLs that are not APKs open in the in-app browser and still count as success.
                WebViewActivity.open(context, new Endpoint(updateConfigurationUrl, ""));
                emitter.onSuccess(true);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void removeOldUpdateFileIfExists(final Context context) {
        // Check the file location and if file exist then delete it
        final File file = StorageService.getPathForTempFile(context, UPDATE_FILE_NAME);
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    /**
     * Returns true only on HTTP 200 after the whole body is copied; other response codes,
     * malformed URLs and I/O errors all return false. An error in the middle of the copy can leave
     * a partial file, which the next run deletes first.
     */
    private boolean downloadApk(final Context context, String updateConfigurationUrl) {
        try {
            // Initialize the HttpUrlConnection and fetch the input stream & reponse for failure
            URL url = new URL(updateConfigurationUrl);

            // Open the http connection
            HttpURLConnection httpConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            int responseCode = httpConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String disposition = httpConnection.getHeaderField("Content-Disposition");
                String contentType = httpConnection.getContentType();
                int contentLength = httpConnection.getContentLength();

                System.out.println("Content-Type = " + contentType);
                System.out.println("Content-Disposition = " + disposition);
                System.out.println("Content-Length = " + contentLength);
                System.out.println("fileName = " + UPDATE_FILE_NAME);

                File file = StorageService.getPathForTempFile(context, UPDATE_FILE_NAME);
                // Create a input stream object to read bytes from the source
                // Create output stream object to write bytes into the file
                try (InputStream inputStream = httpConnection.getInputStream();
                     FileOutputStream outputStream = new FileOutputStream(file)) {
                    int bytesRead;
                    byte[] buffer = new byte[BUFFER_SIZE];
                    // Copies in 4096-byte chunks until read returns -1 at end of stream; only
                    // bytesRead bytes are written because the last chunk is usually short.
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                } finally {
                    // The streams are closed before this finally block runs, and the connection is
                    // released whether or not the copy threw.
                    httpConnection.disconnect();
                }

                Log.d(LOG_TAG, "apk file downloaded to: " + file.getAbsolutePath());

                return true;
            } else {
                Log.d(LOG_TAG, "No file to download. Server replied HTTP code: " + responseCode);
                httpConnection.disconnect();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Accepts the APK only if it parses, carries signatures, has the installed app's package name
     * and has a signature set equal to the installed one; any exception counts as a mismatch.
     */
    private boolean hasInstalledAppSignature(final Context context, File apkFile) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || !context.getPackageName().equals(archiveInfo.packageName)) {
                Log.d(LOG_TAG, "Downloaded apk does not match the installed application");
                return false;
            }
            PackageInfo installedInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Comparing as sets ignores order and duplicates; for example, one matching
            // certificate on each side passes, while an extra certificate on either side fails.
            boolean matches = new HashSet<>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<>(Arrays.asList(installedInfo.signatures)));
            if (!matches) {
                Log.d(LOG_TAG, "Downloaded apk is not signed with the installed application's certificate");
            }
            return matches;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void installApk(final Context context) {
        Uri apkUri = StorageService.convertFileToUri(context, StorageService.getPathForTempFile(context, UPDATE_FILE_NAME));

        Intent intent = new Intent(Intent.ACTION_VIEW, apkUri);
        // Tells the installer that the package does not come from an unknown source.
        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        intent.setDataAndType(apkUri, MIME_TYPE);
        // setFlags replaces all flags, so it must come before addFlags; in the reverse order the
        // read grant would be wiped and the installer could not read the Uri.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
