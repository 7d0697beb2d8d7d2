/*
 * Covers the SMS code step after a password login: a wrong code followed by the pasted right one,
 * a resent code, an expired code and a blocked player. secondStep submits bruno's credentials and
 * returns the controller of the verification screen once its code field exists. The expected code
 * is read back with standIns().lastSecondStepCode. A completed second step shows as the start of
 * ClientMainActivity together with the logged-in state.
 */
package com.alnonor.android.login;

import static com.alnonor.android.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.view.authorization.LoginActivity;
import com.alnonor.android.view.twoFactorVerification.TwoFactorVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

/** J17: the second step (SMS code) after the password, its code errors and the blocked screen. */
@RunWith(StandInTestRunner.class)
public class TwoFactorVerificationTest {

    private ActivityController<TwoFactorVerificationActivity> secondStep(LoginActivity login) throws Exception {
        submit(login, "bruno", "Bruno-2024!");
        ActivityController<TwoFactorVerificationActivity> screen = startedActivity(login, TwoFactorVerificationActivity.class);
        waitFor("the code screen", () -> screen.get().findViewById(R.id.sms_input_verification_code) != null);
        // The password step itself leaves no error on the login form.
        assertEquals("", text(login, R.id.password_error));
        return screen;
    }

    @Test
    public void logsInWithTheSmsCodeAfterAWrongOne() throws Exception {
        ActivityController<TwoFactorVerificationActivity> controller = secondStep(openLogin(startMain()));
        TwoFactorVerificationActivity screen = controller.get();
        String code = standIns().lastSecondStepCode("bruno");
        assertNotNull(code);

        // Changes only the sixth character, so the code is wrong by one digit: "123454" becomes
        // "123455", and a last digit 9 wraps to 0, as in "123459" to "123450"; the code must have
        // at least six characters.
        String wrong = code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : (char) (code.charAt(5) + 1));
        keypad(screen, wrong);
        waitFor("the wrong-code text", () -> visible(screen, R.id.sms_error));
        assertEquals(translation(screen, "twoFactorVerificationScreen_wrongCodeErrorText"), text(screen, R.id.sms_error));
        assertFalse(state().isLoggedIn());

        // The player copies the code from the SMS; the paste button offers it on return.
        ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("sms", code));
        controller.pause().resume();
        idle();
        assertEquals(code, text(screen, R.id.sms_paste_code));
        screen.findViewById(R.id.sms_paste).performClick();
        // Tapping paste submits the code with no more input, and ClientMainActivity must be the
        // next activity started.
        startedActivity(screen, ClientMainActivity.class);
        assertTrue(state().isLoggedIn());
    }

    @Test
    public void resendSendsANewCode() throws Exception {
        ActivityController<TwoFactorVerificationActivity> controller = secondStep(openLogin(startMain()));
        TwoFactorVerificationActivity screen = controller.get();
        String first = standIns().lastSecondStepCode("bruno");

        screen.findViewById(R.id.sms_resend_code).performClick();
        waitFor("the resent label", () -> text(screen, R.id.sms_resend_code)
                .equals(translation(screen, "twoFactorVerificationScreen_resentButtonText")));
        // The resend replaces bruno's last code, so the first and second codes must differ; only
        // the second is typed.
        String second = standIns().lastSecondStepCode("bruno");
        assertNotEquals(first, second);
        // The resend's first-step token comes to this screen as a new intent, as the platform delivers it.
        controller.newIntent(shadowOf(screen).getNextStartedActivity());
        idle();
        keypad(screen, second);
        startedActivity(screen, ClientMainActivity.class);
        assertTrue(state().isLoggedIn());
    }

    @Test
    public void expiredCodeOpensTheExpiredScreen() throws Exception {
        // authRule sets codeSeconds to 0, so the code expires at once, and the 5 ms sleep moves
        // the clock past it before typing; the finally block puts back 300 seconds even when the
        // wait fails.
        authRule("codeSeconds", 0);
        try {
            TwoFactorVerificationActivity screen = secondStep(openLogin(startMain())).get();
            Thread.sleep(5);
            keypad(screen, standIns().lastSecondStepCode("bruno"));
            waitFor("the code-expired screen", () -> visible(screen, R.id.sms_cancel_login));
        } finally {
            authRule("codeSeconds", 300);
        }
        assertFalse(state().isLoggedIn());
    }

    @Test
    public void blockedPlayerGetsTheBlockedScreen() throws Exception {
        LoginActivity login = openLogin(startMain());
        // carla's login reaches the verification screen in its blocked state, while the password
        // form shows no error.
        submit(login, "carla", "Carla-2024!");
        TwoFactorVerificationActivity screen = startedActivity(login, TwoFactorVerificationActivity.class).get();
        waitFor("the blocked screen", () -> visible(screen, R.id.sms_back_to_sportsbook));
        assertEquals("", text(login, R.id.password_error));
        assertFalse(state().isLoggedIn());
    }
}
