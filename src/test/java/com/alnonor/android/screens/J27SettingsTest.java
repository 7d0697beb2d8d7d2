/*
 * Walks from the main screen's toolbar to the user menu and on to SettingsActivity, building each
 * screen with Robolectric from the intent the previous one started. The test checks the version
 * label. It also checks the fingerprint switch: its row is hidden on a device without a reader
 * even though the CMS enables biometric login, it starts unchecked, and it keeps the value set
 * before the back button is pressed. A second SettingsActivity built from the same intent reads
 * the stored choice, so the setting outlives the first screen.
 */
package com.alnonor.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.view.SettingsActivity;
import com.alnonor.android.view.user.UserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** J27: the settings screen from the user menu: version, and the fingerprint login switch. */
@RunWith(StandInTestRunner.class)
public class J27SettingsTest {

    @After
    public void restore() {
        Screens.restore();
    }

    @Test
    public void showsTheVersionAndKeepsTheFingerprintChoice() {
        Screens.serveCms(cms -> cms.getAsJsonObject("PlatformFeaturesConfiguration").addProperty("isBiometricLoginEnabled", true));
        ClientMainActivity main = Screens.startMain();
        Screens.login(main, "anna", "Anna-2024!");
        main.findViewById(R.id.toolbar_usermenu).performClick();
        // Only the started intent matters here, and any request code of that start is ignored.
        UserActivity user = Robolectric.buildActivity(UserActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        user.findViewById(R.id.user_preferences).performClick();
        Intent opened = shadowOf(user).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        // The label shows the version name followed by the code in parentheses.
        assertEquals("2.0.0 (14)", ((TextView) settings.findViewById(R.id.settings_version_value)).getText().toString());
        // The CMS offers fingerprint login, but this device has no fingerprint reader: the row stays hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.settings_fingerprint).getVisibility());
        CompoundButton fingerprint = settings.findViewById(R.id.settings_fingerprint_switch);
        assertFalse(fingerprint.isChecked());
        // The row is hidden, so the test flips the switch directly instead of tapping it.
        fingerprint.setChecked(true);
        settings.findViewById(R.id.toolbar_back).performClick();
        assertTrue(settings.isFinishing());

        // Built from the same intent as the first screen, so a checked switch can only come from
        // what that screen stored.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        assertTrue(((CompoundButton) again.findViewById(R.id.settings_fingerprint_switch)).isChecked());
    }
}
