package com.alnonor.android.geo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.alnonor.android.MainApplication;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.config.cms.CmsConfig;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.geocomplyhelper.VelveTecHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Shared steps of the geolocation tests: the device's location state, waiting, the player's tokens. */
final class GeoTests {

    private GeoTests() {
    }

    /**
     * Drops the process-wide VelveTecHelper (and with it its client and the SDK's context) that an
     * earlier test's application left behind: Robolectric keeps static fields between tests, a
     * device keeps them only for one application.
     */
    static void newProcess() throws Exception {
        field(VelveTecHelper.class, "sInstance").set(null, null);
    }

    /** The location permission and the location providers (GPS and network) as the device has them. */
    static void device(boolean permissionGranted, boolean locationOn) {
        Application app = RuntimeEnvironment.getApplication();
        if (permissionGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(locationOn);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, locationOn);
    }

    /**
     * Switches on the CMS settings that make location required and the geolocation check enabled:
     * the stand-in's CMS config (cms-config.json, where they are off) with the two flags on, read by
     * the app's own parser and set in its State as a downloaded config is.
     */
    static void requireLocation() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        String json = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                GeoTests.class.getResource("/standin/data/cms-config.json").toURI())), StandardCharsets.UTF_8);
        JsonObject config = new JsonParser().parse(json).getAsJsonObject();
        config.getAsJsonObject("PlatformFeaturesConfiguration").addProperty("isLocationServicesRequired", true);
        config.getAsJsonObject("PlatformFeaturesConfiguration").addProperty("isVelveTecCheckEnabled", true);
        AppConfigModel model = (AppConfigModel) field(MainApplication.class, "appConfigModel").get(app);
        java.lang.reflect.Method parse = AppConfigModel.class.getDeclaredMethod("deserializeCmsConfig", String.class);
        parse.setAccessible(true);
        ((State) field(MainApplication.class, "state").get(app)).setCmsConfig((CmsConfig) parse.invoke(model, config.toString()));
    }

    /** A GPS fix in Lisbon, 5 m accurate, as the GPS receiver reports it. */
    static void gpsFix() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(38.72);
        location.setLongitude(-9.14);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(location);
    }

    /** Runs the main looper (advancing its clock) until the condition holds or about 20 s have passed. */
    static boolean await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (condition.call()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return condition.call();
    }

    /** Runs the main looper for the given number of 100 ms steps, whatever happens. */
    static void idle(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** The next activity started from the app (any context) that is of the given class, or null. */
    static Intent started(Class<? extends Activity> activity) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The VelveTecService the app injected into one of its screens. */
    static VelveTecService velveTecService(BaseActivity activity) throws Exception {
        return (VelveTecService) field(BaseActivity.class, "velveTecService").get(activity);
    }

    static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** A platform login token of the player, as the auth stand-in issues it (session token, then login). */
    static String loginToken(String username, String password) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String auth = StandInTestRunner.standIns().authUrl();
        String session = token(http.newCall(new Request.Builder().url(auth + "auth/v2/getTokenBySiteId/85").build()).execute().body().string());
        JsonObject credentials = new JsonObject();
        credentials.addProperty("username", username);
        credentials.addProperty("password", password);
        return token(http.newCall(new Request.Builder().url(auth + "auth/v2/login")
                .header("Authorization", "Bearer " + session)
                .post(RequestBody.create(MediaType.parse("application/json"), credentials.toString())).build())
                .execute().body().string());
    }

    private static String token(String json) {
        return new JsonParser().parse(json).getAsJsonObject().get("token").getAsString();
    }

    /**
     * Requests the platform's geo verifier stand-in has received. Read reflectively: the server's
     * classes live outside the Robolectric sandbox.
     */
    static int geoVerifierRequests() throws Exception {
        Object server = StandInTestRunner.standIns().getClass().getMethod("geoVerifierServer").invoke(StandInTestRunner.standIns());
        return (Integer) server.getClass().getMethod("getRequestCount").invoke(server);
    }

    /** The geo packet the engine would hand over: Base64url JSON of the player, position and expiry (epoch s). */
    static String geoPacket(String userId, double latitude, double longitude, long expiresSeconds) {
        JsonObject packet = new JsonObject();
        packet.addProperty("userId", userId);
        packet.addProperty("latitude", latitude);
        packet.addProperty("longitude", longitude);
        packet.addProperty("exp", expiresSeconds);
        return Base64.getUrlEncoder().encodeToString(packet.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The user id of a test player (stubs/standin/data/accounts.json). */
    static String userId(String loginName) throws Exception {
        String json = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                GeoTests.class.getResource("/standin/data/accounts.json").toURI())), StandardCharsets.UTF_8);
        for (com.google.gson.JsonElement account : new JsonParser().parse(json).getAsJsonArray()) {
            if (loginName.equals(account.getAsJsonObject().get("loginName").getAsString())) {
                return account.getAsJsonObject().get("userId").getAsString();
            }
        }
        throw new IllegalArgumentException(loginName);
    }
}
