package com.velvetec.web.http;

import java.util.Map;

/**
 * The request an HttpTask sends, handed to its handleResponse with the connection.
 */
public class TaskContext {
    public final String url;
    public final Map<String, String> headers;
    public final String body;
    public final String method;
    public final Object userData;

    public TaskContext(String url, Map<String, String> headers, String body, String method, Object userData) {
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.method = method;
        this.userData = userData;
    }
}
