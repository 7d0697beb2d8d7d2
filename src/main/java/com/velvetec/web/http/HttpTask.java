/*
 * Runs one HTTP request off the main thread and reports the outcome to an Observer. execute packs
 * the request into a TaskContext and starts an AsyncTask on the shared thread pool. In the
 * background, connect opens the connection and writes the body, and the subclass's handleResponse
 * then reads it. onPostExecute passes that result to the observer. connect leaves the connection
 * open, so disconnecting it falls to handleResponse.
 */
package com.velvetec.web.http;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.velvetec.util.LibraryLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Observer;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Sends one HTTP request on a background thread. handleResponse reads the connection there (it
 * gets null when no connection could be made), and its result goes to the observer on the main
 * thread.
 */
public abstract class HttpTask {

    private final Observer observer;

    public HttpTask(Observer observer) {
        this.observer = observer;
    }

    public abstract Object handleResponse(HttpURLConnection connection, TaskContext param);

    @SuppressLint("StaticFieldLeak")
    public void execute(String url, Map<String, String> headers, String body, String method,
                        final HttpConfig config, Object userData) {
        final TaskContext context = new TaskContext(url, headers, body, method, userData);
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                // handleResponse runs even when connect returns null, so the observer is updated
                // even when no connection was made.
                return handleResponse(connect(context, config), context);
            }

            @Override
            protected void onPostExecute(Object result) {
                observer.update(null, result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Opens the connection and sends the body, retrying failed attempts retryCount times.
     */
    private HttpURLConnection connect(TaskContext context, HttpConfig config) {
        // Attempts run from 0 up to retryCount inclusive, so retryCount 2 gives three tries and
        // the default 0 gives one. Only opening and sending are retried; the response code is read
        // later in handleResponse, so a bad status is not retried.
        for (int attempt = 0; ; attempt++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(context.url).openConnection();
                connection.setInstanceFollowRedirects(config.followRedirects);
                connection.setConnectTimeout(config.connectTimeout);
                connection.setReadTimeout(config.readTimeout);
                // A custom factory is applied only to https connections, and a plain http URL
                // ignores it.
                if (config.sslSocketFactory != null && connection instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(config.sslSocketFactory);
                }
                connection.setRequestMethod(context.method);
                if (context.headers != null) {
                    for (Map.Entry<String, String> header : context.headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                if (context.body != null) {
                    connection.setDoOutput(true);
                    OutputStream out = connection.getOutputStream();
                    try {
                        // The body goes out as UTF-8, the charset HttpClient names in its
                        // Content-Type.
                        out.write(context.body.getBytes("UTF-8"));
                    } finally {
                        out.close();
                    }
                }
                return connection;
            } catch (IOException e) {
                LibraryLogger.exception("The request to {0} failed. Details: {1}", context.url, e.getMessage());
                // A failed attempt's connection is dropped before the next try, so it is not left
                // open.
                if (connection != null) {
                    connection.disconnect();
                }
                if (attempt >= config.retryCount) {
                    return null;
                }
            }
        }
    }

    /**
     * Defaults are redirects followed, no retries, 60000 ms (60 s) for both connect and read, and
     * the platform's socket factory.
     */
    public static class HttpConfig {
        private boolean followRedirects = true;
        private int retryCount = 0;
        private int connectTimeout = 60000;
        private int readTimeout = 60000;
        private SSLSocketFactory sslSocketFactory = null;

        public void setFollowRedirects(boolean followRedirects) {
            this.followRedirects = followRedirects;
        }

        public void setRetryCount(int retryCount) {
            this.retryCount = retryCount;
        }

        public void setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
        }

        public void setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
        }

        /**
         * Accepts only BaseSslSocketFactory subclasses, although the field holds any
         * SSLSocketFactory.
         */
        public void setSslSocketFactory(BaseSslSocketFactory sslSocketFactory) {
            this.sslSocketFactory = sslSocketFactory;
        }
    }

    /**
     * Base of the socket factories a request can use for https.
     */
    public abstract static class BaseSslSocketFactory extends SSLSocketFactory {
    }
}
