/*
 * Checks that a login with the fingerprint switch on keeps the credentials for a later fingerprint
 * autologin, and that turning the switch off in Settings brings back the plain form. Each test
 * first logs in through loggedInWithFingerprintOn, then clears the session with newSession while
 * leaving what is saved, and drives the next login from the main screen. The Robolectric
 * fingerprint shadow prepared before each test decides how each scan ends. The fingerprint dialog
 * is found by scanning the main activity's fragments.
 */
package com.alnonor.android.login;

import static com.alnonor.android.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Switch;
import android.widget.TextView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.entities.State;
import com.alnonor.android.view.SettingsActivity;
import com.alnonor.android.view.authorization.LoginActivity;
import com.alnonor.android.view.dialog.FingerprintDialog;
import com.alnonor.android.view.user.UserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.List;

/** J20: saved credentials, the fingerprint dialog and autologin, and the Settings' fingerprint switch. */
@RunWith(StandInTestRunner.class)
public class SavedCredentialsTest {

    /**
     * Shadow of the fingerprint service; the tests end a pending scan by calling
     * authenticationFails or authenticationSucceeds on it.
     */
    private ShadowFingerprintManager finger;

    @Before
    public void deviceWithAFingerprint() {
        finger = org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE));
        // Reports detected hardware and one enrolled fingerprint, the device state under which the
        // login form's fingerprint switch is asserted visible.
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);
    }

    /** Logs in through the form with the fingerprint switch on (the credentials are saved). */
    private ActivityController<ClientMainActivity> loggedInWithFingerprintOn() throws Exception {
        ActivityController<ClientMainActivity> main = startMain();
        LoginActivity login = openLogin(main);
        assertTrue(visible(login, R.id.password_fingerprint_switch));
        ((Switch) login.findViewById(R.id.password_fingerprint_switch)).setChecked(true);
        submit(login, "anna", "Anna-2024!");
        // Waits until the login activity finishes, then resumes the main activity so it is in the
        // foreground for the next step.
        waitFor("the login to finish", login::isFinishing);
        main.resume();
        return main;
    }

    /** What a new start of the app holds: its saved settings and credentials, no session. */
    private static void newSession() throws Exception {
        // Clears the logged-in flag and the three tokens on the shared State; anything else is
        // left as it is for the next login to use.
        State state = state();
        state.setLoggedIn(false);
        state.setSessionToken(null);
        state.setLoginToken(null);
        state.setJwtToken("");
    }

    /**
     * Returns the first FingerprintDialog that is resumed, or null, so a dismissed dialog still
     * held by the fragment manager counts as gone.
     */
    private static FingerprintDialog dialog(ClientMainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FingerprintDialog && fragment.isResumed()) {
                return (FingerprintDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void fingerprintLogsInWithTheSavedCredentials() throws Exception {
        ActivityController<ClientMainActivity> main = loggedInWithFingerprintOn();
        newSession();
        // Read before the toolbar login, so the read at the end covers the autologin's requests.
        paths(standIns().authServer());

        main.get().findViewById(R.id.toolbar_login).performClick();
        waitFor("the fingerprint dialog", () -> dialog(main.get()) != null);
        assertEquals("anna", ((TextView) dialog(main.get()).getView().findViewById(R.id.fingerprint_username)).getText().toString());
        // A failed scan must leave the player logged out and the dialog open for another try; only
        // the later successful scan starts the autologin.
        finger.authenticationFails();
        idle();
        assertFalse(state().isLoggedIn());
        assertNotNull(dialog(main.get()));
        finger.authenticationSucceeds();
        waitFor("the autologin", () -> state().isLoggedIn());

        // Once the autologin is done the dialog is gone and the auth server has seen the V1 login
        // call.
        assertNull(dialog(main.get()));
        assertEquals("1000101", state().getUserInfo().getUserId());
        List<String> auth = paths(standIns().authServer());
        assertTrue(auth.toString(), auth.contains("/auth/v1/api/login"));
    }

    @Test
    public void settingsSwitchTurnsFingerprintLoginOff() throws Exception {
        ActivityController<ClientMainActivity> main = loggedInWithFingerprintOn();
        main.get().findViewById(R.id.toolbar_usermenu).performClick();
        UserActivity menu = startedActivity(main.get(), UserActivity.class).get();
        // The main activity is paused while the user menu and Settings sit above it, and resumed
        // once the switch is off.
        main.pause();
        waitFor("the user menu", () -> menu.findViewById(R.id.user_preferences) != null);
        menu.findViewById(R.id.user_preferences).performClick();
        SettingsActivity settings = startedActivity(menu, SettingsActivity.class).get();
        Switch fingerprint = settings.findViewById(R.id.settings_fingerprint_switch);
        // The fingerprint row shows and its switch starts checked because the login above turned
        // it on; unchecking it is the change under test.
        assertTrue(visible(settings, R.id.settings_fingerprint));
        assertTrue(fingerprint.isChecked());
        fingerprint.setChecked(false);
        main.resume();

        // Without fingerprint (and remember me off) nothing logs in by itself: the form opens.
        newSession();
        paths(standIns().authServer());
        openLogin(main);
        assertNull(dialog(main.get()));
        assertFalse(paths(standIns().authServer()).contains("/auth/v1/api/login"));
    }
}
