package com.alnonor.android.geo;

import static com.alnonor.android.services.velvetec.VelveTecEvent.Status.LOCATION_ERROR;
import static com.alnonor.android.services.velvetec.VelveTecEvent.Status.NO_PERMISSIONS;
import static com.alnonor.android.services.velvetec.VelveTecEvent.Status.SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.services.velvetec.VelveTecEvent;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.view.geolocation.FindingYourLocationActivity;
import com.alnonor.android.view.geolocation.LocationErrorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;


/**
 * J30: the geolocation check (VelveTecService → VelveTecHelper → VelveTecClient → engine →
 * CheckCustomerLocation), started the way the app starts it after a login.
 */
@RunWith(StandInTestRunner.class)
public class GeolocationCheckTest {

    @Before
    public void setUp() throws Exception {
        GeoTests.newProcess();
    }

    /** Location on and permitted: the check scans, asks the engine, which refuses (no licence), and the error screen shows why. */
    @Test
    public void fullCheckEndsOnLocationErrorShowingTheEngineRefusal() throws Exception {
        GeoTests.device(true, true);
        FindingYourLocationActivity finding = Robolectric.buildActivity(FindingYourLocationActivity.class).setup().get();
        VelveTecService service = GeoTests.velveTecService(finding);
        // As LoginModel does after a login, with the loading screen on.
        service.setVelveTecLoadingEnabled(true);
        service.setUserId(GeoTests.userId("anna"));
        service.startGeoLocationSequence(finding, true, "SessionStart");

        Intent[] error = new Intent[1];
        GeoTests.await(() -> {
            GeoTests.gpsFix();
            Intent next;
            while ((next = org.robolectric.Shadows.shadowOf(finding).getNextStartedActivity()) != null) {
                if (next.getComponent().getClassName().equals(LocationErrorActivity.class.getName())) {
                    error[0] = next;
                }
            }
            return error[0] != null;
        });
        assertNotNull("the finding screen opens the error screen", error[0]);
        LocationErrorActivity screen = Robolectric.buildActivity(LocationErrorActivity.class, error[0]).setup().get();
        assertEquals("license_missing\n", ((TextView) screen.findViewById(R.id.tv_description)).getText().toString());
    }

    /** From the engine's packet: the platform accepts the position, SUCCESS follows, and the recheck timer reruns the check at expDate. */
    @Test
    public void acceptedLocationGivesSuccessAndRechecksAtExpiry() throws Exception {
        GeoTests.device(false, true);
        FindingYourLocationActivity finding = Robolectric.buildActivity(FindingYourLocationActivity.class).setup().get();
        VelveTecService service = GeoTests.velveTecService(finding);
        List<VelveTecEvent.Status> events = new CopyOnWriteArrayList<>();
        service.getVelveTecObservable().subscribe(event -> events.add(event.getStatus()));
        // A first run gives the service its context; without permission it stops at NO_PERMISSIONS.
        service.startGeoLocationSequence(finding, false, "SessionStart");
        service.setLoggedInToken(GeoTests.loginToken("anna", "Anna-2024!"));

        // Behind the licence: the engine's packet as the client hands it to its listener. It
        // expires in 3 s, so the platform's expDate, and the recheck, fall then.
        service.onGeolocationAvailable(GeoTests.geoPacket(GeoTests.userId("anna"), 38.72, -9.14,
                System.currentTimeMillis() / 1000 + 3));

        assertTrue(GeoTests.await(() -> events.size() >= 3));
        assertEquals(java.util.Arrays.asList(NO_PERMISSIONS, SUCCESS, NO_PERMISSIONS), events);
    }

    /** customerStatus false: LOCATION_ERROR carries the platform's rules, and the error screen lists them. */
    @Test
    public void refusedLocationShowsTheRulesOnLocationError() throws Exception {
        FindingYourLocationActivity finding = Robolectric.buildActivity(FindingYourLocationActivity.class).setup().get();
        VelveTecService service = GeoTests.velveTecService(finding);
        service.setLoggedInToken(GeoTests.loginToken("anna", "Anna-2024!"));

        service.onGeolocationAvailable(GeoTests.geoPacket(GeoTests.userId("anna"), 48.85, 2.35,
                System.currentTimeMillis() / 1000 + 600));

        Intent error = GeoTests.started(LocationErrorActivity.class);
        assertNotNull(error);
        LocationErrorActivity screen = Robolectric.buildActivity(LocationErrorActivity.class, error).setup().get();
        assertEquals("You must be in Portugal to play.\nYou must be in Portugal to play.\n",
                ((TextView) screen.findViewById(R.id.tv_description)).getText().toString());
    }

    /** A rejected login token (-3) is renewed once; when renewal gives no token the check ends in LOCATION_ERROR instead of looping. */
    @Test
    public void tokenRenewalOnRejectedTokenStops() throws Exception {
        FindingYourLocationActivity finding = Robolectric.buildActivity(FindingYourLocationActivity.class).setup().get();
        VelveTecService service = GeoTests.velveTecService(finding);
        List<VelveTecEvent.Status> events = new CopyOnWriteArrayList<>();
        service.getVelveTecObservable().subscribe(event -> events.add(event.getStatus()));
        int before = GeoTests.geoVerifierRequests();
        service.setLoggedInToken("not-a-login-token");

        String packet = GeoTests.geoPacket(GeoTests.userId("anna"), 38.72, -9.14, System.currentTimeMillis() / 1000 + 600);
        service.onGeolocationAvailable(packet);

        assertTrue(GeoTests.await(() -> !events.isEmpty()));
        GeoTests.idle(10);
        assertEquals(java.util.Collections.singletonList(LOCATION_ERROR), events);
        assertEquals("one check with the rejected token, none after", 1, GeoTests.geoVerifierRequests() - before);
    }
}
