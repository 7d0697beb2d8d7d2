package com.alnonor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.webkit.WebView;

import com.alnonor.android.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(StandInTestRunner.class)
public class AppStartTest {

    @Test
    public void startsAndLoadsTheHomepage() throws Exception {
        ClientMainApplication app = (ClientMainApplication) RuntimeEnvironment.getApplication();
        assertNotNull(MainApplication.getComponent());
        ActivityController<ClientMainActivity> controller = Robolectric.buildActivity(ClientMainActivity.class).setup();
        MainActivity activity = controller.get();
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        WebView webView = activity.findViewById(R.id.main_webview);
        assertEquals(StandInTestRunner.standIns().siteUrl(), org.robolectric.Shadows.shadowOf(webView).getLastLoadedUrl());
    }
}
