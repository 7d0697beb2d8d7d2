package standin;

import java.io.IOException;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the outside host that ConnectionService's ReactiveNetwork probes for internet
 * access: any GET or HEAD answers 204 No Content, what such a probe counts as "online".
 */
public final class ProbeServer extends Dispatcher {

    private final MockWebServer server = new MockWebServer();

    ProbeServer() {
        server.setDispatcher(this);
    }

    void start() throws IOException {
        server.start();
    }

    void close() throws IOException {
        server.shutdown();
    }

    MockWebServer server() {
        return server;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if ("GET".equals(request.getMethod()) || "HEAD".equals(request.getMethod())) {
            return new MockResponse().setResponseCode(204);
        }
        return new MockResponse().setResponseCode(405);
    }
}
