package com.alnonor.android.screens;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.entities.State;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.view.MainActivity;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Shared steps of the native screen tests: the CMS the site serves, starting the app, logging in, waiting. */
final class Screens {

    private static final Pattern SETTINGS = Pattern.compile("(<script id=\"[^\"]+\">)(.*?)(</script>)", Pattern.DOTALL);
    private static final Map<MockWebServer, Dispatcher> replaced = new HashMap<>();

    private Screens() {
    }

    /** The site serves its CMS config with these changes (the CMS editor's part) until restore(). */
    static void serveCms(Consumer<JsonObject> edit) {
        MockWebServer site = StandInTestRunner.standIns().siteServer();
        Dispatcher original = original(site);
        site.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse response = original.dispatch(request);
                if (!request.getPath().startsWith("/mobile-app/cms-config")) {
                    return response;
                }
                Matcher m = SETTINGS.matcher(response.getBody().readUtf8());
                assertTrue(m.find());
                JsonObject cms = new JsonParser().parse(m.group(2)).getAsJsonObject();
                edit.accept(cms);
                return response.setBody(m.replaceFirst(Matcher.quoteReplacement(m.group(1) + cms + m.group(3))));
            }
        });
    }

    /** Requests to this server whose path starts with the prefix get this answer instead, until restore(). */
    static void answer(MockWebServer server, String pathPrefix, MockResponse answer) {
        Dispatcher original = original(server);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getPath().startsWith(pathPrefix) ? answer : original.dispatch(request);
            }
        });
    }

    private static synchronized Dispatcher original(MockWebServer server) {
        Dispatcher current = server.getDispatcher();
        replaced.putIfAbsent(server, current);
        return current;
    }

    /** Puts the stand-ins' own dispatchers back. */
    static synchronized void restore() {
        for (Map.Entry<MockWebServer, Dispatcher> entry : replaced.entrySet()) {
            entry.getKey().setDispatcher(entry.getValue());
        }
        replaced.clear();
    }

    /** Runs the main looper (and its clock) in 100 ms steps until the condition holds (at most 15 s). */
    static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Runs the main looper (and its clock) for this long, letting io work finish meanwhile. */
    static void idle(long millis) {
        for (long i = 0; i < millis; i += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the client's main activity and waits until the CMS config is loaded. */
    static ClientMainActivity startMain() {
        return startMain(Robolectric.buildActivity(ClientMainActivity.class));
    }

    /**
     * Frames run only as the looper's clock moves (16 ms each), so a screen with an endless animation
     * (native loading, confetti) still lets the looper idle.
     */
    static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    static ClientMainActivity startMain(ActivityController<ClientMainActivity> controller) {
        ClientMainActivity activity = controller.setup().get();
        AppConfigModel appConfigModel = field(activity, "appConfigModel");
        waitFor("the CMS config", appConfigModel::isCachedCmsConfigAvailable);
        return activity;
    }

    /** Logs the player in with name and password, as the login screen does. */
    static State login(MainActivity activity, String loginName, String password) {
        LoginModel loginModel = field(activity, "loginModel");
        State state = field(activity, "state");
        loginModel.loginWithCredentials(activity, new LoginData(loginName, password, null, null, null, null))
                .subscribe(userInfo -> { }, Throwable::printStackTrace);
        waitFor(loginName + " logged in", () -> state.isLoggedIn() && state.getUserInfo().getUserBalance() != null);
        return state;
    }

    /**
     * The site's getFullUserInfo answer for this balance JSON, encrypted as the site does: AES-256-CBC,
     * key the session token, IV the user id (UTF-8, zero-padded).
     */
    static MockResponse fullUserInfo(String balanceJson, String sessionToken, String userId) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(sessionToken.getBytes(StandardCharsets.UTF_8), 32), "AES"),
                new IvParameterSpec(Arrays.copyOf(userId.getBytes(StandardCharsets.UTF_8), 16)));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(balanceJson.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"CombinedData\":\"" + hex + "\"}");
    }

    /** A field of an object (also one its superclasses declare). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(object);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }
}
