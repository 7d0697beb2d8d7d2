package com.alnonor.android.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.view.geolocation.FindingYourLocationActivity;
import com.alnonor.android.view.geolocation.LocationBlockActivity;
import com.alnonor.android.view.geolocation.LocationErrorActivity;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.RulesInformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * J31: the geolocation screens. FindingYourLocation routes the check's events, LocationBlock holds
 * the player while location is off or not permitted, and LocationAvailabilityService opens it
 * when location goes off.
 */
@RunWith(StandInTestRunner.class)
public class GeolocationScreensTest {

    @Before
    public void setUp() throws Exception {
        GeoTests.newProcess();
    }

    /** Location off: the check reports it, the block screen opens, its button opens the location settings, and it closes once location is on. */
    @Test
    public void locationOffOpensLocationBlockWithItsSettingsButton() throws Exception {
        GeoTests.device(true, false);
        FindingYourLocationActivity finding = Robolectric.buildActivity(FindingYourLocationActivity.class).setup().get();
        GeoTests.velveTecService(finding).startGeoLocationSequence(finding, false, "SessionStart");

        Intent block = GeoTests.started(LocationBlockActivity.class);
        assertNotNull("LOCATION_DISABLED opens the block screen", block);
        ActivityController<LocationBlockActivity> controller = Robolectric.buildActivity(LocationBlockActivity.class, block).setup();
        controller.get().findViewById(R.id.btn_goto_settings).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());

        GeoTests.device(true, true);
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    /** No permission: started from the main screen, NO_PERMISSIONS opens the block screen; its button opens the app's settings, and on return it asks for the permission and closes once granted. */
    @Test
    public void noPermissionOpensLocationBlockAndAsksForIt() throws Exception {
        GeoTests.device(false, true);
        ClientMainActivity main = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        GeoTests.velveTecService(main).startGeoLocationSequence(main, true, "SessionStart");

        Intent block = GeoTests.started(LocationBlockActivity.class);
        assertNotNull("NO_PERMISSIONS opens the block screen", block);
        // The site's texts have arrived (the screen reads them as it opens).
        assertTrue(GeoTests.await(() -> !main.getTranslationService().getString("geoBlockScreen_commonErrorTitle").equals("geoBlockScreen_commonErrorTitle")));
        ActivityController<LocationBlockActivity> controller = Robolectric.buildActivity(LocationBlockActivity.class, block).setup();
        LocationBlockActivity screen = controller.get();
        assertEquals("Turn on location services to continue.", ((TextView) screen.findViewById(R.id.tv_description)).getText().toString());
        screen.findViewById(R.id.btn_goto_settings).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.intent.getDataString());

        // Back from the settings without the permission: the screen asks for it.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(screen.isFinishing());

        // The player grants it (the system's answer to the request).
        GeoTests.device(true, true);
        Fragment asker = screen.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        asker.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.isFinishing());
    }

    /** LocationError's retry: on resume it runs the check again (location required), and the engine's refusal replaces the rules shown. */
    @Test
    public void locationErrorRetriesTheCheckOnResume() throws Exception {
        GeoTests.requireLocation();
        GeoTests.device(true, true);
        RulesInformation rule = new RulesInformation();
        rule.setEnglishMessage("You must be in Portugal to play.");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationErrorActivity.class);
        intent.putParcelableArrayListExtra(LocationErrorActivity.KEY_ERRORS, new ArrayList<>(Collections.singletonList(rule)));
        ActivityController<LocationErrorActivity> controller = Robolectric.buildActivity(LocationErrorActivity.class, intent).create();
        TextView description = controller.get().findViewById(R.id.tv_description);
        assertEquals("You must be in Portugal to play.\n", description.getText().toString());
        GeoTests.velveTecService(controller.get()).setUserId(GeoTests.userId("anna"));

        controller.start().resume();
        assertTrue(GeoTests.await(() -> {
            GeoTests.gpsFix();
            return description.getText().toString().equals("license_missing\n");
        }));
    }

    /** Monitoring: back in the foreground with location required, the app watches location and opens the block screen when it goes off. */
    @Test
    public void returningToTheAppMonitorsLocation() throws Exception {
        GeoTests.device(true, true);
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        ActivityController<ClientMainActivity> main = Robolectric.buildActivity(ClientMainActivity.class).setup();
        // Let the start-up (config download, homepage) settle before the settings are switched.
        GeoTests.idle(30);
        GeoTests.requireLocation();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        main.pause().resume();
        ShadowLooper.idleMainLooper();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            assertFalse("location on and permitted: no block", next.getComponent().getClassName().equals(LocationBlockActivity.class.getName()));
        }

        GeoTests.device(true, false);
        Intent block = GeoTests.started(LocationBlockActivity.class);
        assertNotNull(block);
        assertTrue((block.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
