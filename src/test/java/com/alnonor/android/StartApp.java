package com.alnonor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: `mvn -B test -Dtest=StartApp` hosts the app under Robolectric against the stand-in
 * servers, opens ClientMainActivity, plays the web view's part (the page started and finished
 * loading, which Robolectric's WebView never reports) and prints what the screen holds.
 */
@RunWith(StandInTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.main_webview);
        for (int i = 0; i < 100 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
            idle();
        }
        String url = shadowOf(webView).getLastLoadedUrl();
        // The app counts the first finish as the site's redirect and the next one as the page.
        for (int load = 0; load < 2 && url != null; load++) {
            shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
            shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        }
        for (int i = 0; i < 30; i++) {
            idle();
        }
        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("Web view URL: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("Visible views:");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Thread.sleep(100);
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && view.getResources() != null ? safeName(view) : "";
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
