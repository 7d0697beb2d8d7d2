/*
 * Turns on the native loading screen in the served CMS config, starts the main screen, waits for
 * the start's autologin, then taps the toolbar logo and checks what the loading screen shows. When
 * the sports data API answers, a live event's teams, score and league appear, and the events
 * request is checked for its live filter. When that API fails with 503, the fallback group with
 * the CMS title shows instead. Frames are paused before each test and Screens.restore runs after
 * it.
 */
package com.alnonor.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.services.StorageService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.URLDecoder;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** J22: the native loading screen shows a live event from the sports data API, or the CMS fallback. */
@RunWith(StandInTestRunner.class)
public class J22NativeLoadingTest {

    @Before
    public void nativeLoadingOn() {
        Screens.pauseFrames();
        Screens.serveCms(cms -> cms.getAsJsonObject("GlobalUIConfiguration").addProperty("ShowNativeLoadingScreen", true));
    }

    @After
    public void restore() {
        Screens.restore();
    }

    @Test
    public void showsTheMostBetLiveEventOfTheFirstSport() throws Exception {
        ClientMainActivity activity = Screens.startMain();
        // The start's autologin ends first: its end takes the loading screen away.
        Screens.waitFor("the autologin", () -> StorageService.isAppOpenedSoFar(activity));
        activity.findViewById(R.id.toolbar_logo).performClick();

        Screens.waitFor("the live event", () -> {
            TextView home = activity.findViewById(R.id.txt_home_team);
            return home != null && "Benfica".contentEquals(home.getText());
        });
        assertEquals("Porto", ((TextView) activity.findViewById(R.id.txt_away_team)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.txt_result_home)).getText().toString());
        assertEquals("Primeira Liga", ((TextView) activity.findViewById(R.id.txt_league_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.grp_live_game).getVisibility());

        // Takes the last request the feed server received, whatever its path; the path assertion
        // confirms it is the events call, and its query parameter is URL-decoded before the
        // filters are searched.
        RecordedRequest events = lastEventsRequest();
        String query = URLDecoder.decode(events.getRequestUrl().queryParameter("query"), "UTF-8");
        assertTrue(events.getPath(), events.getPath().startsWith("/client/sportsdata/v2/events"));
        // The filter must ask for live events and list sport id 1 first in an or-group; what
        // follows the "or" is not checked.
        assertTrue(query, query.contains("(isLive eq true)") && query.contains("((sportId eq '1') or"));
    }

    @Test
    public void sportsDataFailureShowsTheCmsTexts() {
        // Set before the main screen starts, so the sports data calls made after the logo tap get
        // the 503.
        Screens.answer(StandInTestRunner.standIns().feedServer(), "/client/sportsdata/", new MockResponse().setResponseCode(503));
        ClientMainActivity activity = Screens.startMain();
        // The start's autologin ends first: its end takes the loading screen away.
        Screens.waitFor("the autologin", () -> StorageService.isAppOpenedSoFar(activity));
        activity.findViewById(R.id.toolbar_logo).performClick();

        Screens.waitFor("the fallback texts", () -> {
            View fallback = activity.findViewById(R.id.grp_no_live_event);
            return fallback != null && fallback.getVisibility() == View.VISIBLE;
        });
        assertEquals("Welcome", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        // With the fallback shown, the live-event group is GONE rather than just empty.
        assertEquals(View.GONE, activity.findViewById(R.id.grp_live_game).getVisibility());
    }

    /**
     * Takes requests with a zero timeout until takeRequest returns null, keeping the last one; the
     * result is null when the server recorded none, and each request read is consumed.
     */
    private static RecordedRequest lastEventsRequest() throws InterruptedException {
        RecordedRequest last = null;
        RecordedRequest next;
        while ((next = StandInTestRunner.standIns().feedServer().takeRequest(0, java.util.concurrent.TimeUnit.SECONDS)) != null) {
            last = next;
        }
        return last;
    }
}
