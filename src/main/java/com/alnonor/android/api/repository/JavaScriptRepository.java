/*
 * Drives the page loaded in a PlatformWebView by running JavaScript snippets in it and, for some
 * calls, reading back a string result. Every public method builds a script and hands it to
 * evaluateJavaScript. That method wraps the script in try/catch, posts it to the main looper and
 * turns the returned JSON value into a Single<String>. Command methods subscribe and discard the
 * outcome, while query methods return the Single, some mapped through ResponseParser. setWebView
 * must be called before any method, and setTranslationService before any evaluation can fail,
 * since failure messages are looked up through it.
 */
package com.alnonor.android.api.repository;

import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonToken;

import com.google.gson.Gson;
import com.alnonor.android.api.entities.Language;
import com.alnonor.android.api.utils.ResponseParser;
import com.alnonor.android.entities.UserBalance;
import com.alnonor.android.entities.config.local.UserInfoMapper;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.tools.PlatformWebView;

import io.reactivex.Single;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

public class JavaScriptRepository {

    /**
     * While null, every evaluation fails at once with a RuntimeException.
     */
    private PlatformWebView webView;
    private TranslationService translationService;

    public void setTranslationService(TranslationService translationService) {
        this.translationService = translationService;
    }

    public void setWebView(PlatformWebView webView) {
        this.webView = webView;
    }

    public void toggleDrawer() {
        evaluateJavaScript("ToggleMainNavigation.toggle();").subscribe();
    }

    public void showDrawer() {
        evaluateJavaScript("ToggleMainNavigation.show();").subscribe();
    }

    public void hideDrawer() {
        evaluateJavaScript("ToggleMainNavigation.hide();").subscribe();
    }

    /**
     * Toggles: if the bet slip block is shown the right panel is left, otherwise the block is
     * shown.
     */
    public void showBetslip() {
        evaluateJavaScript("if (UniSlipBlock.isShown()) Application.getRightPanel().leave();" +
                "else UniSlipBlock.showBlock();").subscribe();
    }

    public void updateWebAfterLogout() {
        evaluateJavaScript("UserInfo.current = null;" +
                "if (IsAPIDefined()) { APIUser().logout(); }" +
                "executeEvents(UserInfo.onLogout);").subscribe();
    }

    public void updateWebAfterSessionTerminated() {
        evaluateJavaScript("UserInfo.updateBalance();").subscribe();
    }

    /**
     * oldUserInfo is cast to List without a check, and userInfoMapper.oddsStyle is used as an
     * index into it. One script carries, in order, the token if present, the user data, the odds
     * style, the login events and a scroll to the top.
     */
    public void updateWebAfterLogin(Object oldUserInfo, String loginToken,
                                    UserInfoMapper userInfoMapper) {
        Gson gson = new Gson();
        String jsonUserInfo = gson.toJson(oldUserInfo);
        List userInfo = (List) oldUserInfo;
        StringBuilder jsCode = new StringBuilder();

        if (loginToken != null)
            jsCode.append("PlatformJWTManager.setPlatformJWT(").append(toJsString(loginToken)).append(");");

        // The JSON is embedded as a quoted JavaScript string and re-parsed with JSON.parse, so
        // quotes inside values survive.
        jsCode.append("UserInfo.updateData(JSON.parse(").append(toJsString(jsonUserInfo)).append("));");

        // Apply the user's odds style globally on the web side
        if (userInfo.size() > userInfoMapper.oddsStyle &&
                userInfo.get(userInfoMapper.oddsStyle) != null) {
            // Numbers go in bare and anything else quoted: 2.0 yields Data.setOddStyleGlobal(2.0);
            // while decimal yields the quoted string.
            Object oddsStyle = userInfo.get(userInfoMapper.oddsStyle);
            String oddsStyleJs = oddsStyle instanceof Number
                    ? String.valueOf(oddsStyle)
                    : toJsString(String.valueOf(oddsStyle));
            jsCode.append("Data.setOddStyleGlobal(").append(oddsStyleJs).append(");");
        }

        jsCode.append("executeEvents(UserInfo.onLoginSucceed);")
                .append( "window.scrollTo(0, 0);");

        evaluateJavaScript(jsCode.toString()).subscribe();
    }

    /**
     * UserRepository calls this when native decryption throws; the script's string result is
     * parsed as balance JSON.
     */
    public Single<UserBalance> decryptUserBalance(String combinedData) {
        return evaluateJavaScript("CryptoHelper.decrypt(" + toJsString(combinedData) + ");")
                .map(ResponseParser::parseUserBalance);
    }

    public Single<String> getJwtToken() {
        return evaluateJavaScript("window.JWT_TOKEN");
    }

    public Single<String> getLoginToken() {
        return evaluateJavaScript("PlatformJWTManager.getPlatformJWT()");
    }

