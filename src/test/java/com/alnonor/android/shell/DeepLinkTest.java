/*
 * Checks which URL the main web view loads for each kind of deep link, reading the last loaded URL
 * from the WebView shadow. The first test starts with a site URL as intent data. It then sends
 * further intents to the same running activity through controller.newIntent: an app-scheme link, a
 * link to another host, and a pushMessage extra. The second test starts with both a data URL and a
 * shortcut_action extra, and records every script evaluated while the page finishes loading.
 */
package com.alnonor.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

/** J8: a deep link (intent data, app scheme, shortcut or push extra) opens its path, also on the running app. */
@RunWith(StandInTestRunner.class)
public class DeepLinkTest {



    @Test
    public void linksOpenTheirPathsAtStartAndOnTheRunningApp() {
        String site = StandInTestRunner.standIns().siteUrl();
        // Starting with a site URL as data makes that URL the first page loaded, instead of the
        // homepage.
        ActivityController<ClientMainActivity> controller =
                Shell.start(new Intent(Intent.ACTION_VIEW, Uri.parse(site + "/apostas-desportivas")));
        MainActivity activity = controller.get();
        assertEquals(site + "/apostas-desportivas", Shell.web(activity).getLastLoadedUrl());
        Shell.pageLoaded(activity, site + "/apostas-desportivas");

        // The url query parameter holds a path that is resolved against the site, so /live-betting
        // becomes site + "/live-betting".
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alnonor://web?url=/live-betting")));
        Shell.idleUntil("the app-scheme link", () -> (site + "/live-betting").equals(Shell.web(activity).getLastLoadedUrl()));

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example/promo")));
        // This only idles for a fixed time, because the check is that nothing new loads and the
        // last URL stays on the previous link.
        Shell.idleFor(300);
        assertEquals("a foreign link is dropped", site + "/live-betting", Shell.web(activity).getLastLoadedUrl());

        controller.newIntent(new Intent().putExtra("pushMessage", "/casino-online"));
        Shell.idleUntil("the push link", () -> (site + "/casino-online").equals(Shell.web(activity).getLastLoadedUrl()));

        // A restart of the site (retry) opens the running app's latest link, not its first one.
        activity.findViewById(com.alnonor.android.R.id.toolbar_logo).performClick();
        // The logo loads the homepage first, so the retry below is seen to load a URL other than
        // the current one.
        Shell.idleUntil("the homepage", () -> site.equals(Shell.web(activity).getLastLoadedUrl()));
        activity.findViewById(com.alnonor.android.R.id.maintenance_retry).performClick();
        Shell.idleUntil("the latest link again", () -> (site + "/casino-online").equals(Shell.web(activity).getLastLoadedUrl()));
    }

    @Test
    public void theShortcutExtraWinsAndAFragmentIsOpenedOnceThePageHasLoaded() {
        String site = StandInTestRunner.standIns().siteUrl();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(site + "/help"))
                .putExtra("shortcut_action", "/live-betting#today");
        MainActivity activity = Shell.start(intent).get();
        // The shortcut extra is loaded in place of the data URL, with its fragment kept in the
        // loaded URL.
        assertEquals(site + "/live-betting#today", Shell.web(activity).getLastLoadedUrl());

        // scriptsOf collects every script evaluated while the page-loaded callbacks run; the
        // shadow alone would keep only the last one.
        java.util.List<String> scripts = Shell.scriptsOf(activity, () -> Shell.pageLoaded(activity, site + "/live-betting"));
        // The fragment is applied by a script that sets the location to #today and reloads. The
        // failure message lists every script seen.
        assertTrue(scripts.toString(), scripts.stream().anyMatch(script -> script.contains("window.location.href=\"#today\";location.reload();")));
    }
}
