/*
 * Exercises the maintenance screen driven by MainViewModel.showUnderMaintenance from three
 * sources. These are a WebView load error on the site's host, the CMS config's
 * ShowUnderMaintenanceScreen flag, and a site that serves no config. SiteTap.cmsConfig rewrites or
 * withholds the config page only while the tap is open, so each test starts the activity inside
 * the try block. Where a test checks recovery, it either counts the config requests the retry
 * makes or clicks retry after the tap has closed.
 */
package com.alnonor.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.viewmodel.MainViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.SiteTap;

/** J4: the maintenance screen on a load error of the site's host, on the CMS flag or with no config at all; its retry. */
@RunWith(StandInTestRunner.class)
public class MaintenanceTest {



    /**
     * The same value as WebViewClient.ERROR_HOST_LOOKUP, passed to the int-code form of
     * onReceivedError.
     */
    private static final int ERROR_HOST_LOOKUP = -2;

    @Test
    public void aConnectionErrorOnTheSiteShowsMaintenanceAndRetryRecovers() {
        MainActivity activity = Shell.start(null).get();
        MainViewModel viewModel = Shell.viewModel(activity);
        String home = StandInTestRunner.standIns().siteUrl();
        Shell.pageLoaded(activity, home);
        Shell.idleUntil("the splash to go", () -> !viewModel.showSplashScreen.get());
        WebView webView = Shell.webView(activity);

        // The failing URL is on another host, so the error must leave maintenance off.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, ERROR_HOST_LOOKUP, "offline", "https://elsewhere.example/page");
        assertFalse("an error on another host is not ours", viewModel.showUnderMaintenance.get());

        // An error on a URL of the site's own host turns maintenance on once the main looper runs.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, ERROR_HOST_LOOKUP, "host lookup", home + "/live-betting");
        Shell.idleFor(200);
        assertTrue(viewModel.showUnderMaintenance.get());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.maintenance_retry).getVisibility());

        try (SiteTap site = SiteTap.open(StandInTestRunner.standIns())) {
            // Retry fetches the config again, seen once at /mobile-app/cms-config, then hides
            // maintenance and reloads the homepage.
            activity.findViewById(R.id.maintenance_retry).performClick();
            Shell.idleUntil("maintenance to go after retry", () -> !viewModel.showUnderMaintenance.get());
            assertEquals(1, site.count("/mobile-app/cms-config"));
            assertEquals(home, Shell.web(activity).getLastLoadedUrl());
        }
    }

    @Test
    public void theCmsFlagShowsMaintenance() {
        try (SiteTap site = SiteTap.open(StandInTestRunner.standIns())
                .cmsConfig(page -> page.replace("\"ShowUnderMaintenanceScreen\": false", "\"ShowUnderMaintenanceScreen\": true"))) {
            MainActivity activity = Shell.start(null).get();
            Shell.idleUntil("maintenance", () -> Shell.viewModel(activity).showUnderMaintenance.get());
            // A page load after the flag is set must not clear maintenance; the 300 ms idle gives
            // it the chance to.
            Shell.pageLoaded(activity, StandInTestRunner.standIns().siteUrl());
            Shell.idleFor(300);
            assertTrue(Shell.viewModel(activity).showUnderMaintenance.get());
        }
    }

    @Test
    public void withNoConfigAtAllMaintenanceShowsOverTheSplashAndRetryLoadsIt() {
        MainActivity activity;
        // cmsConfig(null) makes the site serve no config while the tap is open.
        try (SiteTap site = SiteTap.open(StandInTestRunner.standIns()).cmsConfig(null)) {
            activity = Shell.start(null).get();
            Shell.pageLoaded(activity, StandInTestRunner.standIns().siteUrl());
            MainViewModel viewModel = Shell.viewModel(activity);
            Shell.idleUntil("maintenance", () -> viewModel.showUnderMaintenance.get());
            // The splash stays up while maintenance shows. Maintenance is a later child of the
            // root, so it is drawn on top.
            assertTrue(viewModel.showSplashScreen.get());
            View maintenance = (View) activity.findViewById(R.id.maintenance_retry).getParent();
            ViewGroup root = activity.findViewById(R.id.cl_activity_main);
            assertEquals(View.VISIBLE, maintenance.getVisibility());
            // With no translations downloaded, the buttons show the texts bundled in the app.
            assertEquals("bundled texts stand in for the translations", "Try again",
                    ((Button) activity.findViewById(R.id.maintenance_retry)).getText().toString());
            assertEquals("Log in", ((Button) activity.findViewById(R.id.toolbar_login)).getText().toString());
            assertTrue("maintenance is drawn above the splash",
                    root.indexOfChild(maintenance) > root.indexOfChild(activity.findViewById(R.id.main_splash)));
        }
        MainViewModel viewModel = Shell.viewModel(activity);
        // The tap is closed by now, so retry reaches the normal config: maintenance goes away
        // first, then the splash.
        activity.findViewById(R.id.maintenance_retry).performClick();
        Shell.idleUntil("the config after retry", () -> !viewModel.showUnderMaintenance.get());
        Shell.idleUntil("the splash to go", () -> !viewModel.showSplashScreen.get());
    }
}
