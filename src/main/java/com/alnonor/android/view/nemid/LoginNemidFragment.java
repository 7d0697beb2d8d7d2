/*
 * Hosts the NemID login page in a WebView. The ViewModel builds the HTML for the screen's width
 * and height in dp, and the page is loaded with the ViewModel's URL as its base. The page's script
 * calls back through the "NemIDActivityJSI" interface. A response that decodes to the cancel code
 * closes the activity, any other response is passed to performLogin, and a failed login reloads
 * the page. Print requests store the decoded HTML in the static printHtml field, and an offscreen
 * WebView then renders it for the system print service.
 */
package com.alnonor.android.view.nemid;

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
import com.alnonor.android.view.nemid.utils.Base64;
import com.alnonor.android.view.nemid.utils.NemIDWebView;
import com.alnonor.android.view.nemid.utils.PrintUtils;
import com.alnonor.android.view.nemid.utils.StringHelper;
import com.alnonor.android.viewmodel.LoginNemidViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class LoginNemidFragment extends Fragment {

    private static final String LOGTAG = "NemID - NemidFragment";

    /**
     * Compared against the Base64-decoded login response; a match closes the activity without
     * logging in.
     */
    private final static String RESPONSE_CANCEL = "CAN002";


    private NemIDWebView jsWebView = null;
    private LoginNemidViewModel viewModel;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shared between requestPrint, which sets it, and doWebViewPrint, which reads it after the
     * posted call runs.
     */
    static public String printHtml;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_nemid, container, false);

        viewModel = ViewModelProviders.of(this).get(LoginNemidViewModel.class);
        // Registering the ViewModel as a lifecycle observer lets it react to this fragment's
        // lifecycle events.
        getLifecycle().addObserver(viewModel);


        jsWebView = (NemIDWebView) view.findViewById(R.id.nemid_jsWebView);
        WebSettings webSettings = jsWebView.getSettings();

        // JavaScript is needed both for the page itself and for the interface added below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);

        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        CookieManager.getInstance().setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from Lollipop on, so older devices accept
        // first-party cookies only.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(jsWebView, true);
        }

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(false);

        // Disable zoom controls
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        jsWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        jsWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        jsWebView.setScrollbarFadingEnabled(false);
        jsWebView.setVerticalScrollBarEnabled(true);

        // Disable long click
        jsWebView.setOnLongClickListener(v -> true);

        // The page's script reaches the @JavascriptInterface methods of CustomJavaScriptInterface
        // through this global name.
        jsWebView.addJavascriptInterface(
                new CustomJavaScriptInterface(),
                "NemIDActivityJSI");

        // The HTML is loaded with the ViewModel's URL as its base, so relative references in the
        // page resolve against that URL.
        viewModel.getNemidPageContent(ScreenService.getScreenWidthInDp(getContext()), ScreenService.getScreenHeightInDp(getContext()))
                .doOnSuccess((s) -> jsWebView.loadDataWithBaseURL(viewModel.getUrl(), s, "text/html", "utf-8", ""))
                .subscribe();

        return view;
    }

    @Override
    public void onDetach() {
        // Clearing the disposables first keeps a pending login or reload callback from touching
        // the WebView after it is destroyed.
        disposables.clear();
        // Posting defers destroyWebView to the view's message queue, so it runs after the
        // callbacks already queued there.
        jsWebView.post(this::destroyWebView);
        super.onDetach();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        // Reloads the page sized for the new screen dimensions when a configuration change reaches
        // this fragment without recreating it.
        viewModel.getNemidPageContent(ScreenService.getScreenWidthInDp(getContext()), ScreenService.getScreenHeightInDp(getContext()))
                .subscribe((s) -> jsWebView.loadDataWithBaseURL(viewModel.getUrl(), s, "text/html", "utf-8", ""));
    }

    /**
     * Stops loading, detaches the view from its parent, destroys it and drops the reference. Any
     * exception on the way, such as a missing parent, is only logged.
     */
    private void destroyWebView() {
        try {
            jsWebView.stopLoading();
            ViewGroup parent = (ViewGroup) jsWebView.getParent();
            parent.removeView(jsWebView);
            jsWebView.destroy();
            jsWebView = null;
        } catch (Exception e) {
            Log.e(LOGTAG, "clear webView fail", e);
        }
    }

    /**
     * WebView calls these methods on a background thread, so work that touches views is posted to
     * jsWebView.
     */
    private class CustomJavaScriptInterface {
        @JavascriptInterface
        public void requestKeyboard() {
        }

        @JavascriptInterface
        public void requestPrint(String base64data) {
            // The page sends the printable HTML Base64-encoded; it is decoded to bytes and read as
            // UTF-8.
            printHtml = StringHelper.toUtf8String(Base64.decode(base64data));

            jsWebView.post(() -> {
                doWebViewPrint();
            });
        }

        @JavascriptInterface
        public void getResponse(String response) {
            // The decoded text is used only for the cancel check; performLogin receives the raw
            // Base64 response.
            if (StringHelper.toUtf8String(Base64.decode(response)).equals(RESPONSE_CANCEL)) {
                LoginNemidFragment.this.getActivity().finish();
            } else {
                disposables.add(viewModel.performLogin(getContext(), response).subscribe((info) -> {
                    LoginNemidFragment.this.getActivity().finish();
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(getClass().getSimpleName(), "Nemid login failed: " + throwable.getMessage());

                        // On failure the page is fetched and loaded again. observeOn moves
                        // loadDataWithBaseURL onto the main thread, where WebView calls must run.
                        disposables.add(viewModel.getNemidPageContent(ScreenService.getScreenWidthInDp(getContext()), ScreenService.getScreenHeightInDp(getContext()))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess((s) -> jsWebView.loadDataWithBaseURL(viewModel.getUrl(), s, "text/html", "utf-8", ""))
                                .subscribe());
                    }
                }));
            }
        }
    }

    // Used to do a web view printing.
    void doWebViewPrint() {
        // Create a WebView object specifically for printing
        WebView webView = new WebView(getActivity());
        // A separate WebView renders printHtml so that printing does not disturb the login page.
        webView.setWebViewClient(new WebViewClient() {

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            // Printing starts only once the page has finished loading, so the print adapter sees
            // the rendered content.
            public void onPageFinished(WebView view, String url) {
                createWebPrintJob(view);
            }
        });

        String htmlDocument = printHtml;
        webView.loadDataWithBaseURL(null, htmlDocument, "text/HTML", "UTF-8", null);
    }

    private void createWebPrintJob(WebView webView) {
        // PrintUtils relies on the print framework from API level 19; on older devices the request
        // is only logged.
        if (android.os.Build.VERSION.SDK_INT < 19) {
            Log.e(LOGTAG, "Printing is not implemented prior to API level 19");
        } else {
            PrintUtils pu = new PrintUtils();
            pu.createWebPrintJob(webView, getActivity());
        }
    }
}
