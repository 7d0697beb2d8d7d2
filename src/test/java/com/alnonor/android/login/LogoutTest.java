/*
 * Two tests of logging out from the user menu opened from the main screen's toolbar. The first
 * checks that logout clears the login, session and JWT tokens, calls both the site's and the auth
 * server's logout endpoints, and leaves no saved password for the login button to reuse. The
 * second ends the site session beforehand so the site refuses the logout, and checks that the menu
 * stays open with the tokens intact.
 */
package com.alnonor.android.login;

import static com.alnonor.android.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.entities.State;
import com.alnonor.android.view.user.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** J21: logout from the user menu: the site's AJAX logout, the provider logout, tokens cleared. */
@RunWith(StandInTestRunner.class)
public class LogoutTest {

    @Test
    public void logsOutOnTheSiteAndTheAuthServer() throws Exception {
        ActivityController<ClientMainActivity> main = startMain();
        logIn(main, "anna", "Anna-2024!", true);
        // Drains both queues so later checks only see requests caused by the logout.
        paths(standIns().siteServer());
        paths(standIns().authServer());

        main.get().findViewById(R.id.toolbar_usermenu).performClick();
        UserActivity menu = startedActivity(main.get(), UserActivity.class).get();
        main.pause();
        // The menu refreshes the user info first; the player taps logout once it shows.
        List<String> refresh = new java.util.ArrayList<>();
        // paths drains the queue on each call, so requests are collected across polls; on a poll
        // with nothing new, addAll returns false and the check simply runs again.
        waitFor("the menu's refresh", () -> refresh.addAll(paths(standIns().siteServer()))
                && refresh.contains("/methods/userinfo.ashx/getUserOpenBetsData"));
        idle();
        menu.findViewById(R.id.user_logout).performClick();
        waitFor("the menu to close", menu::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
        State state = state();
        assertFalse(state.isLoggedIn());
        assertNull(state.getLoginToken());
        assertNull(state.getSessionToken());
        // The JWT is cleared to an empty string, not to null like the other two tokens.
        assertEquals("", state.getJwtToken());
        assertTrue(paths(standIns().siteServer()).contains("/pagemethods.aspx/Logout"));
        List<String> auth = new java.util.ArrayList<>();
        // The provider logout may arrive after the menu closes, so it is awaited, while the site
        // logout is checked directly.
        waitFor("the provider logout", () -> auth.addAll(paths(standIns().authServer())) && auth.contains("/auth/v1/api/logout"));

        // The saved password is gone: the login button opens the form instead of logging in again.
        main.resume();
        // Drained so the next check sees only what opening the form sends.
        paths(standIns().authServer());
        openLogin(main);
        assertFalse(paths(standIns().authServer()).contains("/auth/v1/api/login"));
    }

    @Test
    public void refusedSiteLogoutKeepsTheMenuOpen() throws Exception {
        ActivityController<ClientMainActivity> main = startMain();
        logIn(main, "anna", "Anna-2024!", false);
        // The site session already ended (the page logged out on its own): the site refuses the app's logout.
        String jwt = state().getJwtToken();
        // Ends the site session outside the app with the app's own JWT, so the app's later logout
        // is refused; the response is closed at once.
        new OkHttpClient().newCall(new Request.Builder().url(standIns().siteUrl() + "/pagemethods.aspx/Logout")
                .header("X-JWToken", jwt).build()).execute().close();

        main.get().findViewById(R.id.toolbar_usermenu).performClick();
        UserActivity menu = startedActivity(main.get(), UserActivity.class).get();
        main.pause();
        waitFor("the user menu", () -> menu.findViewById(R.id.user_logout) != null);
        menu.findViewById(R.id.user_logout).performClick();
        waitFor("the error", () -> !text(menu, R.id.user_error).isEmpty());

        assertFalse(menu.isFinishing());
        assertEquals(jwt, state().getJwtToken());
        assertNotNull(state().getLoginToken());
    }
}
