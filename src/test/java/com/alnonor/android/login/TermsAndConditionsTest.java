/*
 * Drives the login of a player whose site login first needs the terms screen answered, declining
 * it once and then accepting. loginAnswering submits the form and picks the terms activity out of
 * the intents started for a result. It then builds that activity with Robolectric from the intent,
 * taps one of its buttons and passes its result code and intent back to the login screen through
 * receiveResult.
 */
package com.alnonor.android.login;

import static com.alnonor.android.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.view.TermsAndConditionsActivity;
import com.alnonor.android.view.authorization.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** J16: a player whose site login needs the restricted legal text accepted (diego). */
@RunWith(StandInTestRunner.class)
public class TermsAndConditionsTest {

    /** Logs diego in, answers the terms screen with the given button and hands its result back. */
    private void loginAnswering(LoginActivity login, int button) throws Exception {
        submit(login, "diego", "Diego-2024!");
        // One-element holder, since a lambda cannot assign a local; it keeps the intent the wait
        // stopped on.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Started activities are recorded for the whole app: skip the ones other screens started.
        waitFor("the terms screen", () -> (started[0] = shadowOf(login).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent().getClassName().equals(TermsAndConditionsActivity.class.getName()));
        Intent intent = started[0].intent;
        // setup() takes the terms activity through create, start and resume so its buttons exist;
        // the Accept label is checked before one of them is tapped.
        TermsAndConditionsActivity terms = org.robolectric.Robolectric.buildActivity(TermsAndConditionsActivity.class, intent).setup().get();
        assertEquals("Accept", text(terms, R.id.legal_accept));
        terms.findViewById(button).performClick();
        assertTrue(terms.isFinishing());
        shadowOf(login).receiveResult(intent, shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());
    }

    @Test
    public void backDeclinesAndAcceptContinuesTheLogin() throws Exception {
        LoginActivity login = openLogin(startMain());

        // Back declines: the login screen shows the declined text, and neither a login nor a login
        // token is kept.
        loginAnswering(login, R.id.legal_back);
        waitFor("the declined text", () -> !text(login, R.id.password_error).isEmpty());
        assertEquals(translation(login, "loginScreen_termsAndConditionsDeclined"), text(login, R.id.password_error));
        assertFalse(state().isLoggedIn());
        assertNull(state().getLoginToken());

        paths(standIns().siteServer());
        // The same login screen tries again and accepts, ending with RESULT_OK, the logged-in user
        // and a LoginTwoStep call on the site server.
        loginAnswering(login, R.id.legal_accept);
        waitFor("the login to finish", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(state().isLoggedIn());
        assertEquals("1000104", state().getUserInfo().getUserId());
        List<String> site = paths(standIns().siteServer());
        assertTrue(site.toString(), site.contains("/pagemethods.aspx/LoginTwoStep"));
    }
}
