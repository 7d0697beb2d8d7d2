/*
 * Prepares the NemID login page for a WebView and completes the login with the token it returns.
 * onCreate injects dependencies and builds the iframe URL with a random final path segment.
 * getNemidPageContent fetches the login parameters once, caches them, and formats an HTML page
 * holding the iframe and a script that relays postMessage commands between the iframe and Android
 * JavaScript interfaces. performLogin sends the token together with the cached challenge, so it
 * depends on an earlier successful getNemidPageContent.
 */
package com.alnonor.android.viewmodel.login;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.entities.NemidParameters;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.viewmodel.BaseViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Random;

import javax.inject.Inject;

public class LoginNemidViewModel extends BaseViewModel {

    private final static String STARTFLOWURL = "https://applet.danid.dk";

    @Inject
    AjaxRepository ajaxRepository;

    @Inject
    LoginModel loginModel;

    /**
     * Created in onCreate and cleared in onCleared, so onCleared assumes onCreate has run.
     */
    private CompositeDisposable disposables;
    private String url;
    private NemidParameters parameters;

    public LoginNemidViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Must run before any method that uses ajaxRepository or loginModel.
        MainApplication.getComponent().inject(this);
        disposables = new CompositeDisposable();

        // A new random integer is drawn on each onCreate and appended as the last path segment of
        // the iframe source.
        url = STARTFLOWURL + "/launcher/lmt/" + Math.abs(new Random().nextInt());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public String getUrl() {
        return url;
    }

    public Single<String> getNemidPageContent(int webViewWidthInPX, int webViewHeightInPX) {
        // The first call goes to the network and stores the result through doOnSuccess before map
        // runs; later calls reuse the cache without a request. Dimensions are not cached, so a new
        // size simply reformats the page.
        if (parameters == null) {
            return ajaxRepository.getNemidParameters()
                    .doOnSuccess(nemid -> parameters = nemid)
                    .map(nemidParameters -> getHTML(nemidParameters.getLoginParams(), webViewWidthInPX, webViewHeightInPX));
        } else {
            return Single.just(getHTML(parameters.getLoginParams(), webViewWidthInPX, webViewHeightInPX));
        }
    }

    public Single<UserInfo> performLogin(Context context, String token) {
        // parameters is null until a getNemidPageContent Single has succeeded, so calling this
        // earlier fails on getChallenge.
        return loginModel.loginWithNemId(context, token, parameters.getChallenge());
    }

    private String getHTML(String loginparams, int webViewWidthInPX, int webViewHeightInPX) {
        String javascriptSrc = getJavascriptSrc(loginparams);

        // Placeholders in order: scrolling, width, height, iframe src, inline script; for 360 by
        // 640 the style becomes width:360px;height:640px.
        final String HTML =
                "<html><body style=\"text-align:center;padding:0;margin:0;overflow:hidden\">" +

                        "<iframe " +
                        "id=\"nemid_iframe\" " +
                        "name=\"nemid_iframe\" " +
                        "scrolling=\"%s\" " +
                        "frameborder=\"0\" " +
                        "style=\"padding:0;margin:0; " +
                        "background-color: #ffffff; " +
                        "width:%s;height:%s;border:0\"" +
                        " src=\"%s\"></iframe>" +

                        "<script>%s</script>" +

                        "</body></html>";

        // The script is passed as a format argument rather than joined into the template, so any %
        // inside it is not read as a format specifier.
        return String.format(HTML,
                "no",
                webViewWidthInPX + "px",
                webViewHeightInPX + "px",
                url,
                javascriptSrc);
    }

    private String getJavascriptSrc(String loginparams) {
        // Listens for message events. On SendParameters it posts the login parameters back to the
        // iframe. On changeResponseAndSubmit or changeResponseAndSubmitSign it hands the content
        // to NemIDActivityJSI.getResponse. Keyboard and print requests go to NemIDWebViewJSI and
        // NemIDActivityJSI, so the WebView must expose interfaces under those names.
        // window.globalContent keeps the latest content for getContent.
        final String JAVASCRIPT =
                "function onNemIDMessage(e) { " +
                        "var event = e || event; " +
                        "var win = document.getElementById(\"nemid_iframe\").contentWindow, " +
                        "postMessage = {}, " +
                        "message; " +

                        "message = JSON.parse(event.data); " +

                        "if (message.command === \"SendParameters\") {" +
                        "  postMessage.command = \"parameters\";" +
                        "  postMessage.content = '%s';" +
                        "  win.postMessage(JSON.stringify(postMessage), \"*\");" +
                        "  } " +

                        " if (message.command === \"changeResponseAndSubmit\") {" +
                        " window.globalContent = message.content;" +
                        " giveResponseToAndroid();" +
                        "} " +

                        " if (message.command === \"RequestKeyboard\") {" +
                        " window.globalContent = message.content;" +
                        " NemIDWebViewJSI.setKeyboardType(window.globalContent);" +
                        "NemIDActivityJSI.requestKeyboard();" +
                        "} " +

                        " if (message.command === \"RememberMeUnchecked\") {" +
                        " window.globalContent = message.content;" +
                        " NemIDActivityJSI.requestKeyboard();" +
                        "} " +

                        " if (message.command === \"RequestPrint\") {" +
                        " window.globalContent = message.content;" +
                        " NemIDActivityJSI.requestPrint(window.globalContent);" +
                        "} " +

                        " if (message.command === \"changeResponseAndSubmitSign\") {" +
                        " window.globalContent = message.content;" +
                        " giveResponseToAndroid();" +
                        "} " +
                        "} " +

                        "if (window.addEventListener) { window.addEventListener(\"message\", onNemIDMessage); }" +

                        "else if (window.attachEvent) { window.attachEvent(\"onmessage\", onNemIDMessage); } " +

                        "function giveResponseToAndroid() { " +
                        "NemIDActivityJSI.getResponse(window.globalContent); " +
                        "} " +

                        "function getContent() {" +
                        " return window.globalContent;" +
                        " }";

        // The login parameters are inserted between single quotes, becoming the value of
        // postMessage.content.
        return String.format(JAVASCRIPT, loginparams);
    }
}
