package com.alnonor.android.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.view.View;
import android.widget.TextView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.entities.State;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.authorization.LoginActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import standin.StandIns;
import java.util.concurrent.Callable;

/** Shared steps of the login job tests: start the app, open the login screen, wait, type. */
final class LoginTestSupport {

    private LoginTestSupport() {
    }

    /** Idles the main looper until the condition holds (Rx work runs on io threads). */
    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper's due work, moving its clock on by one frame (data binding rebinds on frames). */
    static void idle() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** Starts the client's main activity and waits until it has loaded the site and its CMS config. */
    static ActivityController<ClientMainActivity> startMain() throws Exception {
        ActivityController<ClientMainActivity> main = Robolectric.buildActivity(ClientMainActivity.class).setup();
        waitFor("the CMS config", () -> state().getCmsConfig() != null
                && state().getCmsConfig().getPlatformFeaturesConfiguration() != null);
        return main;
    }

    /** The activity the given one started last (for a result or not), built and resumed. */
    static <T extends Activity> ActivityController<T> startedActivity(Activity from, Class<T> type) throws Exception {
        Intent[] intent = new Intent[1];
        waitFor(type.getSimpleName() + " to be started", () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                intent[0] = shadowOf(from).getNextStartedActivity();
                return true;
            }
            if (next != null) {
                shadowOf(from).getNextStartedActivity();
            }
            return false;
        });
        return Robolectric.buildActivity(type, intent[0]).setup();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean visible(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** Opens the login screen from the main toolbar's login button, as a player would. */
    static LoginActivity openLogin(ActivityController<? extends Activity> main) throws Exception {
        main.get().findViewById(R.id.toolbar_login).performClick();
        LoginActivity login = startedActivity(main.get(), LoginActivity.class).get();
        // The main screen is covered now (its polling of the user info stops until it returns).
        main.pause();
        waitFor("the login form", () -> login.findViewById(R.id.password_login) != null);
        // A few frames pass before the player touches it (the form binds its switches on a frame).
        for (int i = 0; i < 5; i++) {
            idle();
        }
        return login;
    }

    /** Logs in through the login form opened from the main screen and hands its result back to the main screen. */
    static void logIn(ActivityController<? extends Activity> main, String username, String password, boolean rememberMe) throws Exception {
        LoginActivity login = openLogin(main);
        ((android.widget.CompoundButton) login.findViewById(R.id.password_remember_switch)).setChecked(rememberMe);
        submit(login, username, password);
        waitFor("the login to finish", login::isFinishing);
        assertTrue(state().isLoggedIn());
        shadowOf(main.get()).receiveResult(new Intent(main.get(), LoginActivity.class), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        main.resume();
        idle();
    }

    /** Types the credentials into the password form and taps login. */
    static void submit(LoginActivity login, String username, String password) {
        type(login, R.id.password_username, username);
        type(login, R.id.password_password, password);
        assertTrue("login button enabled", login.findViewById(R.id.password_login).isEnabled());
        login.findViewById(R.id.password_login).performClick();
    }

    /** The paths of the requests a stand-in server got since the last call (drains its queue). */
    static List<String> paths(MockWebServer server) throws InterruptedException {
        List<String> paths = new ArrayList<>();
        RecordedRequest request;
        while ((request = server.takeRequest(0, TimeUnit.MILLISECONDS)) != null) {
            String path = request.getPath();
            paths.add(path.contains("?") ? path.substring(0, path.indexOf('?')) : path);
        }
        return paths;
    }

    static StandIns standIns() {
        return StandInTestRunner.standIns();
    }

    static String translation(Activity screen, String key) {
        return ((BaseActivity) screen).getTranslationService().getString(key);
    }

    /** Taps the digits of a code on a screen's keypad ('-' on its +/- key). */
    static void keypad(Activity screen, String code) {
        int[] buttons = {R.id.bt_0, R.id.bt_1, R.id.bt_2, R.id.bt_3, R.id.bt_4, R.id.bt_5, R.id.bt_6, R.id.bt_7, R.id.bt_8, R.id.bt_9};
        for (char digit : code.toCharArray()) {
            screen.findViewById(digit == '-' ? R.id.ib_plus_minus : buttons[digit - '0']).performClick();
            idle();
        }
    }

    /** Sets a rule of the auth stand-in's auth.json for this run (the stand-in lives outside the sandbox). */
    static void authRule(String name, long value) throws Exception {
        Field auth = StandIns.class.getDeclaredField("auth");
        auth.setAccessible(true);
        Object server = auth.get(standIns());
        Field rules = server.getClass().getDeclaredField("rules");
        rules.setAccessible(true);
        Object json = rules.get(server);
        json.getClass().getMethod("addProperty", String.class, Number.class).invoke(json, name, value);
    }

    /** The digit glyphs of the auth stand-in's captcha (3x5 cells, row by row), as a player reads them. */
    private static final String[] GLYPHS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001010010010", "111101111101111", "111101111001111"};

    /** Reads the captcha digits off the picture the login form shows (dark cells of 6x6 pixels, a digit per 24 pixels). */
    static String readCaptcha(Activity login, int length) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) login.findViewById(R.id.password_captcha_image)).getDrawable()).getBitmap();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;
            for (int x = 6 + 24 * i; x < 6 + 24 * i + 21; x++) {
                for (int y = 0; y < bitmap.getHeight(); y++) {
                    if (Color.red(bitmap.getPixel(x, y)) < 100) {
                        minX = Math.min(minX, x);
                        minY = Math.min(minY, y);
                    }
                }
            }
            StringBuilder bits = new StringBuilder();
            for (int cell = 0; cell < 15; cell++) {
                int x = minX + (cell % 3) * 6 + 3;
                int y = minY + (cell / 3) * 6 + 3;
                bits.append(x < bitmap.getWidth() && y < bitmap.getHeight() && Color.red(bitmap.getPixel(x, y)) < 100 ? '1' : '0');
            }
            text.append(java.util.Arrays.asList(GLYPHS).indexOf(bits.toString()));
        }
        return text.toString();
    }

    /** The app's State (the injected singleton the application holds). */
    static State state() throws Exception {
        Field field = MainApplication.class.getDeclaredField("state");
        field.setAccessible(true);
        State state = (State) field.get(RuntimeEnvironment.getApplication());
        assertNotNull(state);
        return state;
    }
}
