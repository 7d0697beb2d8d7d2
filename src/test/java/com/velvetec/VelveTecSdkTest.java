/*
 * Exercises SDK classes directly: location scans, the cell and Wi-Fi lookup, the engine request
 * and reply path, the true-IP fetch, the GNSS satellite map, the serial dispatcher and the logger.
 * Results the SDK posts as Android Messages go to the handler field, which stores a copy of each
 * in messages; message(what) returns the first stored message of a given type. await polls a
 * condition while advancing the main looper and sleeping, so both looper-posted work and
 * background-thread work can finish. A fresh VelveTecClient and MockWebServer are made before each
 * test, and the server is shut down after it.
 */
package com.velvetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.alnonor.android.StandInTestRunner;
import com.velvetec.action.Action;
import com.velvetec.action.SerialDispatcher;
import com.velvetec.client.ClientConfig;
import com.velvetec.client.Error;
import com.velvetec.client.VelveTecClient;
import com.velvetec.core.LocationSample;
import com.velvetec.core.LocationSet;
import com.velvetec.location.CellScan;
import com.velvetec.location.CellTower;
import com.velvetec.location.ConfigurableLocationRequest;
import com.velvetec.location.FixLocationRequest;
import com.velvetec.location.GnssTracker;
import com.velvetec.location.GeolocationClient;
import com.velvetec.location.WifiAccessPoint;
import com.velvetec.network.ConnectionManager;
import com.velvetec.util.ApiCrypter;
import com.velvetec.util.TrueIpFetcher;
import com.velvetec.util.VelveTecLogger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * J32: the SDK parts the client uses: the location scan, the cell/Wi-Fi lookup, the engine
 * exchange (ConnectionManager, ApiCrypter, ResponseParser2) and the true-IP lookup. The lookup,
 * true-IP and keyed-engine hosts have no stand-in server, so each test plays them on its own
 * MockWebServer.
 */
@RunWith(StandInTestRunner.class)
public class VelveTecSdkTest {

