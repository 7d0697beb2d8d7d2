/*
 * Drives the app's JavaScript bridge the way the page does, then checks the resulting app state,
 * views and started activities. The page's side is played by passing JSON commands to
 * JavaScriptApi.call, each with a "c" name and an optional "d" value, or by calling the bridge's
 * typed callbacks. Each test first reaches a loaded main screen through startLoaded. Tests that
 * need a player log in through Shell.loginThroughPage, which answers the app's token scripts.
 * SiteTap blocks count requests to the site while they are open, so each count only sees calls
 * made inside its try block.
 */
package com.alnonor.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.api.JavaScriptApi;
import com.alnonor.android.entities.State;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.view.authorization.LoginActivity;
import com.alnonor.commonanalytic.AnalyticProvider;
import com.alnonor.commonanalytic.AnalyticService;
import com.alnonor.jackpot.JackpotActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import standin.SiteTap;

/** J11: the page's calls through the `Android` bridge. */
@RunWith(StandInTestRunner.class)
public class BridgeTest {



    /**
     * Brings the main screen to a usable state: start waits for the first load, and pageLoaded
     * plays the site's double start and finish. The splash must be gone before a test touches the
     * toolbar or the bridge.
     */
    private static MainActivity startLoaded() {
        MainActivity activity = Shell.start(null).get();
        Shell.pageLoaded(activity, StandInTestRunner.standIns().siteUrl());
        Shell.idleUntil("the splash to go", () -> !Shell.viewModel(activity).showSplashScreen.get());
        return activity;
    }

    @Test
    public void registerTakesThePagesTokensAndLoadsThePlayersInfo() throws Exception {
        MainActivity activity = startLoaded();
        Shell.PageLogin login = Shell.loginEvaOnPage();
        // loginThroughPage returns only after the app reports a logged-in state, so the State read
        // below has already taken both tokens.
        Shell.loginThroughPage(activity, login);

        State state = Shell.state(activity);
        assertEquals(login.loginToken, state.getLoginToken());
        assertEquals(login.jwtToken, state.getJwtToken());
        // The player values come from the site's player info, which the app loads after it has
        // taken both tokens.
        assertEquals("1000105", state.getUserInfo().getUserId());
        assertEquals("Eva", state.getUserInfo().getFirstName());
        assertEquals("USD", state.getUserInfo().getCurrencyCode());
        assertEquals(0, state.getUserInfo().getOpenBetsCount());
        assertEquals(0, state.getUserInfo().getInbox().getTotal());
    }

    @Test
    public void loginPageOpenedAsksForTheNativeLoginWithoutSavedCredentials() {
        MainActivity activity = startLoaded();
        // With no saved credentials, this command starts LoginActivity. nextStarted waits until
        // some activity has started, so the test fails by timeout if none does.
        Shell.bridge(activity).call("{\"c\":\"loginPageOpened\"}");
        assertEquals(LoginActivity.class.getName(), Shell.nextStarted().getComponent().getClassName());
    }

    @Test
    public void logoutOnThePageLogsTheAppOut() throws Exception {
        MainActivity activity = startLoaded();
        Shell.loginThroughPage(activity, Shell.loginEvaOnPage());

        Shell.bridge(activity).call("{\"c\":\"logoutCallbackHandler\"}");
        // The logout shows first as the toolbar's login block becoming visible; only after that is
        // the logged-out state asserted.
        Shell.idleUntil("the login block", () -> activity.findViewById(R.id.toolbar_login_block).getVisibility() == View.VISIBLE);
        assertFalse(Shell.state(activity).isLoggedIn());
    }

