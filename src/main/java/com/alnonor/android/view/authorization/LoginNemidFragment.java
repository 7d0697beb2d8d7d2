/*
 * Runs a login inside an NemIDWebView. The page HTML comes from LoginNemidViewModel, requested for
 * the screen size in dp, and is loaded with the view model's URL as its base. The page's scripts
 * call back through an object registered as NemIDActivityJSI. A base64 response that decodes to
 * the cancel code closes the host activity; any other response goes to performLogin, where success
 * finishes the activity with RESULT_OK and failure reloads the page. A print request decodes HTML,
 * loads it in a separate WebView that is never added to the screen, and prints it on KitKat and
 * later. Subscriptions share one CompositeDisposable that is cleared with the view, and the
 * WebView is destroyed on detach.
 */
package com.alnonor.android.view.authorization;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alnonor.android.R;
import com.alnonor.android.services.ScreenService;
import com.alnonor.android.view.authorization.utils.Base64;
import com.alnonor.android.view.authorization.utils.NemIDWebView;
import com.alnonor.android.view.authorization.utils.PrintUtils;
import com.alnonor.android.view.authorization.utils.StringHelper;
import com.alnonor.android.viewmodel.login.LoginNemidViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LoginNemidFragment extends Fragment {

    /**
     * Set in onCreateView and nulled by destroyWebView, so it can be used only between those two
     * points.
     */
    NemIDWebView jsWebView = null;
    private Disposable disposableNameId;
    private Disposable disposableLogin;

    private CompositeDisposable disposables;
    LoginNemidViewModel viewModel;

    private static final String LOGTAG = "NemID - NemidFragment";

    /**
     * A decoded getResponse value equal to this closes the host activity without logging in; any
     * other value goes to performLogin.
     */
    private static final String RESPONSE_CANCEL = "CAN002";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_nemid, container, false);

        disposables = new CompositeDisposable();
        // Scoped to this fragment, so each fragment instance gets its own view model, which also
        // observes the fragment's lifecycle.
        viewModel = ViewModelProviders.of(this).get(LoginNemidViewModel.class);
        getLifecycle().addObserver(viewModel);

        this.jsWebView = view.findViewById(R.id.nemid_jsWebView);

        WebSettings ws = jsWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(false);
        ws.setAppCacheEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Cookie acceptance is set on the shared CookieManager and is process-wide; third-party
        // cookies are a per-WebView setting that exists only from Lollipop on.
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            CookieManager.getInstance().setAcceptThirdPartyCookies(jsWebView, true);

        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setSaveFormData(false);

        ws.setBuiltInZoomControls(false);
        ws.setDisplayZoomControls(false);
        jsWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        jsWebView.setOverScrollMode(WebView.OVER_SCROLL_ALWAYS);
        jsWebView.setScrollbarFadingEnabled(false);
        jsWebView.setVerticalScrollBarEnabled(true);
        // Consuming every long click suppresses the text selection and context menu the WebView
        // would otherwise show.
        jsWebView.setOnLongClickListener(v -> {
            return true; //disable longclick
        });

        // The page's scripts call methods through the name NemIDActivityJSI, so renaming it breaks
        // them. Methods on this object run on a WebView background thread, not the main thread.
        jsWebView.addJavascriptInterface(new CustomJavaScriptInterface(), "NemIDActivityJSI");

        // The WebView load happens in doOnSuccess, and the empty subscribe keeps a Disposable so
        // the request ends with the view.
        disposables.add(viewModel.getNemidPageContent(ScreenService.getScreenWidthInDp(getContext()),
                ScreenService.getScreenHeightInDp(getContext()))
                .doOnSuccess((html) -> jsWebView.loadDataWithBaseURL(viewModel.getUrl(), html, "text/html", "utf-8", ""))
                .subscribe());

        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes pending page fetches and login calls so they stop with the view;
        // unlike dispose, clear leaves the CompositeDisposable usable for later additions.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Teardown runs directly on the main thread at detach. Failures during teardown
        // are only logged.
        destroyWebView();
        super.onDetach();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // When the activity handles a configuration change itself, the page is fetched again for
        // the new width and height in dp and replaces the loaded content.
        disposableNameId = viewModel.getNemidPageContent(ScreenService.getScreenWidthInDp(getContext()),
                ScreenService.getScreenHeightInDp(getContext()))
                .subscribe((html) -> jsWebView.loadDataWithBaseURL(viewModel.getUrl(), html, "text/html", "utf-8", ""));

        disposables.add(disposableNameId);
    }

    private void destroyWebView() {
        try {
            // Stops loading, removes the view from its parent, then destroys it, so destroy runs
            // only once the view is out of the tree. If any step throws, the remaining steps are
            // skipped and the error is only logged.
            jsWebView.stopLoading();
            ((ViewGroup)jsWebView.getParent()).removeView(jsWebView);
            jsWebView.destroy();
            jsWebView = null;
        } catch (Exception e) {
            Log.e(LOGTAG, "clear webView fail", e);
        }
    }

    //
    // region Printing
    //

    /*
        Loads printHtml into a new WebView and prints it once the page has finished loading
     */
    public static String printHtml;
    /**
     * Reads the static printHtml, so requestPrint must store it before posting this call. Printing
     * starts in onPageFinished so the job sees the fully loaded document, and returning false lets
     * links load inside this WebView.
     */
    void doWebViewPrint() {
        WebView view = new WebView(getActivity());
        view.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            public void onPageFinished(WebView view, String url) {
                createWebPrintJob(view);
            }
        });

        // With a null base URL, the HTML is loaded as about:blank.
        view.loadDataWithBaseURL(null, printHtml, "text/HTML", "UTF-8", null);
    }

    /*
        Creates the webkit print job.
        This needs android KitKat (19) or higher; on older devices nothing is printed
     */
    private void createWebPrintJob(WebView webView) {
        // Can only print with android API Level 19 (KitKat) and up
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Log.e(LOGTAG, "Printing is not implemented prior to API level 19");
        } else {
            PrintUtils printUtils = new PrintUtils();
            printUtils.createWebPrintJob(webView, getActivity());
        }
    }
    //
    // endregion

    /*
        The interface exposed to the NemID page's scripts:
            - getResponse, called with the login response
            - requestPrint, called with the text to print
            - requestKeyboard, currently ignored
    */
    class CustomJavaScriptInterface {

        /**
         * The decoded text is compared with RESPONSE_CANCEL, but performLogin receives the string
         * still base64-encoded.
         */
        @JavascriptInterface
        public void getResponse(String base64html) {
            if (StringHelper.toUtf8String(Base64.decode(base64html)).equals(RESPONSE_CANCEL)) {
                LoginNemidFragment.this.getActivity().finish();
                return;
            }
            // Kept in disposableLogin and added to disposables, so the login is disposed if the
            // view goes away mid-call.
            disposableLogin = viewModel.performLogin(LoginNemidFragment.this.getContext(), base64html)
                    .subscribe(
                            a -> {
                                // A successful login closes the host activity with RESULT_OK.
                                getFragment().getActivity().setResult(Activity.RESULT_OK);
                                getFragment().getActivity().finish();
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {
                                    // On failure the activity stays open: the page is fetched
                                    // again and reloaded on the main thread so a new attempt can
                                    // start.
                                    Log.e(getClass().getSimpleName(), "Nemid login failed: " + e.getMessage());

                                    getFragment().viewModel.getNemidPageContent(ScreenService.getScreenWidthInDp(getFragment().getContext()),
                                            ScreenService.getScreenHeightInDp(getFragment().getContext()))
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .doOnSuccess((html) -> jsWebView.loadDataWithBaseURL(
                                                    viewModel.getUrl(), html, "text/html", "utf-8", ""))
                                            .subscribe();
                                }
                            });
            disposables.add(disposableLogin);
        }

        @JavascriptInterface
        public void requestKeyboard() {
        }

        @JavascriptInterface
        public void requestPrint(String base64html) {
            // The decoded HTML goes into the static field, and post runs doWebViewPrint on the
            // main thread, where a new WebView must be created.
            printHtml = StringHelper.toUtf8String(Base64.decode(base64html));
            jsWebView.post(() -> doWebViewPrint());
        }

        /**
         * Used inside the anonymous Consumer, where a bare this would refer to the consumer rather
         * than the fragment.
         */
        private LoginNemidFragment getFragment() {
            return LoginNemidFragment.this;
        }

    }
}
