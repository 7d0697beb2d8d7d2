/*
 * Sends a JSON POST and reports the reply text to an Observer. send builds the JSON headers and a
 * config that uses one timeout for both connecting and reading. It then runs an HttpTask whose
 * handleResponse turns the connection into the reply string, or into null.
 */
package com.velvetec.web.http;

import com.velvetec.util.DeviceInfo;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * Posts a JSON body and hands the observer the reply text, or null when the request failed or the
 * server answered other than 200.
 */
public class HttpClient {

    private final Observer observer;

    public HttpClient(Observer observer) {
        this.observer = observer;
    }

    public void send(String url, int timeout, String body) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("Accept", "application/json");

        HttpTask.HttpConfig config = new HttpTask.HttpConfig();
        config.setConnectTimeout(timeout);
        config.setReadTimeout(timeout);

        new HttpTask(observer) {
            @Override
            public Object handleResponse(HttpURLConnection connection, TaskContext param) {
                // Null means connect gave up after its attempts; with the default retry count of
                // zero that is a single attempt.
                if (connection == null) {
                    return null;
                }
                try {
                    if (connection.getResponseCode() != 200) {
                        return null;
                    }
                    return DeviceInfo.readStreamToString(connection.getInputStream());
                } catch (Exception e) {
                    return null;
                } finally {
                    // Runs on every path, so the connection is released even after a non-200 code
                    // or a read failure.
                    connection.disconnect();
                }
            }
        }.execute(url, headers, body, "POST", config, null);
    }
}
