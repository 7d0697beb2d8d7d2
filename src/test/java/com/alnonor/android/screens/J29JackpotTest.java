/*
 * Covers both routes to JackpotActivity: a won jackpot in the history the app fetches after login,
 * and a win pushed through the page's JavaScript bridge. Requests reaching the jackpot server are
 * read off its queue, so the order matters. drain first throws away what earlier tests left, and
 * request then blocks for the next request of a given method. Frames are paused before each test
 * so the confetti animation lets the looper idle, and restore puts the dispatchers back
 * afterwards.
 */
package com.alnonor.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.api.JavaScriptApi;
import com.alnonor.android.services.StorageService;
import com.alnonor.jackpot.JackpotActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.mockwebserver.RecordedRequest;

/** J29: a jackpot win opens JackpotActivity (count-up) and is marked received, so it shows once. */
@RunWith(StandInTestRunner.class)
public class J29JackpotTest {

    @Before
    public void confettiFrameByFrame() {
        Screens.pauseFrames();
    }

    @After
    public void restore() {
        Screens.restore();
    }

    @Test
    public void wonJackpotFromHistoryShowsOnceAndCountsUp() throws Exception {
        Screens.serveCms(cms -> cms.getAsJsonObject("PlatformFeaturesConfiguration").addProperty("isJackpotEnabled", true));
        ActivityController<ClientMainActivity> main = Robolectric.buildActivity(ClientMainActivity.class);
        ClientMainActivity activity = Screens.startMain(main);
        // Empties the shared server's queue before this test's own requests arrive.
        drain();
        // The start's autologin ends first (no saved credentials: an error that the app drops).
        Screens.waitFor("the autologin", () -> StorageService.isAppOpenedSoFar(activity));
        // The app drops Rx errors nobody handles; here they are kept to see the mark call succeed.
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // Set only after the autologin error has passed, so the list gathers only errors raised by
        // the login and the marking call.
        RxJavaPlugins.setErrorHandler(errors::add);
        Screens.login(activity, "anna", "Anna-2024!");

        ShadowActivity shadow = shadowOf(activity);
        // Peek rather than get, so the intent stays queued until it is known to be the jackpot
        // screen.
        Screens.waitFor("the jackpot screen", () -> shadow.peekNextStartedActivity() != null
                && JackpotActivity.class.getName().equals(shadow.peekNextStartedActivity().getComponent().getClassName()));
        Intent jackpot = shadow.getNextStartedActivity();

        // request skips GETs such as the history fetch and returns the first POST, which is the
        // marking call.
        RecordedRequest mark = request("POST");
        // The path carries the user id and the id of the won jackpot.
        assertEquals("/client/jackpot/v0/markJackpotNotificationRecieved/1000101?JackpotIDs=JP-7", mark.getPath());
        // Coming back to the main screen asks for the history again: the win was marked received.
        main.pause().resume();
        // Waits up to 10 s for the history to be fetched again.
        assertNotNull(request("GET"));
        Screens.idle(1500);
        // No second start follows, because the fetched history no longer reports the win.
        assertNull(shadow.getNextStartedActivity());
        // Any caught Rx errors appear in the failure message.
        assertTrue(errors.toString(), errors.isEmpty());

        // Built from the intent taken earlier. Its count-up runs apart from the main activity.
        JackpotActivity screen = Robolectric.buildActivity(JackpotActivity.class, jackpot).setup().get();
        // The count-up formats with the device's locale: "EUR250.00" or "EUR250,00".
        Screens.waitFor("the count-up", () -> ((TextView) screen.findViewById(R.id.amount)).getText().toString().matches("EUR250[.,]00"));
        screen.findViewById(R.id.continue_playing).performClick();
        Screens.waitFor("the screen to close", screen::isFinishing);
    }

    @Test
    public void bridgeEventOfOwnWinOpensTheScreenAndOthersWinsDoNot() throws Exception {
        ClientMainActivity activity = Screens.startMain();
        Screens.login(activity, "anna", "Anna-2024!");
        drain();
        JavaScriptApi bridge = (JavaScriptApi) shadowOf((android.webkit.WebView) activity.findViewById(R.id.main_webview))
                .getJavascriptInterface("Android");

        // A win by another player (wonByMe false) starts nothing, which is checked after 1.5 s of
        // looper time.
        bridge.onJackpotReceived("{\"wonByMe\":false,\"jackpot\":{\"jackpotId\":\"JP-8\",\"amount\":99.0,\"externalName\":\"Daily Drop\"}}");
        Screens.idle(1500);
        assertNull(shadowOf(activity).getNextStartedActivity());

        bridge.onJackpotReceived("{\"wonByMe\":true,\"jackpot\":{\"jackpotId\":\"JP-9\",\"amount\":0.29,\"externalName\":\"Daily Drop\"}}");
        Screens.waitFor("the jackpot screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent jackpot = shadowOf(activity).getNextStartedActivity();
        assertEquals(JackpotActivity.class.getName(), jackpot.getComponent().getClassName());
        // The next POST seen names the user and JP-9.
        assertTrue(request("POST").getPath().endsWith("/1000101?JackpotIDs=JP-9"));
        // An amount below 1 counts up with its leading zero.
        JackpotActivity screen = Robolectric.buildActivity(JackpotActivity.class, jackpot).setup().get();
        Screens.waitFor("the count-up", () -> ((TextView) screen.findViewById(R.id.amount)).getText().toString().matches("EUR0[.,]29"));
    }

    @Test
    public void screenWithoutParamsCloses() {
        // Finishing in onCreate, the screen gets no further lifecycle calls but onDestroy.
        ActivityController<JackpotActivity> screen = Robolectric.buildActivity(JackpotActivity.class).create();
        assertTrue(screen.get().isFinishing());
        // destroy is the only lifecycle step left to run.
        screen.destroy();
    }

    private static void drain() throws InterruptedException {
        // A zero timeout returns null at once when the queue is empty, which ends the loop.
        while (StandInTestRunner.standIns().jackpotServer().takeRequest(0, TimeUnit.SECONDS) != null) {
            // requests of earlier tests
        }
    }

    private static RecordedRequest request(String method) throws InterruptedException {
        // Each take waits up to 10 s. Requests of other methods are taken and dropped, so a later
        // call can't see them. Timing out ends the loop in the error below.
        for (RecordedRequest r; (r = StandInTestRunner.standIns().jackpotServer().takeRequest(10, TimeUnit.SECONDS)) != null; ) {
            if (method.equals(r.getMethod())) {
                return r;
            }
        }
        throw new AssertionError("no " + method + " at the jackpot stand-in");
    }
}
