/*
 * Runs the login screen under a client application set to the V2 login API, with a
 * SwedishIdLoginProvider added to the inherited providers. The tests check the BankID path end to
 * end, the keypad's remove key and which auth endpoints a password login calls. The BankID login
 * passes through a refused personal number and then a valid one that opens a bankid: URI. The
 * URI's autostart token is approved through standIns().answerBankId while the login screen is
 * stopped, and the login finishes once the screen returns. proceedWith is the shared step that
 * clears the BankID field, types on the keypad and taps proceed.
 */
package com.alnonor.android.login;

import static com.alnonor.android.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.ClientMainApplication;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.entities.config.local.AppConfig;
import com.alnonor.android.model.login.LoginProvider;
import com.alnonor.android.model.login.SwedishIdLoginProvider;
import com.alnonor.android.view.authorization.LoginActivity;
import com.alnonor.sbtechplatformutilities.frameworkinterface.LoginApiVersion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J19: Swedish BankID login for a client on the V2 login API that registers the provider; the API version choice. */
@RunWith(StandInTestRunner.class)
@Config(application = SwedishIdLoginTest.V2ClientApplication.class)
public class SwedishIdLoginTest {

    /** A client on the V2 login API offering Swedish BankID beside the password login. */
    public static class V2ClientApplication extends ClientMainApplication {
        @Override
        public AppConfig initializeAppConfig() {
            AppConfig appConfig = super.initializeAppConfig();
            // The base config is kept and only its login API version becomes V2, which
            // passwordLoginTakesTheConfiguredV2 checks through the paths called.
            appConfig.setLoginApiVersion(LoginApiVersion.V2);
            return appConfig;
        }

        @Override
        protected List<LoginProvider> initializeLoginProviders() {
            List<LoginProvider> providers = super.initializeLoginProviders();
            // The provider is added to the list the base method returns, so that list must accept
            // additions; the base providers stay ahead of it.
            providers.add(new SwedishIdLoginProvider());
            return providers;
        }
    }

    /** The BankID wait screen animates without end: frames then come only as the clock moves, not by themselves. */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    private static void proceedWith(LoginActivity login, String personalNumber) throws Exception {
        // Waits for the keypad's digit labels before typing, then clears the field so a second
        // call starts from empty instead of appending to the number typed before.
        waitFor("the keypad's digits", () -> !text(login, R.id.bt_1).isEmpty());
        ((TextView) login.findViewById(R.id.bank_id)).setText("");
        keypad(login, personalNumber);
        // Fails at once if the typed number did not enable proceed.
        assertTrue(login.findViewById(R.id.proceed_bank_id).isEnabled());
        login.findViewById(R.id.proceed_bank_id).performClick();
    }

    @Test
    public void logsInWithBankId() throws Exception {
        // A package with the BankID app's name goes into the shadow package manager before the
        // main screen starts.
        PackageInfo bankIdApp = new PackageInfo();
        bankIdApp.packageName = "com.bankid.bus";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bankIdApp);
        ActivityController<ClientMainActivity> main = startMain();
        main.get().findViewById(R.id.toolbar_login).performClick();
        ActivityController<LoginActivity> controller = startedActivity(main.get(), LoginActivity.class);
        // The main activity is paused once LoginActivity has started above it.
        main.pause();
        LoginActivity login = controller.get();
        ((ViewPager) login.findViewById(R.id.login_pager)).setCurrentItem(1);
        idle();

        // A personal number with a wrong check digit: the server refuses it and a dialog says so.
        proceedWith(login, "199003151232");
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals(translation(login, "loginError_swedishBankIdInvalidPNumberText"),
                ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        refusal.dismiss();

        // The keypad's +/- key types the separator (a tap is '-').
        proceedWith(login, "900315-1231");
        assertEquals("900315-1231", text(login, R.id.bank_id));
        // One-element array, because the lambda can only write to a captured holder; the wait
        // keeps reading started intents until one has the bankid scheme, and keeps its URI.
        Uri[] bankId = new Uri[1];
        waitFor("the BankID app to be opened", () -> {
            Intent next = shadowOf(login).getNextStartedActivity();
            if (next != null && next.getData() != null && "bankid".equals(next.getData().getScheme())) {
                bankId[0] = next.getData();
            }
            return bankId[0] != null;
        });
        // The player approves in the BankID app and comes back to the login screen.
        controller.pause().stop();
        assertTrue(standIns().answerBankId(bankId[0].getQueryParameter("autostarttoken"), true));
        controller.restart().resume();
        waitFor("the BankID login", login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(state().isLoggedIn());
        assertEquals("1000101", state().getUserInfo().getUserId());
    }

    @Test
    public void removeKeyDeletesTheSelectedDigits() throws Exception {
        LoginActivity login = openLogin(startMain());
        ((ViewPager) login.findViewById(R.id.login_pager)).setCurrentItem(1);
        idle();
        waitFor("the keypad's digits", () -> !text(login, R.id.bt_1).isEmpty());
        // Worked example: after "19900315" is typed, selecting 0 to 4 covers "1990"; the remove
        // key deletes that whole selection, leaving "0315", not just one digit from the end.
        keypad(login, "19900315");
        // The player selects the first four digits and taps the keypad's remove key.
        ((EditText) login.findViewById(R.id.bank_id)).setSelection(0, 4);
        login.findViewById(R.id.ib_remove).performClick();
        idle();
        assertEquals("0315", text(login, R.id.bank_id));
    }

    @Test
    public void passwordLoginTakesTheConfiguredV2() throws Exception {
        LoginActivity login = openLogin(startMain());
        // The first read is taken before the submit; the read after the login must hold the V2
        // token and login paths and lack the V1 login path.
        paths(standIns().authServer());
        submit(login, "anna", "Anna-2024!");
        waitFor("the login to finish", login::isFinishing);
        List<String> auth = paths(standIns().authServer());
        assertTrue(auth.toString(), auth.contains("/auth/v2/getTokenBySiteId/85"));
        assertTrue(auth.toString(), auth.contains("/auth/v2/login"));
        assertFalse(auth.toString(), auth.contains("/auth/v1/api/login"));
    }
}
