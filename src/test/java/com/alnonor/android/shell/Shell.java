package com.alnonor.android.shell;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.api.JavaScriptApi;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.view.tools.PlatformWebView;
import com.alnonor.android.viewmodel.MainViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Shared steps of the shell tests: start the main screen, wait, and play the page's and WebView's part. */
final class Shell {

    private Shell() {
    }

    /** Opens the client's main activity as the launcher would (or with the given intent) and waits for its first load. */
    static ActivityController<ClientMainActivity> start(Intent intent) {
        ActivityController<ClientMainActivity> controller = intent == null
                ? Robolectric.buildActivity(ClientMainActivity.class)
                : Robolectric.buildActivity(ClientMainActivity.class, intent);
        controller.setup();
        idleUntil("the first page load", () -> web(controller.get()).getLastLoadedUrl() != null);
        return controller;
    }

    /** Runs the main looper (with its clock) and lets the io threads work until the condition holds. */
    static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending work run for a while without a condition (to see that something does NOT happen). */
    static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static PlatformWebView webView(MainActivity activity) {
        return activity.findViewById(R.id.main_webview);
    }

    static ShadowWebView web(MainActivity activity) {
        return shadowOf((WebView) webView(activity));
    }

    static MainViewModel viewModel(MainActivity activity) {
        return ViewModelProviders.of(activity).get(MainViewModel.class);
    }

    static JavaScriptApi bridge(MainActivity activity) {
        return (JavaScriptApi) web(activity).getJavascriptInterface("Android");
    }

    /**
     * The WebView's part of loading a page of the site: the first finish the app sees counts as a
     * redirect, so a page is started and finished twice, as a site that redirects to itself does.
     */
    static void pageLoaded(MainActivity activity, String url) {
        WebView webView = webView(activity);
        ShadowWebView shadow = shadowOf(webView);
        shadow.getWebViewClient().onPageStarted(webView, url, null);
        shadow.getWebViewClient().onPageFinished(webView, url);
        shadow.getWebViewClient().onPageStarted(webView, url, null);
        shadow.getWebViewClient().onPageFinished(webView, url);
    }

    /** The page's part: waits until the app evaluates a script containing the text, then answers it (JSON value). */
    static void answerScript(MainActivity activity, String scriptPart, String jsonResult) {
        ShadowWebView shadow = web(activity);
        idleUntil("a script with " + scriptPart, () -> shadow.getLastEvaluatedJavascript() != null
                && shadow.getLastEvaluatedJavascript().contains(scriptPart));
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue(jsonResult);
    }

    /**
     * The WebView keeps only the last script the app evaluated: this runs the action, then the main
     * looper one task at a time, and gives every script evaluated on the way.
     */
    static java.util.List<String> scriptsOf(MainActivity activity, Runnable action) {
        java.util.List<String> scripts = new java.util.ArrayList<>();
        ShadowWebView shadow = web(activity);
        String last = shadow.getLastEvaluatedJavascript();
        action.run();
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && !looper.isIdle(); i++) {
            looper.runOneTask();
            String script = shadow.getLastEvaluatedJavascript();
            if (script != null && !script.equals(last)) {
                scripts.add(script);
                last = script;
            }
        }
        return scripts;
    }

    /**
     * The player the logged-in tests use: eva has no jackpot waiting (a logged-in main screen
     * shows and marks any, which would take anna's from the jackpot tests), and gives zip and SSN.
     */
    static PageLogin loginEvaOnPage() throws IOException {
        return loginOnPage("eva", "Eva-2024!", "zip", "10001", "ssn", "6789");
    }

    /** Tokens the site's page holds after its player logged in on it. */
    static final class PageLogin {
        final String loginToken;
        final String jwtToken;

        PageLogin(String loginToken, String jwtToken) {
            this.loginToken = loginToken;
            this.jwtToken = jwtToken;
        }
    }

    /**
     * The page's part of a login: a platform login token from the login endpoint, then a site
     * session (JwtTokenLogin) whose JWT the page keeps in window.JWT_TOKEN.
     */
    static PageLogin loginOnPage(String loginName, String password, String... extraFields) throws IOException {
        OkHttpClient http = new OkHttpClient();
        String auth = StandInTestRunner.standIns().authUrl();
        JsonObject session = json(http, new Request.Builder().url(auth + "auth/v1/api/getTokenBySiteId/85").build()).getAsJsonObject();
        JsonObject credentials = new JsonObject();
        credentials.addProperty("username", loginName);
        credentials.addProperty("password", password);
        for (int i = 0; i + 1 < extraFields.length; i += 2) {
            credentials.addProperty(extraFields[i], extraFields[i + 1]);
        }
        JsonObject login = json(http, new Request.Builder().url(auth + "auth/v1/api/login")
                .header("Authorization", "Bearer " + session.get("token").getAsString())
                .post(RequestBody.create(MediaType.get("application/json"), credentials.toString())).build()).getAsJsonObject();
        String loginToken = login.get("token").getAsString();
        JsonArray userInfo = json(http, new Request.Builder()
                .url(StandInTestRunner.standIns().siteUrl() + "/methods/asyncwebmethods.ashx/JwtTokenLogin")
                .post(new FormBody.Builder().add("token", loginToken).build()).build()).getAsJsonArray();
        return new PageLogin(loginToken, userInfo.get(10).getAsString());
    }

    private static com.google.gson.JsonElement json(OkHttpClient http, Request request) throws IOException {
        try (Response response = http.newCall(request).execute()) {
            return new JsonParser().parse(response.body().string());
        }
    }

    static com.alnonor.android.entities.State state(MainActivity activity) {
        return ((com.alnonor.android.databinding.ActivityMainBinding) android.databinding.DataBindingUtil
                .findBinding(activity.findViewById(R.id.main_webview))).getAppState();
    }

    /** The page's part after its player logged in: Android.call register, then the two token scripts. */
    static void loginThroughPage(MainActivity activity, PageLogin login) {
        bridge(activity).call("{\"c\":\"register\"}");
        answerScript(activity, "PlatformJWTManager.getPlatformJWT()", jsString(login.loginToken));
        answerScript(activity, "window.JWT_TOKEN", jsString(login.jwtToken));
        idleUntil("the logged-in player", () -> state(activity).isLoggedIn());
    }

    /** The bottom menu's button with this title (waits until the menu is built). */
    static android.view.View bottomButton(MainActivity activity, String title) {
        android.widget.LinearLayout buttons = activity.findViewById(R.id.bottom_menu_buttons);
        idleUntil("the bottom menu", () -> buttons.getChildCount() > 0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Object item = buttons.getChildAt(i).getTag();
            if (item instanceof com.alnonor.android.entities.config.cms.BottomMenuItem
                    && title.equals(((com.alnonor.android.entities.config.cms.BottomMenuItem) item).getTitle())) {
                return buttons.getChildAt(i);
            }
        }
        throw new AssertionError("no bottom menu button " + title);
    }

    static Intent nextStarted() {
        idleUntil("an activity to start", () -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** JSON string literal, as evaluateJavascript hands a string result to the app. */
    static String jsString(String value) {
        return new com.google.gson.Gson().toJson(value);
    }
}
