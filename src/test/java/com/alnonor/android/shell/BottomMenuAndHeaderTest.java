/*
 * Exercises the shell's bottom menu and header through the Shell helpers. startLoaded starts
 * MainActivity, reports the site's root page as loaded and waits for the splash to go. Each test
 * then clicks a button and waits until the web view loads a URL, evaluates a script, or the
 * activity starts another screen. Logged-out and logged-in players get different header blocks and
 * menu items, and the My bets item sends a logged-out player to LoginActivity.
 */
package com.alnonor.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.view.ScannerActivity;
import com.alnonor.android.view.authorization.LoginActivity;
import com.alnonor.android.view.dialog.BalanceDialog;
import com.alnonor.android.view.user.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** J6: the bottom menu's items and the header's buttons. */
@RunWith(StandInTestRunner.class)
public class BottomMenuAndHeaderTest {



    /**
     * Reports the root page as loaded, then waits until the view model's splash flag clears, so
     * every test starts on the shown shell.
     */
    private static MainActivity startLoaded() {
        MainActivity activity = Shell.start(null).get();
        Shell.pageLoaded(activity, StandInTestRunner.standIns().siteUrl());
        Shell.idleUntil("the splash to go", () -> !Shell.viewModel(activity).showSplashScreen.get());
        return activity;
    }

    @Test
    public void bottomMenuOpensPathsBetslipScannerAndSendsLoggedOutPlayersToLogin() {
        // Granted up front, so Scan is expected to start ScannerActivity at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = startLoaded();
        String site = StandInTestRunner.standIns().siteUrl();

        Shell.bottomButton(activity, "Live").performClick();
        Shell.idleUntil("the live page", () -> (site + "/live-betting").equals(Shell.web(activity).getLastLoadedUrl()));

        Shell.bottomButton(activity, "Betslip").performClick();
        // Betslip loads no page. It runs a script in the web view instead.
        Shell.idleUntil("the betslip script", () -> Shell.web(activity).getLastEvaluatedJavascript().contains("UniSlipBlock.showBlock()"));

        Shell.bottomButton(activity, "Scan").performClick();
        assertEquals(ScannerActivity.class.getName(), Shell.nextStarted().getComponent().getClassName());

        Shell.bottomButton(activity, "My bets").performClick();
        // My bets needs a login, so it opens LoginActivity and leaves the web view on the live
        // page.
        assertEquals(LoginActivity.class.getName(), Shell.nextStarted().getComponent().getClassName());
        assertEquals(site + "/live-betting", Shell.web(activity).getLastLoadedUrl());
    }

    @Test
    public void aPageUnderATabsPathSelectsThatTab() {
        MainActivity activity = startLoaded();
        // Betslip, which comes before My bets in the menu, has no path of its own.
        Shell.pageLoaded(activity, StandInTestRunner.standIns().siteUrl() + "/open-bets/settled");
        // The page's path falls under My bets' path, so that tab becomes selected although no tab
        // was clicked.
        Shell.idleUntil("My bets to be selected", () -> Shell.bottomButton(activity, "My bets").isSelected());
    }

    @Test
    public void headerButtonsOfALoggedOutPlayer() {
        MainActivity activity = startLoaded();
        String site = StandInTestRunner.standIns().siteUrl();

        activity.findViewById(R.id.toolbar_join).performClick();
        // Join loads the registration page in the web view rather than opening a native screen.
        Shell.idleUntil("the registration page", () -> (site + "/registration").equals(Shell.web(activity).getLastLoadedUrl()));

        activity.findViewById(R.id.toolbar_menu).performClick();
        // The menu button runs a drawer script in the page instead of loading a URL.
        Shell.idleUntil("the drawer script", () -> Shell.web(activity).getLastEvaluatedJavascript().contains("ToggleMainNavigation.toggle()"));

        activity.findViewById(R.id.toolbar_logo).performClick();
        Shell.idleUntil("the homepage", () -> site.equals(Shell.web(activity).getLastLoadedUrl()));

        activity.findViewById(R.id.toolbar_login).performClick();
        // Login opens the native LoginActivity.
        assertEquals(LoginActivity.class.getName(), Shell.nextStarted().getComponent().getClassName());
    }

    @Test
    public void headerAndMenuOfALoggedInPlayer() throws Exception {
        MainActivity activity = startLoaded();
        String site = StandInTestRunner.standIns().siteUrl();
        // Logs in through the page's own login, not the native screen.
        Shell.loginThroughPage(activity, Shell.loginEvaOnPage());
        Shell.idleUntil("the user block", () -> activity.findViewById(R.id.toolbar_user_block).getVisibility() == View.VISIBLE);
        // Once logged in, the header swaps the login block for the user block, and the bottom menu
        // gains Account.
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_login_block).getVisibility());
        assertNotNull("the bottom menu follows the login", Shell.bottomButton(activity, "Account"));

        activity.findViewById(R.id.toolbar_open_bets).performClick();
        Shell.idleUntil("the open bets page", () -> (site + "/open-bets").equals(Shell.web(activity).getLastLoadedUrl()));

        activity.findViewById(R.id.toolbar_deposit).performClick();
        // Deposit opens BalanceDialog, found by its class name used as the fragment tag.
        Shell.idleUntil("the balance dialog", () -> activity.getSupportFragmentManager().findFragmentByTag(BalanceDialog.class.getName()) != null);

        activity.findViewById(R.id.toolbar_usermenu).performClick();
        ShadowActivity.IntentForResult user = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserActivity.class.getName(), user.intent.getComponent().getClassName());

        // Back from the user menu, the bottom menu is rebuilt for the logged-in player.
        shadowOf(activity).receiveResult(user.intent, Activity.RESULT_CANCELED, null);
        // After the rebuild, Account starts UserActivity.
        Shell.bottomButton(activity, "Account").performClick();
        assertEquals(UserActivity.class.getName(), Shell.nextStarted().getComponent().getClassName());
    }
}