    /**
     * Stringified because only a string result succeeds.
     */
    public Single<List<Language>> getLanguages() {
        return evaluateJavaScript("JSON.stringify(languages);").map(ResponseParser::parseLanguages);
    }

    /**
     * The fixed key nativeAppCallback means a repeated injection replaces the callback instead of
     * adding a second one. The callback reports 0 while the yourbet mode is active, otherwise the
     * selection count, and also runs once after 1000 ms.
     */
    public void injectBetSlipListener() {
        evaluateJavaScript("if(typeof BetSlip !== 'undefined') {" +
                "    var betslipCallback = function () {" +
                "        if (BetSlip.CurrentMode.ID === \"yourbet\" && BetSlip.CurrentMode.Active) {" +
                "            Android.onBetslipBetCountChanged(0);" +
                "        } else {" +
                "            Android.onBetslipBetCountChanged(BetSlip.getSelectionsCount());" +
                "        }" +
                "    };" +
                "    BetSlip.betAdded['nativeAppCallback'] = betslipCallback;" +
                "    BetSlip.betRemoved['nativeAppCallback'] = betslipCallback;" +
                "    setTimeout(betslipCallback, 1000);" +
                "}").subscribe();
    }

    /**
     * The androidJackpotCallback property marks an existing subscription, so repeated calls
     * subscribe only once per page.
     */
    public void subscribeJackpotWinningListener() {
        evaluateJavaScript("if(sbMsgBus !== 'undefined') {" +
                "    if(!sbMsgBus.androidJackpotCallback) {" +
                "        sbMsgBus.androidJackpotCallback = function (data) {" +
                "            Android.onJackpotReceived(JSON.stringify(data));" +
                "        };" +
                "        sbMsgBus.subscribe('sb_jackpot_won', sbMsgBus.androidJackpotCallback);" +
                "    }" +
                "}").subscribe();
    }

    /**
     * The reload makes the page reload even when only the fragment changes, since that change
     * alone would not reload it.
     */
    public void openHash(String hash) {
        String js = "window.location.href=" + toJsString(hash) + ";";
        evaluateJavaScript(js + "location.reload();").subscribe();
    }

    /**
     * Loads the callbacks script only when postNativeCallback is undefined and jsRequire exists.
     */
    public void injectIosCallbacksFile() {
        evaluateJavaScript(
                "if (typeof postNativeCallback == 'undefined') {" +
                    "if (typeof jsRequire !== 'undefined') {" +
                        "jsRequire(\"/JSComponents/Utils/iOSCallbacks.js\");" +
                    "}" +
                "}").subscribe();
    }

    /**
     * Gson writes a String as a double-quoted literal with quotes and backslashes escaped, ready
     * to place in script text; null becomes the bare token null.
     */
    private static String toJsString(String value) {
        return new Gson().toJson(value);
    }

    /**
     * The null check runs at call time; the script itself runs only when the returned Single is
     * subscribed.
     */
    private Single<String> evaluateJavaScript(String jsCode) {
        if (webView == null)
            return Single.error(new RuntimeException("JavaScriptRepository is not initialized with WebView"));
        return Single.create(emitter -> {
            // The try/catch logs script errors to the console, so the evaluation then yields null
            // and the Single fails.
            String javaScript = "try {\n" + jsCode + "\n} catch (err) {\n" +
                    "console.log(err);\n" +
                    "}";
            // WebView must be used on the main thread, so evaluation is posted to the main looper
            // of the view's context.
            Handler handler = new Handler(webView.getContext().getMainLooper());
            handler.post(() -> webView.evaluateJavascript(javaScript, result -> {
                // The callback receives the JSON encoding of the script's value, decoded
                // leniently. Only a string succeeds: a script ending in 'abc' emits abc. A null,
                // undefined, number or object result fails with the translated unexpected-error
                // message.
                JsonReader reader = new JsonReader(new StringReader(result));
                reader.setLenient(true);
                try {
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() == JsonToken.STRING) {
                            String msg = reader.nextString();
                            if (msg != null) {
                                emitter.onSuccess(msg);
                            } else {
                                emitter.onError(new Throwable(translationService.getString("loginScreen_unexpectedLoginError")));
                            }
                        } else {
                            emitter.onError(new Throwable(translationService.getString("loginScreen_unexpectedLoginError")));
                        }
                    } else {
                        emitter.onError(new Throwable(translationService.getString("loginScreen_unexpectedLoginError")));
                    }
                } catch (IOException e) {
                    emitter.onError(new Throwable(translationService.getString("loginScreen_unexpectedLoginError")));
                } finally {
                    try {
                        reader.close();
                    } catch (IOException ignored) { }
                }
            }));
        });
    }
}
