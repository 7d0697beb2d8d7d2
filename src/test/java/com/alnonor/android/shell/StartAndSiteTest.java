package com.alnonor.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.MainApplication;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.viewmodel.MainViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;

/** J1 start and J2 site: the app builds its graph, opens the main screen, loads the homepage and drops the splash. */
@RunWith(StandInTestRunner.class)
public class StartAndSiteTest {



    @Test
    public void startsLoadsTheHomepageAndHidesTheSplashOnceTheSiteHasLoaded() {
        assertNotNull(MainApplication.getComponent());
        MainActivity activity = Shell.start(null).get();
        assertTrue(activity instanceof ClientMainActivity);
        String home = StandInTestRunner.standIns().siteUrl();
        assertEquals(home, Shell.web(activity).getLastLoadedUrl());
        assertNotNull(Shell.bridge(activity));

        MainViewModel viewModel = Shell.viewModel(activity);
        Shell.idleFor(1500);
        assertTrue("config and login alone keep the splash", viewModel.showSplashScreen.get());

        // The first finish counts as a redirect: the splash stays up until the page finishes again.
        android.webkit.WebView webView = Shell.webView(activity);
        org.robolectric.Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, home);
        Shell.idleFor(300);
        assertTrue(viewModel.showSplashScreen.get());

        org.robolectric.Shadows.shadowOf(webView).getWebViewClient().onPageStarted(webView, home, null);
        org.robolectric.Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, home);
        Shell.idleUntil("the splash to go", () -> !viewModel.showSplashScreen.get());
        assertFalse(viewModel.showUnderMaintenance.get());
    }
}
