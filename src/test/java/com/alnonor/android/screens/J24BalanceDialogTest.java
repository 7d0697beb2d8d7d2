/*
 * Logs anna in, opens the balance dialog from the toolbar deposit button and checks its total and
 * sport real amounts as the site's getFullUserInfo answers change between polls.
 * Screens.fullUserInfo wraps each answer with anna's session token and user id. The dialog's view
 * is found among the main activity's fragments, and total and sportReal read its text fields.
 */
package com.alnonor.android.screens;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.entities.State;
import com.alnonor.android.view.dialog.BalanceDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import okhttp3.mockwebserver.MockResponse;

/** J24: the balance dialog shows the decrypted full user info and follows the poll. */
@RunWith(StandInTestRunner.class)
public class J24BalanceDialogTest {

    @After
    public void restore() {
        Screens.restore();
    }

    @Test
    public void showsTheBalanceAndFollowsThePollWhenOpenBetsFail() throws Exception {
        ClientMainActivity activity = Screens.startMain();
        State state = Screens.login(activity, "anna", "Anna-2024!");
        activity.findViewById(R.id.toolbar_deposit).performClick();
        Screens.waitFor("the balance dialog", () -> dialogView(activity) != null);
        View dialog = dialogView(activity);
        Screens.waitFor("the total", () -> total(dialog).equals("€ 160.50"));
        assertEquals("€ 85.50", sportReal(dialog));

        // The player's balance changes on the site; the open bets call fails meanwhile, which the poll outlives.
        Screens.answer(StandInTestRunner.standIns().siteServer(), "/methods/userinfo.ashx/getUserOpenBetsData",
                new MockResponse().setResponseCode(500));
        Screens.answer(StandInTestRunner.standIns().siteServer(), "/methods/userinfo.ashx/getFullUserInfo",
                Screens.fullUserInfo("{\"ID\":\"1000101\",\"Balance\":300.5,\"CasinoBalance\":40.0,\"CasinoBonusBalance\":10.0,"
                        + "\"CasinoRealBalance\":30.0,\"Bonuses\":[25.0],\"CurrencyName\":\"Euro\",\"CurrencyId\":978}",
                        state.getUserInfo().getSessionToken(), state.getUserInfo().getUserId()));
        // The expected figures are Balance plus the casino amount and Balance minus the bonus:
        // 300.5 + 40.0 = 340.50 total and 300.5 − 25.0 = 275.50 sport real.
        Screens.waitFor("the polled total", () -> total(dialog).equals("€ 340.50"));
        assertEquals("€ 275.50", sportReal(dialog));

        // An amount a double holds just below its decimal text (7.77) shows as the site sent it.
        Screens.answer(StandInTestRunner.standIns().siteServer(), "/methods/userinfo.ashx/getFullUserInfo",
                Screens.fullUserInfo("{\"ID\":\"1000101\",\"Balance\":300.5,\"CasinoRealBalance\":7.77,\"Bonuses\":[25.0],"
                        + "\"CurrencyName\":\"Euro\",\"CurrencyId\":978}", state.getUserInfo().getSessionToken(), state.getUserInfo().getUserId()));
        // With no CasinoBalance sent, the expected total 308.27 equals 300.5 + 7.77, and the
        // casino real row shows 7.77 to two places.
        Screens.waitFor("the total with 7.77", () -> total(dialog).equals("€ 308.27"));
        assertEquals("€ 7.77", ((TextView) dialog.findViewById(R.id.balance_casino_real).findViewById(R.id.balance_value)).getText().toString());
    }

    @Test
    public void aBalanceBelowTheBonusWithLockedAmountsShowsNoNegativeSportReal() throws Exception {
        ClientMainActivity activity = Screens.startMain();
        State state = Screens.login(activity, "anna", "Anna-2024!");
        // Set before the dialog opens: a Balance of 20.0 against a 30.0 bonus gives 20 − 30 = −10
        // as a plain difference, and with 10.0 locked the expected sport real is "€ 0.00".
        Screens.answer(StandInTestRunner.standIns().siteServer(), "/methods/userinfo.ashx/getFullUserInfo",
                Screens.fullUserInfo("{\"ID\":\"1000101\",\"Balance\":20.0,\"Bonuses\":[30.0],\"LockedRealBalanceCustomerCurrency\":10.0,"
                        + "\"CurrencyName\":\"Euro\",\"CurrencyId\":978}", state.getUserInfo().getSessionToken(), state.getUserInfo().getUserId()));
        activity.findViewById(R.id.toolbar_deposit).performClick();
        Screens.waitFor("the balance dialog", () -> dialogView(activity) != null);
        View dialog = dialogView(activity);
        // Waits until the value differs from the "€ 85.50" seen after anna's login, so the
        // assertion reads the figure from the new answer.
        Screens.waitFor("the balance of 20", () -> !sportReal(dialog).equals("€ 85.50"));
        assertEquals("€ 0.00", sportReal(dialog));
    }

    /**
     * Returns the view of the first BalanceDialog fragment, or null if none is found; unlike the
     * fingerprint helper it does not require the fragment to be resumed.
     */
    private static View dialogView(ClientMainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BalanceDialog) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Each balance row has its own balance_value view, so the row id is looked up first.
     */
    private static String sportReal(View dialog) {
        return ((TextView) dialog.findViewById(R.id.balance_sport_real).findViewById(R.id.balance_value)).getText().toString();
    }

    private static String total(View dialog) {
        return ((TextView) dialog.findViewById(R.id.balance_total_value)).getText().toString();
    }
}
