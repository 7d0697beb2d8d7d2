/*
 * Starts the shell, waits until the dynamic shortcuts carry translated labels, then checks that
 * exactly four are published, that the football one targets ClientMainActivity, and that launching
 * with its intent loads that path on the site. byPath finds a shortcut by matching its id to the
 * path.
 */
package com.alnonor.android.shell;

import static org.junit.Assert.assertEquals;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;


/** J9: the client's app shortcuts are published with translated labels, and one opens its path. */
@RunWith(StandInTestRunner.class)
public class ShortcutsTest {



    @Test
    public void theClientsShortcutsArePublishedAndOneOpensItsPath() {
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        Shell.start(null);
        // The shortcuts are polled until the "/live-betting" one reads "Live", so every later
        // assertion runs against translated labels.
        Shell.idleUntil("translated shortcut labels", () -> "Live".equals(String.valueOf(byPath(shortcuts, "/live-betting").getShortLabel())));

        assertEquals(4, shortcuts.getDynamicShortcuts().size());
        ShortcutInfo football = byPath(shortcuts, "/apostas-desportivas/futebol");
        assertEquals("Football", String.valueOf(football.getShortLabel()));
        assertEquals(ClientMainActivity.class.getName(), football.getIntent().getComponent().getClassName());

        // A second start with the shortcut's intent checks that the path is appended to the site
        // URL, e.g. siteUrl + "/apostas-desportivas/futebol".
        MainActivity opened = Shell.start(football.getIntent()).get();
        assertEquals(StandInTestRunner.standIns().siteUrl() + "/apostas-desportivas/futebol", Shell.web(opened).getLastLoadedUrl());
    }

    /** Each shortcut's id is its path. */
    private static ShortcutInfo byPath(ShortcutManager shortcuts, String path) {
        for (ShortcutInfo shortcut : shortcuts.getDynamicShortcuts()) {
            if (shortcut.getId().equals(path)) {
                return shortcut;
            }
        }
        // A missing id fails with the path named, instead of returning null and failing later with
        // a NullPointerException.
        throw new AssertionError("no shortcut " + path);
    }
}
