package com.alnonor.android.api.repository;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.alnonor.android.api.DownloadApi;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DownloadRepository {

    private static final long TIMEOUT_DOWNLOAD_AFTER_SEC = 5;

    private DownloadApi downloadApi;

    public DownloadRepository(DownloadApi downloadApi) {
        this.downloadApi = downloadApi;
    }

    /**
     * Blocks the calling thread for up to 5 s, so avoid calling it on the main thread. Any failure
     * or timeout returns an empty array instead of throwing.
     */
    public byte[] getFileContent(String url) {
        Log.d(getClass().getSimpleName(), "Downloading File...");
        return downloadApi.downloadFileByUrl(url)
                .map(this::downloadFileToByteArray)
                .timeout(TIMEOUT_DOWNLOAD_AFTER_SEC, TimeUnit.SECONDS)
                .onErrorReturnItem(new byte[0])
                .blockingGet();
    }

    private byte[] downloadFileToByteArray(Response<ResponseBody> response) {
        // A null body skips the download and yields an empty array.
        if (response.body() != null) {
            // Reads the file again from the final request URL rather than from the Retrofit body.
            URL url = response.raw().request().url().url();
            try (DataInputStream dataInputStream = new DataInputStream(FirebasePerfUrlConnection.openStream(url));
                 ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                // The buffer is sized from the Content-Length header, and readFully fills it in
                // one call.
                byte[] buffer = new byte[((URLConnection) FirebasePerfUrlConnection.instrument(
                        url.openConnection())).getContentLength()];
                dataInputStream.readFully(buffer);
                byteArrayOutputStream.write(buffer);
                byteArrayOutputStream.flush();
                return  byteArrayOutputStream.toByteArray();
            } catch (IOException e) {
                // IO errors are swallowed here and give an empty array.
                e.printStackTrace();
            }
        }
        return new byte[] {};
    }
}
