/*
 * Simulates a tapped notification by calling OneSignal.notificationOpened with its additional
 * data, then checks the intent the app starts and delivers it to the running activity. With a
 * deeplink in the data, the web view ends on that path. Without one, an intent is still started,
 * but with no pushMessage extra.
 */
package com.alnonor.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.view.MainActivity;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

/** J10: an opened push notification relaunches the app, which opens the notification's deep link. */
@RunWith(StandInTestRunner.class)
public class PushOpenedTest {



    @Test
    public void anOpenedNotificationRelaunchesTheAppOnItsDeepLink() throws Exception {
        String site = StandInTestRunner.standIns().siteUrl();
        ActivityController<ClientMainActivity> controller = Shell.start(null);
        MainActivity activity = controller.get();
        Shell.pageLoaded(activity, site);

        // The deeplink path becomes the relaunch target, and the intent must name
        // ClientMainActivity.
        OneSignal.notificationOpened(new JSONObject().put("deeplink", "/live-betting"));
        Intent relaunch = Shell.nextStarted();
        assertEquals(ClientMainActivity.class.getName(), relaunch.getComponent().getClassName());

        // The launcher activity is singleTask: the running instance receives the intent.
        controller.newIntent(relaunch);
        Shell.idleUntil("the pushed page", () -> (site + "/live-betting").equals(Shell.web(activity).getLastLoadedUrl()));

        OneSignal.notificationOpened(new JSONObject().put("campaign", "weekend"));
        assertNull(Shell.nextStarted().getStringExtra("pushMessage"));
    }
}
