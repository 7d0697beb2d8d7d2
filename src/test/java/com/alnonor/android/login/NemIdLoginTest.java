package com.alnonor.android.login;

import static com.alnonor.android.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.ClientMainApplication;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.model.login.LoginProvider;
import com.alnonor.android.model.login.NemIdLoginProvider;
import com.alnonor.android.view.authorization.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J18: NemID login, for a client that registers the NemID provider. */
@RunWith(StandInTestRunner.class)
@Config(application = NemIdLoginTest.NemIdClientApplication.class)
public class NemIdLoginTest {

    /** A client that offers NemID beside the password login, as a client registers it. */
    public static class NemIdClientApplication extends ClientMainApplication {
        @Override
        protected List<LoginProvider> initializeLoginProviders() {
            List<LoginProvider> providers = super.initializeLoginProviders();
            providers.add(new NemIdLoginProvider(this));
            return providers;
        }
    }

    /** Opens the login screen on its NemID tab and waits for the NemID page to be loaded. */
    private static WebView nemIdPage(ActivityController<ClientMainActivity> main) throws Exception {
        LoginActivity login = openLogin(main);
        ((ViewPager) login.findViewById(R.id.login_pager)).setCurrentItem(1);
        WebView page = login.findViewById(R.id.nemid_jsWebView);
        waitFor("the NemID page", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        return page;
    }

    /** Plays the NemID page: answers through the app's JavaScript interface, on a WebView thread. */
    private static void pageAnswers(WebView page, String response) throws Exception {
        Object jsi = shadowOf(page).getJavascriptInterface("NemIDActivityJSI");
        Method getResponse = jsi.getClass().getMethod("getResponse", String.class);
        getResponse.setAccessible(true);
        Thread webThread = new Thread(() -> {
            try {
                getResponse.invoke(jsi, Base64.getEncoder().encodeToString(response.getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        webThread.start();
        webThread.join();
    }

    @Test
    public void logsInWithNemId() throws Exception {
        ActivityController<ClientMainActivity> main = startMain();

        // The player cancels inside the NemID page: the login screen closes, nobody is logged in.
        WebView page = nemIdPage(main);
        LoginActivity login = (LoginActivity) page.getContext();
        pageAnswers(page, "CAN002");
        waitFor("the login screen to close", login::isFinishing);
        assertNotEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(state().isLoggedIn());
        main.resume();

        page = nemIdPage(main);
        LoginActivity second = (LoginActivity) page.getContext();
        // The page hands the NemID client its parameters; the challenge is among them.
        Matcher params = Pattern.compile("postMessage.content = '([^']*)'").matcher(shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertTrue(params.find());
        Matcher challenge = Pattern.compile("challenge=([0-9a-f]+)").matcher(new JSONObject(params.group(1)).getString("SIGN_PROPERTIES"));
        assertTrue(challenge.find());
        paths(standIns().siteServer());
        pageAnswers(page, "<openoces:signature challenge=\"" + challenge.group(1) + "\" pid=\"9208-2002-2-100101\"/>");
        waitFor("the NemID login", second::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        assertTrue(state().isLoggedIn());
        assertEquals("1000101", state().getUserInfo().getUserId());
        assertTrue(paths(standIns().siteServer()).contains("/pagemethods.aspx/DanishNemIdLogin"));
    }
}
