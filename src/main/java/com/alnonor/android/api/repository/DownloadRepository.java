/*
 * Downloads a file synchronously and returns its bytes, blocking the calling thread until the
 * download ends or the five-second timeout fires. Any error, a timeout or a missing body yields an
 * empty array instead of an exception, so an empty result may mean either an empty file or a
 * failed download.
 */
package com.alnonor.android.api.repository;

import android.util.Log;

import com.alnonor.android.api.DownloadApi;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DownloadRepository {

    private static final long TIMEOUT_DOWNLOAD_AFTER_SEC = 5;

    private DownloadApi downloadApi;

    public DownloadRepository(DownloadApi downloadApi) {
        this.downloadApi = downloadApi;
    }

    public byte[] getFileContent(String url) {
        Log.d(getClass().getSimpleName(), "Downloading File...");
        return downloadApi.downloadFileByUrl(url)
                .map(this::downloadFileToByteArray)
                .timeout(TIMEOUT_DOWNLOAD_AFTER_SEC, TimeUnit.SECONDS)
                .onErrorReturnItem(new byte[0])
                .blockingGet();
    }

    /**
     * An IOException while reading is printed and falls through to the empty array.
     */
    private byte[] downloadFileToByteArray(Response<ResponseBody> response) {
        if (response.body() != null) {
            // The body is read once and closed.
            try (ResponseBody body = response.body()) {
                return body.bytes();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new byte[] {};
    }
}
