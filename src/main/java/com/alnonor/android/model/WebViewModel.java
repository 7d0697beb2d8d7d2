/*
 * Decides what happens to a URL or CMS endpoint that a PlatformWebView should open. Mail, phone
 * and Play Store links are handed to other apps through intents. Strings that java.net.URL can
 * parse are loaded into the view when the internet is available, and anything else is logged and
 * dropped. Endpoints with an empty href run their JavaScript action in the page. Other endpoints
 * are resolved against the base URL and passed through AppConfigModel.getInitialUrl before
 * reaching handleNewUrl. The class also inspects the view's current URL to recognise casino and
 * maintenance pages.
 */
package com.alnonor.android.model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.alnonor.android.MainApplication;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.view.tools.PlatformWebView;

import java.net.MalformedURLException;
import java.net.URL;

public class WebViewModel {

    private static final String ACTION_SEND_EMAIL = "mailto:";
    private static final String ACTION_MAKE_CALL = "tel:";

    private static final String URL_MAINTENANCE = "undermaintenance";

    /**
     * Substrings matched anywhere in the current URL by isCasinoPageOpened.
     */
    private static final String[] URL_CASINO_LIST = {"casino", "isoftbet", "cazino"};

    private static final String GOOGLE_PLAY_MARKET_PREFIX = "market://";

    private static final String GOOGLE_PLAY_MARKET_URL = "play.google.com/store";

    AppConfigModel appConfigModel;

    private State state;

    public WebViewModel(AppConfigModel appConfigModel, State state) {
        MainApplication.getComponent().inject(this);
        this.appConfigModel = appConfigModel;
        this.state = state;
    }

    public void handleNewUrl(Activity activity, PlatformWebView webView, String urlString) {

        // urlString must not be null, since the checks below call methods on it.
        if (isEmptyOrNotValidRequest(urlString)) {
            return;
        }

        // External actions are routed before URL parsing, so these links never reach the web view.
        if (isMailToAction(urlString)) {
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(urlString)));
            return;
        } else if (isCallToAction(urlString)) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(urlString)));
            return;
        } else if (isPlayMarketOpened(urlString)) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(urlString));
            activity.startActivity(i);
            return;
        }

        URL url;
        try {
            // Parsing only validates the string; the original string, not this URL object, is what
            // gets loaded.
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            Log.d(getClass().getSimpleName(), "Invalid request: " + e.getMessage());
            return;
        }

        Log.d(getClass().getSimpleName(), "Loading url: " + url);
        Log.d(getClass().getSimpleName(), "Previous url: " + webView.getUrl());

        // When offline nothing is loaded and the view is only cleaned.
        if (state.isInternetAvailable().get()) {
            if (webView.getUrl() != null && urlString.contains("#")) {
                webView.cleanWebView();
                webView.postDelayed(() -> webView.loadUrl(urlString), 300);
            } else {
                // Any load still in progress is stopped before the new one starts.
                webView.stopLoading();
                webView.loadUrl(urlString);
            }
        } else {
            webView.cleanWebView();
        }
    }

    public void handleNewEndpoint(Activity activity, PlatformWebView webView, Endpoint endpoint) {
        if (endpoint.getHref().isEmpty()) {
            // An empty href marks the endpoint as a script, so its jsAction is wrapped in a
            // javascript: block and run in the current page.
            webView.loadUrl("javascript: {" + endpoint.getJsAction() + "}");
        } else {
            String endpointUrl = endpoint.getHref();
            if (endpoint.getHref().startsWith("/")) {
                endpointUrl = appConfigModel.getAppConfig().getBaseUrl() + endpoint.getHref();
            }
            appConfigModel.getInitialUrl(endpointUrl)
                    .subscribe((loadedUrlString) -> {
                        handleNewUrl(activity, webView, loadedUrlString);
                    });
        }
    }

    /**
     * Returns false for an unloaded or empty view. Otherwise it returns true when the current URL
     * contains the CMS casino href, if that href is non-empty, or any fixed casino keyword.
     */
    public boolean isCasinoPageOpened(PlatformWebView webView) {
        if (webView.getUrl() == null || webView.isWebViewEmpty()) {
            return false;
        }

        String casinoURL = appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration()
                .getCasino().getHref();
        if (!casinoURL.isEmpty() && webView.getUrl().contains(casinoURL)) {
            return true;
        }

        return stringContainsItemFromList(webView.getUrl(), URL_CASINO_LIST);
    }

    public boolean isPlayMarketOpened(String url) {
        return url.startsWith(GOOGLE_PLAY_MARKET_PREFIX) || url.contains(GOOGLE_PLAY_MARKET_URL);
    }


    /**
     * Case-sensitive prefix check; "MAILTO:" would not match.
     */
    public static boolean isMailToAction(String url) {
        return url.startsWith(ACTION_SEND_EMAIL);
    }

    public static boolean isCallToAction(String url) {
        return url.startsWith(ACTION_MAKE_CALL);
    }

    /**
     * Maintenance is detected only by the keyword appearing in the current URL.
     */
    public boolean isUnderMaintenance(PlatformWebView webView) {
        return webView.getUrl() != null && webView.getUrl().contains(URL_MAINTENANCE);
    }

    /**
     * The literal "-1.0" is treated like an empty string: no request at all.
     */
    private boolean isEmptyOrNotValidRequest(String url) {
        return url.isEmpty() || url.equals("-1.0");
    }

    /**
     * Plain substring test that stops at the first hit; a keyword inside a query string also
     * counts.
     */
    private boolean stringContainsItemFromList(String str, String[] list) {
        for (String item : list) {
            if (str.contains(item)) {
                return true;
            }
        }
        return false;
    }
}
