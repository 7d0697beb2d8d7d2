/*
 * Feeds URLs to the web view's WebViewClient.shouldOverrideUrlLoading and
 * WebChromeClient.onCreateWindow, as the WebView would, and checks where each one ends up. Dial,
 * mail and store links must start another app's activity while the main web view keeps its URL.
 * Site URLs load in the main web view. Popups go through the popup helper, which takes the new
 * window's WebView from the transport the app fills in. The helper returns the Endpoint the app
 * hands to WebViewActivity.
 */
package com.alnonor.android.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.view.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** J7: links the page follows are routed: mail, phone and store links to other apps, site pages in the web view, popups to WebViewActivity. */
@RunWith(StandInTestRunner.class)
public class LinkRoutingTest {



    @Test
    public void mailPhoneAndStoreLinksLeaveTheAppAndSitePagesLoadInIt() {
        MainActivity activity = Shell.start(null).get();
        WebView webView = Shell.webView(activity);
        String site = StandInTestRunner.standIns().siteUrl();
        Shell.pageLoaded(activity, site);

        // A tel: link becomes an ACTION_DIAL intent whose data string is the same URI.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:+351210000000");
        Intent dial = Shell.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+351210000000", dial.getDataString());

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:help@client.example");
        assertEquals(Intent.ACTION_SENDTO, Shell.nextStarted().getAction());

        // A store link starts an ACTION_VIEW intent, and the main web view's last loaded URL stays
        // on the site.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://play.google.com/store/apps/details?id=other.app");
        Intent store = Shell.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(site, Shell.web(activity).getLastLoadedUrl());

        // A plain site path loads directly in the main web view.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, site + "/help");
        assertEquals(site + "/help", Shell.web(activity).getLastLoadedUrl());

        // A link with a fragment over a shown page loads after the view is cleared.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, site + "/help#contact");
        // The test waits instead of asserting at once, because this load happens on a later looper
        // task.
        Shell.idleUntil("the fragment link", () -> (site + "/help#contact").equals(Shell.web(activity).getLastLoadedUrl()));
    }

    @Test
    public void popupsOpenWebViewActivityWhichLoadsThePageOrRunsTheScript() {
        MainActivity activity = Shell.start(null).get();
        WebView webView = Shell.webView(activity);
        String site = StandInTestRunner.standIns().siteUrl();

        // A site URL opened as a popup is passed on as the Endpoint's href.
        assertEquals(site + "/help", popup(activity, webView, site + "/help").getHref());

        // A javascript: URL leaves the href empty and is kept whole as the Endpoint's jsAction.
        Endpoint script = popup(activity, webView, "javascript:openChat()");
        assertEquals("", script.getHref());
        assertEquals("javascript:openChat()", script.getJsAction());
        // WebViewActivity is built with that Endpoint to see how it runs the script: the loaded
        // URL wraps the jsAction in braces after a javascript: prefix.
        WebViewActivity popup = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra(WebViewActivity.EXTRA_ENDPOINT, script)).setup().get();
        assertEquals("javascript: {javascript:openChat()}",
                shadowOf((WebView) popup.findViewById(com.alnonor.android.R.id.webview_webview)).getLastLoadedUrl());
    }

    /** The WebView's part of window.open: a window is requested, and the new view is asked to load the URL. */
    private static Endpoint popup(MainActivity activity, WebView webView, String url) {
        // The message targets the main looper. The app puts its new WebView into the transport and
        // sends the message, which the idle loop then delivers.
        Message message = Message.obtain(new Handler(Looper.getMainLooper()));
        WebView.WebViewTransport transport = webView.new WebViewTransport();
        message.obj = transport;
        shadowOf(webView).getWebChromeClient().onCreateWindow(webView, false, true, message);
        // The transport's WebView is set only once the app has handled onCreateWindow, so the URL
        // is routed through that window's client after this wait.
        Shell.idleUntil("the popup's view", () -> transport.getWebView() != null);
        WebView window = transport.getWebView();
        shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, url);
        Intent open = Shell.nextStarted();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        return (Endpoint) open.getSerializableExtra(WebViewActivity.EXTRA_ENDPOINT);
    }
}
