/*
 * Serves a landing configuration with separate pages for new and returning users, then checks
 * which page the main screen shows on each start and what the buttons do. Before each test, merge
 * lays LANDING over the CMS's LandingScreenConfiguration. The first start shows the new-user page
 * and a later start the returning-user page. title reads the page title from the main_fullscreen
 * container.
 */
package com.alnonor.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.view.authorization.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** J23: landing pages for new and returning users, and their buttons. */
@RunWith(StandInTestRunner.class)
public class J23LandingTest {

    /**
     * Both pages share page's buttons: a primary of type login and a secondary webaction with href
     * /registration.
     */
    private static final String LANDING = "{\"differentiateNewAndReturningUsers\":true,\"preferredType\":\"image\","
            + "\"newUserConfiguration\":{\"pages\":[" + page("Welcome to the game") + "]},"
            + "\"defaultUserConfiguration\":{\"pages\":[" + page("Welcome back") + "]}}";

    private static String page(String title) {
        return "{\"title\":\"" + title + "\",\"description\":\"Bets and casino\","
                + "\"primaryButtonConfiguration\":{\"text\":\"Log in\",\"buttonAction\":{\"type\":\"login\",\"href\":\"\"}},"
                + "\"secondaryButtonConfiguration\":{\"text\":\"Join now\",\"buttonAction\":{\"type\":\"webaction\",\"href\":\"/registration\"}}}";
    }

    @Before
    public void landingOn() {
        Screens.serveCms(cms -> {
            cms.getAsJsonObject("GlobalUIConfiguration").addProperty("ShowLandingScreen", true);
            // The landing keys replace same-named keys of the served config, and its other keys
            // stay.
            cms.add("LandingScreenConfiguration", merge(cms.getAsJsonObject("LandingScreenConfiguration"), LANDING));
        });
    }

    @After
    public void restore() {
        Screens.restore();
    }

    @Test
    public void newUserPageLogsInAndReturningUserPageOpensTheSitePath() {
        ClientMainActivity first = Screens.startMain();
        Screens.waitFor("the new user's page", () -> title(first).equals("Welcome to the game"));
        // A double tap opens the login screen once.
        first.findViewById(R.id.btn_primary).performClick();
        first.findViewById(R.id.btn_primary).performClick();
        // getNextStartedActivity consumes each intent it returns, so the null after the first
        // shows the second tap started nothing.
        Intent login = shadowOf(first).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(shadowOf(first).getNextStartedActivity());
        first.finish();

        ClientMainActivity again = Screens.startMain();
        Screens.waitFor("the returning user's page", () -> title(again).equals("Welcome back"));
        again.findViewById(R.id.btn_secondary).performClick();
        // The secondary webaction closes the landing screen and joins its href to the site URL,
        // giving siteUrl() + "/registration" in the main web view.
        Screens.waitFor("the landing screen to go", () -> again.findViewById(R.id.btn_secondary) == null);
        WebView webView = again.findViewById(R.id.main_webview);
        assertEquals(StandInTestRunner.standIns().siteUrl() + "/registration", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void landingForTheFirstOpenOnlyShowsOnTheFirstOpenAlone() {
        Screens.serveCms(cms -> {
            cms.getAsJsonObject("GlobalUIConfiguration").addProperty("ShowLandingScreen", true);
            cms.add("LandingScreenConfiguration", merge(cms.getAsJsonObject("LandingScreenConfiguration"),
                    LANDING.replaceFirst("\\{", "{\"displayLandingOnlyOnFirstOpenOfTheApp\":true,")));
        });
        ClientMainActivity first = Screens.startMain();
        Screens.waitFor("the new user's page", () -> title(first).equals("Welcome to the game"));
        first.finish();

        ClientMainActivity again = Screens.startMain();
        // Idles two seconds so a late page would have appeared; an empty title means no landing
        // page on the second start.
        Screens.idle(2000);
        assertEquals("", title(again));
    }

    @Test
    public void aNewUserLandingWithoutPagesStillLoadsTheConfigAndBottomMenu() {
        // An empty new-user pages array leaves the first start with no page to show, yet the
        // bottom menu must still become visible.
        Screens.serveCms(cms -> cms.add("LandingScreenConfiguration", merge(cms.getAsJsonObject("LandingScreenConfiguration"),
                "{\"newUserConfiguration\":{\"pages\":[]}}")));
        ClientMainActivity activity = Screens.startMain();
        Screens.waitFor("the bottom menu from the remote config", () -> activity.findViewById(R.id.main_bottom_menu).getVisibility() == View.VISIBLE);
    }

    private static String title(ClientMainActivity activity) {
        TextView title = activity.findViewById(R.id.main_fullscreen).findViewById(R.id.txt_title);
        // A missing title view reads as "", which the tests treat as no landing page.
        return title == null ? "" : title.getText().toString();
    }

    private static JsonObject merge(JsonObject base, String json) {
        // Deep-copies base so the passed config stays unchanged, and a null base starts empty;
        // each top-level key of json replaces the same key whole, with no deeper merge.
        JsonObject result = base == null ? new JsonObject() : base.deepCopy();
        new JsonParser().parse(json).getAsJsonObject().entrySet().forEach(e -> result.add(e.getKey(), e.getValue()));
        return result;
    }
}
