/*
 * Checks the header's session timer strip. With the CMS flag ShowSessionTimerStrip set, the strip
 * stays gone while logged out. After login it shows the elapsed session time and a server clock
 * advanced by the same number of seconds. The test makes the window visible, logs in, and moves
 * the main looper's clock on by 65 s before it reads both text views.
 */
package com.alnonor.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.services.StorageService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.DateFormat;
import java.time.Duration;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J26: the session timer strip in the header counts the time since login and shows the server clock. */
@RunWith(StandInTestRunner.class)
public class J26SessionTimerTest {

    @After
    public void restore() {
        Screens.restore();
    }

    @Test
    public void hiddenLoggedOutThenCountsTheSession() {
        Screens.serveCms(cms -> cms.getAsJsonObject("GlobalUIConfiguration").addProperty("ShowSessionTimerStrip", true));
        ClientMainActivity main = Screens.startMain();
        View strip = main.findViewById(R.id.session_timer);
        assertEquals(View.GONE, strip.getVisibility());
        // Robolectric leaves the window hidden; a chronometer only ticks in a shown window, as on a device.
        main.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);

        Screens.login(main, "anna", "Anna-2024!");
        Screens.waitFor("the strip", () -> strip.getVisibility() == View.VISIBLE);
        // Moves the looper clock on by 65 s. The login wait has already moved it a little, so the
        // timer may read somewhat more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));

        String timer = ((TextView) strip.findViewById(R.id.chronometer)).getText().toString();
        // The text must read, for example, "Logged in for 00:01:07". The hours must be 00.
        Matcher m = Pattern.compile("Logged in for 00:(\\d\\d):(\\d\\d)").matcher(timer);
        assertTrue(timer, m.matches());
        // For 00:01:07 this gives 1 * 60 + 7 = 67 seconds. The accepted range, 65 up to 89, leaves
        // room for the time the login wait took.
        long elapsedSeconds = Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2));
        assertTrue(timer, elapsedSeconds >= 65 && elapsedSeconds < 90);
        DateFormat serverClock = DateFormat.getTimeInstance();
        serverClock.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The stored server time plus the elapsed seconds in milliseconds (67 s adds 67000 ms),
        // formatted as a UTC time in the default style.
        assertEquals(serverClock.format(StorageService.getTimeOfServer(main) + elapsedSeconds * 1000),
                ((TextView) strip.findViewById(R.id.txt_date)).getText().toString());
    }
}
