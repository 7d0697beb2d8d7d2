/*
 * Stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection (not served). Nothing
 * measures the traffic here: instrument returns the connection it is given, and openStream opens
 * the URL's stream directly.
 */
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
