package com.alnonor.android.login;

import static com.alnonor.android.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.view.authorization.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import standin.SiteTap;

/** J14: password login with the client's API version (V1), its field rules and error texts. */
@RunWith(StandInTestRunner.class)
public class PasswordLoginTest {

    @Test
    public void logsInWithPasswordFromTheToolbar() throws Exception {
        LoginActivity login = openLogin(startMain());
        // Drained so the lists read at the end hold only this login's requests.
        paths(standIns().authServer());
        paths(standIns().siteServer());

        submit(login, "anna", "Anna-2024!");
        // Also stops on an error, so a failed login ends the wait early and is reported by the
        // next assertion instead of by a timeout.
        waitFor("the login to finish", () -> login.isFinishing() || !text(login, R.id.password_error).isEmpty());

        assertEquals("", text(login, R.id.password_error));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        State state = state();
        assertTrue(state.isLoggedIn());
        assertEquals("1000101", state.getUserInfo().getUserId());
        // The balance loads after the login finishes, so it is awaited separately.
        waitFor("the balance", () -> state.getUserInfo().getUserBalance() != null
                && state.getUserInfo().getUserBalance().getTotal() != null);
        // compareTo ignores scale, so 85.5 and 85.50 count as equal where equals would not.
        assertEquals(0, new BigDecimal("85.5").compareTo(state.getUserInfo().getUserBalance().getSportsReal()));
        List<String> auth = paths(standIns().authServer());
        assertTrue(auth.toString(), auth.contains("/auth/v1/api/login"));
        List<String> site = paths(standIns().siteServer());
        assertTrue(site.toString(), site.contains("/methods/asyncwebmethods.ashx/JwtTokenLogin"));
        assertTrue(site.toString(), site.contains("/methods/userinfo.ashx/getFullUserInfo"));
    }

    @Test
    public void loginButtonWaitsForEveryField() throws Exception {
        LoginActivity login = openLogin(startMain());
        View button = login.findViewById(R.id.password_login);
        type(login, R.id.password_username, "anna");
        // Each type call idles a frame, so the button's state is rebound before each check.
        type(login, R.id.password_password, "");
        assertFalse(button.isEnabled());
        type(login, R.id.password_password, "x");
        assertTrue(button.isEnabled());
        type(login, R.id.password_username, "");
        assertFalse(button.isEnabled());
    }

    @Test
    public void showsTheServersErrorTexts() throws Exception {
        LoginActivity login = openLogin(startMain());

        submit(login, "nobody", "Whatever-1");
        waitFor("an error", () -> !text(login, R.id.password_error).isEmpty());
        assertEquals(translation(login, "loginScreen_wrongUsernameLoginError"), text(login, R.id.password_error));
        assertFalse(login.isFinishing());

        // The auth server accepts filipa; the site refuses her frozen account.
        submit(login, "filipa", "Filipa-2024!");
        // Waits for this exact text, because the field still holds the previous error and a
        // non-empty check would pass at once.
        waitFor("the frozen text", () -> text(login, R.id.password_error).equals(translation(login, "loginError_frozen")));
        // Acceptance by the auth server alone leaves nobody logged in.
        assertFalse(state().isLoggedIn());
    }

    @Test
    public void loginOpenedAgainShowsTheNewError() throws Exception {
        ActivityController<ClientMainActivity> main = startMain();
        // Opened by hand rather than through openLogin, to keep the controller that newIntent
        // needs below.
        main.get().findViewById(R.id.toolbar_login).performClick();
        ActivityController<LoginActivity> controller = startedActivity(main.get(), LoginActivity.class);
        main.pause();
        LoginActivity login = controller.get();
        waitFor("the login form", () -> login.findViewById(R.id.password_login) != null);
        submit(login, "nobody", "Whatever-1");
        waitFor("an error", () -> !text(login, R.id.password_error).isEmpty());

        // The app opens the login screen again with another error while it is still open.
        String message = translation(login, "loginScreen_unexpectedLoginError");
        LoginActivity.openLoginActivity(main.get(), new LoginException(message));
        // Hands the intent that openLoginActivity started to the screen that is already open, as a
        // new intent rather than as a second activity.
        controller.newIntent(shadowOf(main.get()).getNextStartedActivity());
        idle();
        assertEquals(message, text(login, R.id.password_error));
    }

    @Test
    public void aDateOfBirthPickedUnderTheAppsLocaleLogsIn() throws Exception {
        LoginActivity login;
        // The rewritten CMS config is served only while the tap is open, which spans startMain's
        // config load and the opening of the form.
        try (SiteTap site = SiteTap.open(standIns()).cmsConfig(page -> page
                .replace("\"isDateOfBirthOnLoginEnabled\": false", "\"isDateOfBirthOnLoginEnabled\": true"))) {
            login = openLogin(startMain());
        }
        // Tapping the overlay opens the date picker, which is then set and confirmed as a player
        // would.
        login.findViewById(R.id.overlay_birthday_view).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1979, Calendar.APRIL, 23);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        submit(login, "ines", "Ines-2024!");
        waitFor("the login to finish", login::isFinishing);
        assertEquals("1000108", state().getUserInfo().getUserId());
    }

    @Test
    public void passwordChangeRequiredOpensForgotPassword() throws Exception {
        LoginActivity login = openLogin(startMain());
        submit(login, "hugo", "Hugo-2024!");
        waitFor("the login screen to close", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The screen finishes with RESULT_OK but without a login; its result carries the endpoint
        // to open, which must be the CMS config's forgot-password link.
        Endpoint action = (Endpoint) shadowOf(login).getResultIntent().getSerializableExtra("action");
        assertEquals(state().getCmsConfig().getGlobalEndPointsConfiguration().getForgotPassword().getHref(), action.getHref());
        assertFalse(state().isLoggedIn());
    }
}
