/*
 * Drives the user menu from start to finish. The test edits the served CMS to add an action whose
 * href and jsAction are empty, logs in, and makes the site answer getFullUserInfo with an
 * encrypted balance. It then opens UserActivity from the main screen's toolbar and replays that
 * intent into a Robolectric-built UserActivity, finding its buttons by title through the button
 * helper. The Endpoint the menu finishes with is fed back to the main activity through
 * receiveResult, and the main activity must then load the matching page. Screens.restore after the
 * test puts the servers' dispatchers back, so later tests get the unedited CMS.
 */
package com.alnonor.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.view.tools.UserMenuButton;
import com.alnonor.android.view.user.UserActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** J25: the user menu shows details with balances and inbox count, opens link lists and hands actions back to the main screen. */
@RunWith(StandInTestRunner.class)
public class J25UserMenuTest {

    @After
    public void restore() {
        Screens.restore();
    }

    @Test
    public void detailsLinksAndActionBackToMain() throws Exception {
        // The CMS also lists an item that has nowhere to go yet.
        Screens.serveCms(cms -> cms.getAsJsonArray("AccountMenuConfiguration")
                .add(new JsonParser().parse("{\"title\":\"Promotions\",\"href\":\"\",\"jsAction\":\"\"}")));
        ClientMainActivity main = Screens.startMain();
        // Screens.login returns only once the state is logged in and holds a user balance, so the
        // session token and user id read below are already set.
        State state = Screens.login(main, "anna", "Anna-2024!");
        // Meanwhile the player's balance changes on the site; the menu fetches the full user info as it opens.
        Screens.answer(StandInTestRunner.standIns().siteServer(), "/methods/userinfo.ashx/getFullUserInfo",
                Screens.fullUserInfo("{\"ID\":\"1000101\",\"Balance\":300.5,\"CasinoBalance\":40.0,\"CasinoBonusBalance\":10.0,"
                        + "\"CasinoRealBalance\":30.0,\"Bonuses\":[25.0],\"CurrencyName\":\"Euro\",\"CurrencyId\":978}",
                        state.getUserInfo().getSessionToken(), state.getUserInfo().getUserId()));
        main.findViewById(R.id.toolbar_usermenu).performClick();
        // The menu is started for a result. Popping that start here leaves nothing queued from
        // this click, and the popped intent is reused for receiveResult below.
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UserActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The test pins request code 2 for the menu start.
        assertEquals(2, opened.requestCode);

        UserActivity user = Robolectric.buildActivity(UserActivity.class, opened.intent).setup().get();
        // The expected 340.50 equals Balance 300.5 plus CasinoBalance 40.0 from the answer above.
        // Waiting keeps the main looper running while the fetch completes.
        Screens.waitFor("the fetched balance", () -> "€ 340.50".equals(value(user.findViewById(R.id.user_balance))));
        // The answer above has no inbox field, so this count reaches the menu by another route.
        assertEquals("2", value(user.findViewById(R.id.user_inbox)));
        assertEquals("Anna Silva", ((TextView) user.findViewById(R.id.user_title)).getText().toString());

        // An action with an empty href and an empty jsAction does nothing on click, and the menu
        // stays open.
        button(user.findViewById(R.id.user_buttons_actions), "Promotions").performClick();
        assertFalse(user.isFinishing());

        button(user.findViewById(R.id.user_buttons_lists), "My account").performClick();
        // The links of a list show up in the container only after the click is handled, so the
        // test waits before it clicks one.
        Screens.waitFor("the links", () -> button(user.findViewById(R.id.user_container), "Open bets") != null);
        button(user.findViewById(R.id.user_container), "Open bets").performClick();
        // Choosing a link closes the menu with RESULT_OK and puts the chosen Endpoint under
        // MainActivity.EXTRA_ACTION.
        assertTrue(user.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(user).getResultCode());
        Intent result = shadowOf(user).getResultIntent();
        assertEquals("/open-bets", ((Endpoint) result.getSerializableExtra(MainActivity.EXTRA_ACTION)).getHref());

        // Delivers the menu's result as if it had returned. The main screen then loads the href
        // against the site's base URL.
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, result);
        WebView webView = main.findViewById(R.id.main_webview);
        String openBets = StandInTestRunner.standIns().siteUrl() + "/open-bets";
        Screens.waitFor("the open bets page", () -> openBets.equals(shadowOf(webView).getLastLoadedUrl()));
    }

    /**
     * The view passed must contain a TextView with the id button_value, such as the balance or
     * inbox button.
     */
    private static String value(View button) {
        return ((TextView) button.findViewById(R.id.button_value)).getText().toString();
    }

    /** The menu button with this title under the view, or null. */
    private static View button(View root, String title) {
        // A UserMenuButton ends its branch. Its children are not searched, and a title that
        // doesn't match gives null rather than searching further.
        if (root instanceof UserMenuButton) {
            return title.contentEquals(((TextView) root.findViewById(R.id.button_title)).getText()) ? root : null;
        }
        // Depth-first in child order, so when titles repeat, the first matching button wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