    @Test
    public void realityCheckDimsTheHeaderAndItsLogoutEndsTheSiteSession() throws Exception {
        MainActivity activity = startLoaded();
        Shell.loginThroughPage(activity, Shell.loginEvaOnPage());
        JavaScriptApi bridge = Shell.bridge(activity);

        // Opening the dialog makes toolbar_dim VISIBLE, and closing it must set it back to GONE,
        // not INVISIBLE.
        bridge.call("{\"c\":\"reallityCheckDialogOpened\"}");
        Shell.idleUntil("the dimmed header", () -> activity.findViewById(R.id.toolbar_dim).getVisibility() == View.VISIBLE);
        bridge.call("{\"c\":\"reallityCheckDialogClosed\"}");
        Shell.idleUntil("the header back", () -> activity.findViewById(R.id.toolbar_dim).getVisibility() == View.GONE);

        // The tap is opened only around this command, so the count of 1 covers just the Logout
        // call it triggers.
        try (SiteTap site = SiteTap.open(StandInTestRunner.standIns())) {
            bridge.call("{\"c\":\"reallityCheckLogout\"}");
            Shell.idleUntil("the logout", () -> !Shell.state(activity).isLoggedIn());
            assertEquals(1, site.count("/pagemethods.aspx/Logout"));
            // After the logout, the JWT is the empty string rather than null.
            assertEquals("", Shell.state(activity).getJwtToken());
        }
    }

    @Test
    public void betPlacedRefreshesThePlayersInfoThreeSecondsLater() throws Exception {
        MainActivity activity = startLoaded();
        Shell.loginThroughPage(activity, Shell.loginEvaOnPage());
        try (SiteTap site = SiteTap.open(StandInTestRunner.standIns())) {
            Shell.bridge(activity).call("{\"c\":\"betPlaced\"}");
            // At 1500 ms, well before the three-second delay, no getUserInfo call may have reached
            // the site yet. The refresh that follows is detected as a single getFullUserInfo
            // request.
            Shell.idleFor(1500);
            assertEquals(0, site.count("/methods/userinfo.ashx/getUserInfo"));
            Shell.idleUntil("the refresh", () -> site.count("/methods/userinfo.ashx/getFullUserInfo") == 1);
        }
    }

    @Test
    public void registrationBetslipAndJackpotEventsReachTheirHandlers() throws Exception {
        List<String> registrations = new ArrayList<>();
        // An extra analytics provider records each user id passed to trackRegistration, so the
        // registration event can be checked from the test.
        AnalyticService.addAnalyticProvider(new AnalyticProvider() {
            @Override
            public void trackRegistration(Context context, String userId) {
                registrations.add(userId);
            }
        });
        MainActivity activity = startLoaded();
        JavaScriptApi bridge = Shell.bridge(activity);

        bridge.call("{\"c\":\"registerAfterSuccessSubmit\",\"d\":1000101}");
        // The numeric d value 1000101 reaches the provider as the string "1000101". It arrives
        // before call returns, since nothing idles in between.
        assertEquals("[1000101]", registrations.toString());

        // The bet count is passed as a string; the Betslip button's badge shows it only once the
        // main looper has run.
        bridge.onBetslipBetCountChanged("3");
        TextView badge = Shell.bottomButton(activity, "Betslip").findViewById(R.id.button_badge_badge);
        Shell.idleUntil("the betslip badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());

        Shell.loginThroughPage(activity, Shell.loginEvaOnPage());
        // A jackpot the player did not win is sent first, followed by 300 ms of idling. The second
        // event, with wonByMe true, must be the one that starts JackpotActivity, and the player
        // stays logged in afterwards.
        bridge.onJackpotReceived("{\"wonByMe\":false,\"jackpot\":{\"jackpotId\":\"JP-99\",\"amount\":250.0,\"externalName\":\"Daily Drop\"}}");
        Shell.idleFor(300);
        bridge.onJackpotReceived("{\"wonByMe\":true,\"jackpot\":{\"jackpotId\":\"JP-99\",\"amount\":250.0,\"externalName\":\"Daily Drop\"}}");
        assertEquals(JackpotActivity.class.getName(), Shell.nextStarted().getComponent().getClassName());
        assertTrue(Shell.state(activity).isLoggedIn());
    }
}
