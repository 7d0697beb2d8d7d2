package standin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.UnaryOperator;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * For the shell tests: sits in front of the site stand-in until closed, records the paths the app
 * asked for and lets a test change the CMS config page (or make it fail). In package standin so it
 * is loaded beside the servers, outside the Robolectric sandbox; its API uses only java types.
 */
public final class SiteTap implements AutoCloseable {

    private static final String CMS_PATH = "/mobile-app/cms-config";

    private final MockWebServer site;
    private final Dispatcher original;
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private volatile UnaryOperator<String> cmsEdit = UnaryOperator.identity();

    private SiteTap(MockWebServer site) {
        this.site = site;
        this.original = site.getDispatcher();
        site.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String path = request.getPath();
                paths.add(path);
                UnaryOperator<String> edit = cmsEdit;
                if (edit == null && path.startsWith("/mobile-app/")) {
                    return new MockResponse().setResponseCode(503);
                }
                if (path.startsWith(CMS_PATH)) {
                    MockResponse response = original.dispatch(request);
                    return response.setBody(edit.apply(response.getBody().readUtf8()));
                }
                return original.dispatch(request);
            }
        });
    }

    public static SiteTap open(StandIns standIns) {
        return new SiteTap(standIns.siteServer());
    }

    /** The CMS config page passes through this edit from now on; null makes it and the translations fail (503). */
    public SiteTap cmsConfig(UnaryOperator<String> edit) {
        this.cmsEdit = edit;
        return this;
    }

    /** How many requests so far had a path starting with the prefix. */
    public int count(String pathPrefix) {
        int count = 0;
        for (String path : paths) {
            if (path.startsWith(pathPrefix)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void close() {
        site.setDispatcher(original);
    }
}
