/*
 * Checks that the CMS config and translations fetched from the site are stored through
 * StorageService and drive the toolbar, maintenance and bottom menu texts. The second test relies
 * on its first start leaving a cached config. It then makes the site serve none, and a new
 * activity must still come up from the cache without the maintenance screen.
 */
package com.alnonor.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.entities.config.cms.BottomMenuItem;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.SiteTap;

/** J3: the CMS config and translations come from the site's pages, are cached and drive the main screen. */
@RunWith(StandInTestRunner.class)
public class RemoteConfigTest {



    @Test
    public void configAndTranslationsFromTheSiteDriveTheMainScreen() {
        // Nothing is cached at the start, so the config seen below must have come from the site.
        assertNull(StorageService.getCmsConfig(RuntimeEnvironment.getApplication()));
        MainActivity activity = Shell.start(null).get();
        Shell.idleUntil("the config and translations", () -> StorageService.getCmsConfig(RuntimeEnvironment.getApplication()) != null
                && Shell.state(activity).getTranslations() != null);
        assertEquals("Log in", ((Button) activity.findViewById(R.id.toolbar_login)).getText().toString());
        assertEquals("Join", ((Button) activity.findViewById(R.id.toolbar_join)).getText().toString());
        assertEquals("Try again", ((Button) activity.findViewById(R.id.maintenance_retry)).getText().toString());
        LinearLayout buttons = activity.findViewById(R.id.bottom_menu_buttons);
        Shell.idleUntil("the bottom menu", () -> buttons.getChildCount() > 0);
        // Each bottom menu button carries its BottomMenuItem as its view tag; the first button
        // holds the config's first item.
        assertEquals("Sports", ((BottomMenuItem) buttons.getChildAt(0).getTag()).getTitle());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_bottom_menu).getVisibility());
    }

    @Test
    public void theCachedConfigStandsInWhenTheSiteCannotServeIt() {
        Shell.start(null);
        Shell.idleUntil("a cached config", () -> StorageService.getCmsConfig(RuntimeEnvironment.getApplication()) != null);

        try (SiteTap site = SiteTap.open(StandInTestRunner.standIns()).cmsConfig(null)) {
            // This second activity starts while the site serves no config, so it can only read
            // what the first start stored.
            MainActivity second = Shell.start(null).get();
            Shell.pageLoaded(second, StandInTestRunner.standIns().siteUrl());
            Shell.idleUntil("the splash to go on the cached config", () -> !Shell.viewModel(second).showSplashScreen.get());
            assertFalse(Shell.viewModel(second).showUnderMaintenance.get());
            LinearLayout buttons = second.findViewById(R.id.bottom_menu_buttons);
            assertEquals("Sports", ((BottomMenuItem) buttons.getChildAt(0).getTag()).getTitle());
        }
    }
}
