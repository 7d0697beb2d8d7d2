/*
 * Drives one logged-in session through the shell. The page loads, the splash goes, and a login
 * through the page fills the header's balance button. The periodic user-info refresh is then moved
 * onto an RxJava TestScheduler so its 30-second ticks can be fired by hand. A SiteTap counts the
 * getFullUserInfo calls, and a direct Logout request made with the login's JWT ends the session
 * between the two ticks, so the second refresh logs the app out. The @After method restores the
 * computation scheduler because the handler set here is global to RxJava.
 */
package com.alnonor.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.view.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.SiteTap;

/** J13: while logged in, the header follows the player's info, refreshed every 30 s; an ended site session logs out. */
@RunWith(StandInTestRunner.class)
public class UserInfoRefreshTest {

    @After
    public void realTime() {
        // Passing null restores RxJava's default computation scheduler; otherwise later tests
        // would keep scheduling on this test's frozen TestScheduler.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void theHeaderFollowsThePlayerAndTheRefreshSeesTheSessionEnd() throws Exception {
        ActivityController<ClientMainActivity> controller = Shell.start(null);
        MainActivity activity = controller.get();
        Shell.pageLoaded(activity, StandInTestRunner.standIns().siteUrl());
        Shell.idleUntil("the splash to go", () -> !Shell.viewModel(activity).showSplashScreen.get());
        Button balance = activity.findViewById(R.id.toolbar_deposit);
        // Before login the balance button holds empty text.
        assertEquals("", balance.getText().toString());

        Shell.PageLogin login = Shell.loginEvaOnPage();
        Shell.loginThroughPage(activity, login);
        Shell.idleUntil("the balance in the header", () -> balance.getText().length() > 0);
        assertEquals(Shell.viewModel(activity).balance.get(), balance.getText().toString());
        assertTrue(balance.getText().toString().contains("$"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_user_block).getVisibility());

        // The refresh ticks every 30 s on the computation scheduler: run it on a test clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // RxJava applies the scheduler handler when Schedulers.computation() is called. Pausing
        // and resuming restarts the refresh, so its interval is scheduled after the handler
        // change, on the test clock.
        controller.pause().resume();
        try (SiteTap site = SiteTap.open(StandInTestRunner.standIns())) {
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            // One 30-second advance fires one tick, so after the first advance the count must be
            // exactly 1.
            Shell.idleUntil("the first refresh", () -> site.count("/methods/userinfo.ashx/getFullUserInfo") == 1);
            Shell.idleFor(300);
            // The first refresh runs while the site session is still live, so the app stays logged
            // in.
            assertTrue(Shell.state(activity).isLoggedIn());

            // The session ends on the site (another tab logged out); the next refresh notices.
            new OkHttpClient().newCall(new Request.Builder().url(StandInTestRunner.standIns().siteUrl() + "/pagemethods.aspx/Logout")
                    .header("X-JWToken", login.jwtToken).build()).execute().close();
            // The second advance fires the refresh that meets the session closed by the Logout
            // call above.
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            Shell.idleUntil("the logout", () -> !Shell.state(activity).isLoggedIn());
            Shell.idleUntil("the login block", () -> activity.findViewById(R.id.toolbar_login_block).getVisibility() == View.VISIBLE);
            assertFalse(Shell.state(activity).isLoggedIn());
        }
    }
}
