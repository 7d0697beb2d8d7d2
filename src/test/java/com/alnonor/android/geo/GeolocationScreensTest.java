package com.alnonor.android.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.services.LocationAvailabilityService;
import com.alnonor.android.view.geolocation.FindingYourLocationActivity;
import com.alnonor.android.view.geolocation.LocationBlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * J31: the geolocation screens. FindingYourLocation routes the check's events, LocationBlock holds
 * the player while location is off or not permitted, and LocationAvailabilityService opens it
 * when location goes off.
 */
@RunWith(StandInTestRunner.class)
public class GeolocationScreensTest {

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
        ActivityController<LocationBlockActivity> controller = Robolectric.buildActivity(LocationBlockActivity.class, block).setup();
        LocationBlockActivity screen = controller.get();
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

    /** Monitoring: when location goes off, the app opens the block screen, once. */
    @Test
    public void monitoringOpensLocationBlockWhenLocationGoesOff() throws Exception {
        GeoTests.device(true, true);
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        LocationAvailabilityService monitor = (LocationAvailabilityService)
                GeoTests.field(MainApplication.class, "locationAvailabilityService").get(app);
        monitor.startMonitoring();
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        GeoTests.device(true, false);
        Intent block = GeoTests.started(LocationBlockActivity.class);
        assertNotNull(block);
        assertTrue((block.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        monitor.stopMonitoring();
    }
}
