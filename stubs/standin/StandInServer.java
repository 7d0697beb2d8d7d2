package standin;

import java.io.IOException;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;

/** A stand-in server: a MockWebServer on a free localhost port that answers through this dispatcher. */
abstract class StandInServer extends Dispatcher {

    private final MockWebServer server = new MockWebServer();

    StandInServer() {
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
}