    /**
     * A copy-on-write list lets await's conditions iterate it while a handler callback appends,
     * without a ConcurrentModificationException.
     */
    private final List<Message> messages = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        // The message is copied because the looper recycles the original after dispatch, which
        // clears its what, arg1 and obj.
        messages.add(Message.obtain(msg));
        // Returning true marks the message handled, so Handler.handleMessage is not called for it.
        return true;
    });
    private VelveTecClient client;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        client = new VelveTecClient(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        // Shutting down frees the server's port for the next test's server.
        server.shutdown();
    }

    /** A scan with GPS on ends with the accurate GPS fix, reported as message 101. */
    @Test
    public void locationScanReportsTheGpsFix() throws Exception {
        // Fine-location permission and enabled GPS and network providers are set up before the
        // scan starts, so the simulated fix below has a permitted provider to arrive on.
        locationOn();
        ConfigurableLocationRequest scan = new ConfigurableLocationRequest(handler, client);
        ClientConfig config = new ClientConfig();
        scan.setConfig(config);
        scan.applyConfig(config);
        scan.restart();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(38.72);
        fix.setLongitude(-9.14);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        // Both the wall-clock time and the elapsed-realtime stamp are set to now, so the fix is
        // current on both clocks.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // simulateLocation delivers the fix to the listeners registered with the LocationManager.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        assertTrue(await(() -> message(101) != null));
        // Message 101's obj maps each provider name to its LocationSet; the GPS entry's last
        // sample holds the simulated fix.
        Map<String, LocationSet> result = (Map<String, LocationSet>) message(101).obj;
        assertEquals(38.72, result.get(LocationManager.GPS_PROVIDER).getLastSample().getLocation().getLatitude(), 1e-6);
    }

    /** FixLocationRequest without a fix reports after minScanInterval, which is in milliseconds (1 ms), not seconds. */
    @Test
    public void fixLocationRequestWaitsMinScanIntervalInMilliseconds() throws Exception {
        locationOn();
        FixLocationRequest scan = new FixLocationRequest(handler, client);
        ClientConfig config = new ClientConfig();
        scan.setConfig(config);
        scan.applyConfig(config);
        scan.restart();

        // The looper is advanced by minScanInterval + 10 milliseconds. A timer counted in seconds
        // would not have fired within that time, so message 101 would be missing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(config.getMinScanInterval() + 10));
        assertNotNull("result within minScanInterval ms", message(101));
    }

    /** The cell/Wi-Fi lookup posts the towers and access points, retries when told to (code 15, retry_time), and hands on the location found. */
    @Test
    public void cellAndWifiLookupRetriesAndGivesTheLocation() throws Exception {
        // The first reply asks for a retry with code 15 and retry_time "1", and the second carries
        // the location, so the lookup must make two requests.
        server.enqueue(new MockResponse().setBody("{\"error\":{\"code\":15,\"message\":\"processing\",\"retry_time\":\"1\"}}"));
        server.enqueue(new MockResponse().setBody("{\"location\":{\"lat\":38.7,\"lng\":-9.1},\"accuracy\":120}"));
        GeolocationClient lookup = new GeolocationClient(new WeakReference<>(client));
        lookup.configure(server.url("/geolocate").toString(), 3);
        CellScan cells = new CellScan(268, 6, "gsm", "Operator");
        cells.addTower(new CellTower(1234, 5678, 268, 6, 0, -70, 0, System.currentTimeMillis()));
        WifiAccessPoint wifi = new WifiAccessPoint("00:11:22:33:44:55", -60, 0, 0, 6, 2437, "home");
        List<Location> found = new CopyOnWriteArrayList<>();

        // The listener only collects delivered locations into found, which await then watches.
        lookup.requestLocation(Collections.singletonList(wifi), cells, listener(found), 5000);

        assertTrue(await(() -> !found.isEmpty()));
        // takeRequest returns requests in arrival order. The first body is the original query with
        // the tower and access point, and the second carries session_id.retry = 1.
        JSONObject first = new JSONObject(server.takeRequest().getBody().readUtf8());
        assertEquals(1234, first.getJSONArray("cellTowers").getJSONObject(0).getInt("cellId"));
        assertEquals("00:11:22:33:44:55", first.getJSONArray("wifiAccessPoints").getJSONObject(0).getString("macAddress"));
        assertEquals(1, new JSONObject(server.takeRequest().getBody().readUtf8()).getJSONObject("session_id").getInt("retry"));
        // The location is delivered under the provider name "ExternalLocationProvider" with the
        // reply's accuracy of 120, and the error code is 0 after the successful retry.
        assertEquals("ExternalLocationProvider", found.get(0).getProvider());
        assertEquals(120f, found.get(0).getAccuracy(), 0f);
        assertEquals(0, lookup.getErrorCode());
    }

    /** A lookup that fails (error 404) reaches the engine as that error, without a position, not as a fix at 0,0. */
    @Test
    public void failedLookupReachesTheEngineWithoutAPosition() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"error\":{\"code\":404,\"message\":\"notFound\"}}"));
        GeolocationClient lookup = new GeolocationClient(new WeakReference<>(client));
        lookup.configure(server.url("/geolocate").toString(), 1);
        CellScan cells = new CellScan(268, 6, "gsm", "Operator");
        cells.addTower(new CellTower(1234, 5678, 268, 6, 0, -70, 0, System.currentTimeMillis()));
        List<Location> found = new CopyOnWriteArrayList<>();
        lookup.requestLocation(Collections.emptyList(), cells, listener(found), 5000);
        // The failed lookup still delivers a Location to the listener; the test uses it only to
        // build the sample below.
        assertTrue(await(() -> !found.isEmpty()));
        // The scan's result as the scanner keeps it (LocationScanner.storeLocation) and hands it to the client (message 101).
        LocationSet external = new LocationSet("ExternalLocationProvider");
        external.add(new LocationSample(found.get(0), 10, lookup.getRequestJson(), lookup.getResponse(), lookup.getErrorCode()));
        MockWebServer engine = StandInTestRunner.standIns().engineServer();
        // takeRequest with a zero timeout returns null once the queue is empty. This loop empties
        // the shared engine server's queue, so the next request taken belongs to this test.
        while (engine.takeRequest(0, TimeUnit.SECONDS) != null) {
            // requests of earlier tests
        }
        locationOn();
        client.setUserId("1000101");
        client.requestGeolocation();
        // The client's private handler is read by reflection so that message 101 reaches it as a
        // scan result would, without a real scan.
        Field handler = VelveTecClient.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((Handler) handler.get(client)).obtainMessage(101, Collections.singletonMap("ExternalLocationProvider", external)).sendToTarget();

        // A one-element array lets the lambda store the request it takes, since a lambda can only
        // capture effectively final locals.
        RecordedRequest[] sent = new RecordedRequest[1];
        assertTrue(await(() -> (sent[0] = engine.takeRequest(0, TimeUnit.SECONDS)) != null));
        String xml = sent[0].getBody().readUtf8();
        // The XML is passed as the assertion message, so a failure prints what was actually sent.
        assertTrue(xml, xml.contains("<location provider=\"ExternalLocationProvider\" error_code=\"404\""));
        assertFalse(xml, xml.contains("lat="));
    }

    /** The engine's reply is Base64 of AES/CBC under the given key and IV; it is decrypted and parsed, and its error code and geo packet reach the handler. */
    @Test
    public void engineExchangeDecryptsTheReplyWithTheGivenKeys() throws Exception {
        // The 15-character key plus the '\0' appended below gives 16 UTF-8 bytes, the AES-128 key
        // length, and the 16-character IV matches the AES block size. The reply therefore decrypts
        // only if ApiCrypter builds the same key bytes from the 15-character string.
        String key = "0123456789abcde";
        String iv = "fedcba9876543210";
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec((key + '\0').getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        String reply = "<?xml version=\"1.0\"?><response><error_code>0</error_code><error_message></error_message>"
                + "<geo_packet>PKT-1</geo_packet></response>";
        server.enqueue(new MockResponse().setBody(Base64.getEncoder().encodeToString(cipher.doFinal(reply.getBytes(StandardCharsets.UTF_8)))));

        ConnectionManager engine = new ConnectionManager(handler, new ApiCrypter(key, iv));
        engine.setUrl(server.url("/engine/engine.php").toString());
        engine.sendRequest("<request><user_id>1</user_id></request>", false);

        assertTrue(await(() -> message(100) != null));
        RecordedRequest sent = server.takeRequest();
        // The body arrives exactly as passed to sendRequest, with a text/xml content type; only
        // the reply is encrypted here.
        assertTrue(sent.getHeader("Content-Type").startsWith("text/xml"));
        assertEquals("<request><user_id>1</user_id></request>", sent.getBody().readUtf8());
        // arg1 carries the reply's error_code, and obj carries a map of its parsed fields, here
        // geo_packet.
        assertEquals(0, message(100).arg1);
        assertEquals("PKT-1", ((Map<String, String>) message(100).obj).get("geo_packet"));
    }

    /** A plain refusal's error code reaches the handler; a non-200 answer is SERVER_COMMUNICATION. */
    @Test
    public void engineErrorCodesReachTheHandler() throws Exception {
        // The crypter is null, so the reply is read as plain XML; code -4 with license_invalid
        // must come out as Error.INVALID_LICENSE.
        server.enqueue(new MockResponse().setBody("<response><error_code>-4</error_code><error_message>license_invalid</error_message></response>"));
        server.enqueue(new MockResponse().setResponseCode(503));
        ConnectionManager engine = new ConnectionManager(handler, null);
        engine.setUrl(server.url("/engine").toString());

        engine.sendRequest("<request/>", false);
        assertTrue(await(() -> message(100) != null));
        assertEquals(Error.INVALID_LICENSE.getCode(), message(100).arg1);
        assertEquals("license_invalid", ((Map<String, String>) message(100).obj).get("error_message"));

        // Clearing the list makes message(100) find the second reply rather than the first, which
        // would still be stored.
        messages.clear();
        engine.sendRequest("<request/>", false);
        assertTrue(await(() -> message(100) != null));
        // The 503 status, not a body, produces SERVER_COMMUNICATION.
        assertEquals(Error.SERVER_COMMUNICATION.getCode(), message(100).arg1);
    }

    /** The true-IP lookup reports the address text as message 110, retrying a failed attempt. */
    @Test
    public void trueIpLookupRetriesAndReportsTheAddress() throws Exception {
        // The 500 answer fails the first attempt; with a retry count of 2, the second attempt gets
        // the address.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("203.0.113.7\n"));
        TrueIpFetcher fetcher = new TrueIpFetcher();
        fetcher.setUrlString(server.url("/ip").toString());
        fetcher.setRetryCount(2);
        fetcher.start(handler, 5000);

        assertTrue(await(() -> message(110) != null));
        // The body's trailing newline is gone from the reported text, and arg1 is Error.NONE.
        assertEquals("203.0.113.7", message(110).obj);
        assertEquals(Error.NONE.getCode(), message(110).arg1);
        // Exactly two requests reach the server, so the fetcher stops after its first success.
        assertEquals(2, server.getRequestCount());
    }

    /** GPS and GLONASS satellites with the same number are both kept in the tracker's satellite map. */
    @Test
    public void satellitesOfTwoSystemsWithTheSameNumberAreBothKept() {
        GnssTracker tracker = new GnssTracker();
        // Both satellites have number 5 but different constellations, so a map keyed by number
        // alone would keep only one of them.
        tracker.onSatelliteStatusChanged(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 30f, 40f, 100f, true, true, false, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GLONASS, 5, 25f, 20f, 200f, true, true, false, false, 0f, false, 0f)
                .build());
        assertEquals(2, tracker.getSatellites().size());
    }

    /** Actions still queued when the dispatcher shuts down run to their end. */
    @Test
    public void serialDispatcherShutdownLetsQueuedActionsRun() throws Exception {
        CountDownLatch done = new CountDownLatch(2);
        SerialDispatcher dispatcher = SerialDispatcher.getInstance();
        for (int i = 0; i < 2; i++) {
            dispatcher.post(new Action<Object>() {
                @Override
                public ActionResult doWork() {
                    // Each action sleeps 200 ms, so both are still queued or running when shutdown
                    // is called straight after posting.
                    SystemClock.sleep(200);
                    done.countDown();
                    return null;
                }
            });
        }
        dispatcher.shutdown();
        // The latch reaches zero only when both actions have finished; the 5 s limit keeps a
        // failure from hanging the test.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /** The SDK log can be read and cleared while another thread logs. */
    @Test
    public void logTextIsReadAndClearedWhileAnotherThreadLogs() throws Exception {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // 20000 log calls keep the writer busy long enough for the reading loop to overlap with
        // it.
        Thread logging = new Thread(() -> {
            for (int i = 0; i < 20000; i++) {
                VelveTecLogger.info("line {0}", i);
            }
        });
        logging.start();
        // Reading and clearing repeat until the writer thread ends or the first throwable is
        // caught.
        while (logging.isAlive() && failure.get() == null) {
            try {
                VelveTecLogger.getLogText();
                VelveTecLogger.clearLog();
            } catch (Throwable e) {
                failure.set(e);
            }
        }
        logging.join();
        assertEquals(null, failure.get());
    }

    private void locationOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Location is switched on globally and for both providers, since the scans check provider
        // state as well as the permission.
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    private Message message(int what) {
        for (Message message : messages) {
            if (message.what == what) {
                return message;
            }
        }
        return null;
    }

    /**
     * At most 100 rounds, each advancing looper time by 100 ms and sleeping 50 ms of real time,
     * about 5 s of sleeping in all. A last check after the loop returns the condition's final
     * value.
     */
    private static boolean await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (condition.call()) {
                return true;
            }
            // Idling runs posted messages and timers on the main looper, and the sleep gives
            // background threads, such as HTTP calls, real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return condition.call();
    }

    /**
     * Only onLocationChanged records anything; the other three callbacks do nothing.
     */
    private static LocationListener listener(List<Location> found) {
        return new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                found.add(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
    }
}
