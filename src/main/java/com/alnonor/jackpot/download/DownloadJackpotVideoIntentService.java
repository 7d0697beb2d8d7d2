/*
 * Mirrors one remote jackpot video into app-private storage. Callers post a download or delete
 * intent through the static helpers; IntentService runs onHandleIntent for each in arrival order
 * on a single worker thread, so a delete queued after a download never overlaps it. The video
 * lives under filesDir/jackpot next to a small file holding the URL it came from, which lets a
 * repeated download of the same URL return at once. getVideoFile only checks that the file exists.
 */
package com.alnonor.jackpot.download;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Keeps the CMS jackpot background video on disk, so the jackpot screen can play it without
 * waiting for the network. Downloads run one after another on the service's worker thread.
 */
public class DownloadJackpotVideoIntentService extends IntentService {

    private static final String TAG = "DownloadJackpotVideo";

    private static final String ACTION_DOWNLOAD = "com.alnonor.jackpot.download.action.DOWNLOAD";
    private static final String ACTION_DELETE = "com.alnonor.jackpot.download.action.DELETE";
    private static final String EXTRA_URL = "extra_url";

    /**
     * Stored under the app's files directory: the video itself and, beside it, the URL it was
     * downloaded from.
     */
    private static final String VIDEO_DIR = "jackpot";
    private static final String VIDEO_FILE = "jackpot_video";
    private static final String URL_FILE = "jackpot_video_url";

    public DownloadJackpotVideoIntentService() {
        super(TAG);
    }

    /**
     * Downloads the video at url unless the video of that url is already stored.
     */
    public static void downloadVideo(@NonNull Context context, @NonNull String url) {
        Intent intent = new Intent(context, DownloadJackpotVideoIntentService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(EXTRA_URL, url);
        // Returns at once; the download runs later on the service's worker thread.
        context.startService(intent);
    }

    /**
     * Removes a stored video (the CMS config has none any more).
     */
    public static void deleteExistingVideo(@NonNull Context context) {
        Intent intent = new Intent(context, DownloadJackpotVideoIntentService.class);
        intent.setAction(ACTION_DELETE);
        context.startService(intent);
    }

    /**
     * The stored video, or null when none has been downloaded.
     */
    @Nullable
    public static File getVideoFile(@NonNull Context context) {
        File file = new File(getVideoDir(context), VIDEO_FILE);
        // Existence is the only check; a file appears under this name only when a finished
        // download is renamed into place.
        return file.exists() ? file : null;
    }

    private static File getVideoDir(Context context) {
        return new File(context.getFilesDir(), VIDEO_DIR);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) return;
        if (ACTION_DOWNLOAD.equals(intent.getAction())) {
            String url = intent.getStringExtra(EXTRA_URL);
            // A download intent without a URL is ignored.
            if (url != null) download(url);
        } else if (ACTION_DELETE.equals(intent.getAction())) {
            delete();
        }
    }

    private void download(String url) {
        File dir = getVideoDir(this);
        File video = new File(dir, VIDEO_FILE);
        File urlFile = new File(dir, URL_FILE);
        // Skips the network when the stored video came from this exact URL; a missing or
        // unreadable URL file reads as null, which never equals url, so the video is fetched
        // again.
        if (video.exists() && url.equals(readText(urlFile))) return;
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "Can't create " + dir);
            return;
        }
        // The body streams into a temporary file so a half-written download never sits under the
        // name getVideoFile checks.
        File tmp = new File(dir, VIDEO_FILE + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            // Only 2xx responses are saved; e.g. a 404 is logged, and the finally block still
            // disconnects and removes the temp file.
            if (code < 200 || code >= 300) {
                Log.e(TAG, "Video download failed with HTTP " + code);
                return;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // The old video stays until the new one is complete.
            if (video.exists()) video.delete();
            if (!tmp.renameTo(video)) {
                Log.e(TAG, "Can't store the downloaded video");
                return;
            }
            // Written after the rename, so the stored URL never names a video that is not in
            // place; if this write fails the next request for the same URL downloads again.
            writeText(urlFile, url);
        } catch (Exception e) {
            Log.e(TAG, "Video download failed: " + e.getMessage());
        } finally {
            if (connection != null) connection.disconnect();
            // Removes leftover temp data from any failure; after a successful rename tmp no longer
            // exists.
            if (tmp.exists()) tmp.delete();
        }
    }

    private void delete() {
        File dir = getVideoDir(this);
        // Both deletes ignore their result, so deleting when nothing is stored does nothing.
        new File(dir, VIDEO_FILE).delete();
        new File(dir, URL_FILE).delete();
    }

    @Nullable
    private static String readText(File file) {
        if (!file.exists()) return null;
        try (InputStream in = new java.io.FileInputStream(file)) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            // Any read failure counts as no stored URL.
            return bytes.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static void writeText(File file, String text) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        } catch (Exception e) {
            Log.e(TAG, "Can't store the video url: " + e.getMessage());
        }
    }
}
