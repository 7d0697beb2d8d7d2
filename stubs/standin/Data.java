package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Shared helpers of the stand-in servers: reads their data files from the class path
 * ("/standin/data/NAME") and a few request/response chores every server needs.
 */
final class Data {

    private Data() {
    }

    static String text(String name) {
        try (InputStream in = Data.class.getResourceAsStream("/standin/data/" + name)) {
            if (in == null) {
                throw new IllegalStateException("stand-in data file not on the class path: /standin/data/" + name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stand-in data file " + name, e);
        }
    }

    static JsonElement json(String name) {
        return new JsonParser().parse(text(name));
    }

    /** The request body as text; the recorded body is copied, so it stays readable for tests. */
    static String body(RecordedRequest request) {
        return request.getBody().clone().readUtf8();
    }

    /** The path without the query string and without the leading "/". */
    static String path(RecordedRequest request) {
        String path = request.getPath() == null ? "" : request.getPath();
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.startsWith("/") ? path.substring(1) : path;
    }

    /** The token of an Authorization header, without a "Bearer " prefix if there is one. */
    static String bearer(RecordedRequest request) {
        String value = request.getHeader("Authorization");
        if (value == null) {
            return null;
        }
        value = value.trim();
        if (value.regionMatches(true, 0, "Bearer ", 0, 7)) {
            value = value.substring(7).trim();
        }
        return value;
    }

    static MockResponse json(int code, Object body) {
        return new MockResponse()
                .setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body instanceof String ? (String) body : Jwt.GSON.toJson(body));
    }

    static MockResponse text(int code, String contentType, String body) {
        return new MockResponse()
                .setResponseCode(code)
                .setHeader("Content-Type", contentType)
                .setBody(body);
    }

    static void log(String server, String message) {
        System.out.println("[standin " + server + "] " + message);
    }
}
