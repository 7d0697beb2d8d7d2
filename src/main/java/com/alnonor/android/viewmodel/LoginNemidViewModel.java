/*
 * Builds an HTML page that embeds a login iframe and a message-handling script, and passes the
 * page's final response to LoginModel to complete the login. onCreate must run first: it injects
 * ajaxRepository and loginModel and builds the iframe url with a random numeric suffix.
 * getNemidPageContent fetches the parameters once through ajaxRepository, caches them and formats
 * them into the page. performLogin later reads the challenge from those cached parameters, so it
 * depends on an earlier successful getNemidPageContent.
 */
package com.alnonor.android.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.entities.NemidParameters;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.model.login.LoginModel;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Random;

import javax.inject.Inject;

public class LoginNemidViewModel extends BaseViewModel {

    /**
     * Base address of the iframe source; onCreate appends a launcher path and a random number to
     * it.
     */
    private static final String STARTFLOWURL = "https://applet.danid.dk";

    @Inject
    AjaxRepository ajaxRepository;

    @Inject
    LoginModel loginModel;

    /**
     * Set once in onCreate and reused by every getHTML call, so a page rebuilt for a new size
     * still points the iframe at the same address.
     */
    private String url;

    /**
     * Cached result of the first successful getNemidParameters call. It stays null until then and
     * is never reset, so later page builds skip the network.
     */
    private NemidParameters parameters;
    /**
     * Created in onCreate and cleared in onCleared, so onCleared relies on onCreate having run.
     */
    private CompositeDisposable disposables;

    public LoginNemidViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Injection happens here, not in the constructor, so ajaxRepository and loginModel stay
        // null until the lifecycle owner calls onCreate.
        MainApplication.getComponent().inject(this);
        this.disposables = new CompositeDisposable();
        // Example: nextInt() returning -123 gives the suffix 123, so the url ends in
        // /launcher/lmt/123.
        this.url = STARTFLOWURL + "/launcher/lmt/" + Math.abs(new Random().nextInt());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }

    public String getUrl() {
        return url;
    }

    /**
     * Nothing runs until the caller subscribes. On the first call, doOnSuccess stores the
     * parameters before map formats the page, so the cache is filled by the time the HTML is
     * emitted. Later calls wrap a freshly built page in Single.just without a request. If the
     * fetch fails, the Single errors and parameters stays null, so the next call fetches again.
     */
    public Single<String> getNemidPageContent(int webviewWidth, int webviewHeight) {
        if (parameters == null) {
            return ajaxRepository.getNemidParameters()
                    .doOnSuccess(parameters -> this.parameters = parameters)
                    .map(parameters -> getHTML(parameters.getLoginParams(), webviewWidth, webviewHeight));
        }

        return Single.just(getHTML(parameters.getLoginParams(), webviewWidth, webviewHeight));
    }

    /**
     * params is the response string the page forwarded. parameters must already be set by
     * getNemidPageContent; otherwise getChallenge is called on null and throws
     * NullPointerException.
     */
    public Single<UserInfo> performLogin(Context context, String params) {
        return loginModel.loginWithNemId(context, params, parameters.getChallenge());
    }

    /**
     * Produces a page with no padding, margins or scrolling, sized to the WebView. Example: width
     * 320 and height 480 give style width:320px;height:480px on the iframe.
     */
    private String getHTML(String params, int width, int height) {
        String script = getJavascriptSrc(params);

        String height_str = height + "px";
        String width_str = width + "px";

        return String.format("<html><body style=\"text-align:center;padding:0;margin:0;overflow:hidden\">" +
                        "<iframe id=\"nemid_iframe\" name=\"nemid_iframe\" scrolling=\"%s\" " +
                        "frameborder=\"0\" style=\"padding:0;margin:0; background-color: #ffffff; width:%s;height:%s;border:0\" src=\"%s\"></iframe>" +
                        "<script>%s</script></body></html>",
                "no", width_str, height_str, url, script);
    }

    /**
     * The script listens for message events from the iframe. It answers SendParameters by posting
     * params back into the iframe. For the other commands it stores the message content in
     * window.globalContent and hands it to the NemIDActivityJSI and NemIDWebViewJSI objects, which
     * the hosting WebView must expose. params lands inside a single-quoted JavaScript string, so
     * it must contain no unescaped single quote.
     */
    private String getJavascriptSrc(String params) {
        return String.format("" +
                        "function onNemIDMessage(e) { " +
                        "var event = e || event; " +
                        "var win = document.getElementById(\"nemid_iframe\").contentWindow, postMessage = {}, message; " +
                        "message = JSON.parse(event.data); " +
                        "if (message.command === \"SendParameters\") {" +
                        "  postMessage.command = \"parameters\";" +
                        "  postMessage.content = \'%s\';" +
                        "  win.postMessage(JSON.stringify(postMessage), \"*\");  " +
                        "} " +
                        " if (message.command === \"changeResponseAndSubmit\") { " +
                        "window.globalContent = message.content;" +
                        " giveResponseToAndroid();} " +
                        " if (message.command === \"RequestKeyboard\") { " +
                        "window.globalContent = message.content; " +
                        "NemIDWebViewJSI.setKeyboardType(window.globalContent);" +
                        "NemIDActivityJSI.requestKeyboard();" +
                        "} " +
                        " if (message.command === \"RememberMeUnchecked\") { " +
                        "window.globalContent = message.content; " +
                        "NemIDActivityJSI.requestKeyboard();" +
                        "} " +
                        " if (message.command === \"RequestPrint\") { " +
                        "window.globalContent = message.content; " +
                        "NemIDActivityJSI.requestPrint(window.globalContent);" +
                        "} " +
                        " if (message.command === \"changeResponseAndSubmitSign\") { " +
                        "window.globalContent = message.content;" +
                        " giveResponseToAndroid();} " +
                        "} " +
                        "if (window.addEventListener) { window.addEventListener(\"message\", onNemIDMessage); }" +
                        "else if (window.attachEvent) { window.attachEvent(\"onmessage\", onNemIDMessage); } " +
                        "function giveResponseToAndroid() { " +
                        "NemIDActivityJSI.getResponse(window.globalContent); " +
                        "} " +
                        "" +
                        "function getContent() { " +
                        "return window.globalContent; " +
                        "}",
                params);
    }
}
