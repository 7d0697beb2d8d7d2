/*
 * Fetches a plain-text response from a configured URL on a background AsyncTask and reports it to
 * the caller's Handler as a Message with what 110. Call setUrlString and setRetryCount before
 * start; start parses the URL, sets the timeout and launches the first attempt. arg1 holds
 * Error.NONE's code and obj the joined lines on success, and an error code on failure. url,
 * lastError and retryCount are shared by every attempt.
 */
package com.velvetec.util;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class TrueIpFetcher {
    private URL url;
    /**
     * fetchIp sets this when it catches an exception, and nothing resets it, so it can carry a
     * code from an earlier failed attempt or run.
     */
    private com.velvetec.client.Error lastError = com.velvetec.client.Error.NONE;
    private WeakReference<Handler> handlerRef;
    private int timeoutMillis = 60000;
    private String urlString;
    private int retryCount = 0;

    public void start(Handler handler, int timeoutInMilliseconds) {
        this.timeoutMillis = timeoutInMilliseconds;
        handlerRef = new WeakReference<>(handler);
        try {
            // A null or malformed string leaves url unchanged, which is null on the first run, and
            // the attempt then fails with a logged warning.
            if (this.urlString == null) {
                VelveTecLogger.warning("The URL for the TrueIp Service is null.");
            } else {
                this.url = new URL(this.urlString);
            }
        } catch (MalformedURLException e) {
            VelveTecLogger.exception("The request to the TrueIp Service has an exception. Details: {0}", e.getMessage());
        }

        // The first attempt is counted here. With setRetryCount(3) this gives 3 attempts: 3 drops
        // to 2, two failures drop it to 1 and then 0, and the third result is delivered. The
        // default of 0 gives one attempt.
        retryCount--;
        IpRequestTask requestTask = new IpRequestTask();
        requestTask.execute();
    }

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @SuppressLint("StaticFieldLeak")
    private class IpRequestTask extends AsyncTask<Void, Void, String> {

        @SuppressLint("NewApi")
        @Override
        protected String doInBackground(Void... params) {
            return fetchIp(params);
        }

        @Override
        protected void onPostExecute(String trueIpResult) {
            deliverResult(trueIpResult);
        }

        @SuppressLint("NewApi")
        protected String fetchIp(Void... params) {
            StringBuilder builder = new StringBuilder();

            // This path sets no lastError, so the delivered code is SERVER_COMMUNICATION unless an
            // earlier failure recorded another one.
            if (url == null || url.toString().isEmpty()) {
                VelveTecLogger.warning("The URL for the TrueIp Service is an empty string.");
            } else {
                BufferedReader bufferedReader = null;
                try {
                    // Firebase Performance's instrument wraps the connection so that the request
                    // is recorded. The same timeout bounds both the connect and each read.
                    URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    urlConnection.setConnectTimeout(timeoutMillis);
                    urlConnection.setReadTimeout(timeoutMillis);
                    InputStreamReader in = new InputStreamReader(urlConnection.getInputStream());
                    bufferedReader = new BufferedReader(in);
                    String lineToRead;
                    while ((lineToRead = bufferedReader.readLine()) != null) {
                        // readLine strips line breaks, so a body with the lines a and b becomes
                        // ab.
                        builder.append(lineToRead);
                    }
                    bufferedReader.close();
                    return builder.toString();
                } catch (IOException e) {
                    lastError = com.velvetec.client.Error.SERVER_COMMUNICATION;
                    VelveTecLogger.exception("An exception occurred while getting a response from the TrueIp Service. Details: {0}", e.getMessage());
                } catch (Exception ex) {
                    lastError = com.velvetec.client.Error.UNEXPECTED;
                    VelveTecLogger.exception("An exception occurred while getting a response from the TrueIp Service. Details: {0}", ex.getMessage());
                } finally {
                    // Also closes the reader on the exception paths; closing it again after the
                    // success path has no further effect.
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
            return null;
        }

        protected void deliverResult(String trueIpResult) {
            super.onPostExecute(trueIpResult);

            Message completeMessage = Message.obtain();
            completeMessage.what = 110;

            // An empty body counts as a failure, the same as null.
            if (trueIpResult != null && trueIpResult.length() > 0) {
                completeMessage.obj = trueIpResult;
                completeMessage.arg1 = com.velvetec.client.Error.NONE.getCode();
            } else {
                // lastError holds the code set by the most recent failed fetch, if one was recorded.
                completeMessage.arg1 = (lastError != com.velvetec.client.Error.NONE
                        ? lastError : com.velvetec.client.Error.SERVER_COMMUNICATION).getCode();
            }

            // Retry only when this attempt failed and attempts remain
            if (completeMessage.arg1 != com.velvetec.client.Error.NONE.getCode() && retryCount > 0) {
                // Intermediate failures send the handler no message; only the outcome of the last
                // attempt is delivered.
                retryCount--;

                IpRequestTask requestTask = new IpRequestTask();
                requestTask.execute();
            } else {
                // The handler is held weakly; if it has been collected, the result is only logged.
                Handler handler = handlerRef.get();
                if (handler != null) {
                    handler.sendMessage(completeMessage);
                } else {
                    VelveTecLogger.critical("The handler for listening a response from the TrueIp is null.");
                }
            }
        }
    }
}
