package com.alnonor.android.login;

import static com.alnonor.android.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.view.authorization.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** J15: the auth server asks for a captcha (after failed logins), then for zip and SSN (eva). */
@RunWith(StandInTestRunner.class)
public class CaptchaZipSsnTest {

    /**
     * Polls instead of asserting once, since the reply arrives off the main thread; the expected
     * text comes from the screen's translation service, so the check follows the key rather than a
     * fixed wording.
     */
    private static void error(LoginActivity login, String key) throws Exception {
        String expected = translation(login, key);
        waitFor(key, () -> text(login, R.id.password_error).equals(expected));
    }

    @Test
    public void extraFieldsAppearAndTheLoginGoesOnWithThem() throws Exception {
        LoginActivity login = openLogin(startMain());
        // Runs for i = 0 and 1, so two distinct wrong passwords are sent and neither brings a
        // captcha yet.
        for (int i = 0; i < 2; i++) {
            submit(login, "eva", "wrong-" + i);
            error(login, "loginScreen_wrongUsernameLoginError");
            assertFalse(visible(login, R.id.password_captcha_digits));
        }
        // The third failure makes the server ask for a captcha; the form shows its picture.
        submit(login, "eva", "wrong-2");
        error(login, "login_Error_wrongAdditionalInfo");
        assertTrue(visible(login, R.id.password_captcha_image));
        assertTrue(visible(login, R.id.password_captcha_digits));
        // The button stays disabled while the captcha field is empty, and submit asserts that it
        // is enabled, so digits must be typed before each later submit.
        assertFalse(login.findViewById(R.id.password_login).isEnabled());

        // A mistyped captcha is refused and a new picture comes.
        type(login, R.id.password_captcha_digits, "x");
        submit(login, "eva", "Eva-2024!");
        error(login, "loginScreen_captchaIsWrongErrorText");
        assertTrue(visible(login, R.id.password_captcha_digits));

        // Read only after the refusal, because a new picture replaced the one shown before it.
        type(login, R.id.password_captcha_digits, readCaptcha(login, 5));
        submit(login, "eva", "Eva-2024!");
        error(login, "loginError_enterAdditionalInfo");
        assertTrue(visible(login, R.id.password_zip));
        assertTrue(visible(login, R.id.password_ssn));
        assertFalse(visible(login, R.id.password_captcha_digits));

        type(login, R.id.password_zip, "10001");
        type(login, R.id.password_ssn, "6789");
        submit(login, "eva", "Eva-2024!");
        waitFor("the login to finish", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("1000105", state().getUserInfo().getUserId());
    }
}
