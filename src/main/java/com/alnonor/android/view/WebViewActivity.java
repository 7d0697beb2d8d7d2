/*
 * Shows one endpoint's page in a PlatformWebView with a title bar and a back button; open() starts
 * it with the endpoint passed as a serializable extra. onCreate injects the services and reads the
 * endpoint, and finishes at once if the endpoint is missing. It then hands every link the page
 * tries to follow to WebViewModel, because the WebView never navigates on its own. After each
 * handoff, and after the first endpoint is loaded, the activity closes itself when
 * isPlayMarketOpened is true for that URL. File-chooser requests from the page go to
 * PhotoUploadService, and its gallery and camera results come back through onActivityResult.
 */
package com.alnonor.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.services.Constants;
import com.alnonor.android.services.PhotoUploadService;
import com.alnonor.android.view.tools.PlatformWebView;

import javax.inject.Inject;

public class WebViewActivity extends BaseActivity {

    /**
     * Intent key for the Endpoint: open() writes it and onCreate reads it back with
     * getSerializableExtra, so Endpoint must be Serializable.
     */
    public static final String EXTRA_ENDPOINT = "endpoint";
    @Inject
    PhotoUploadService photoUploadService;
    @Inject
    WebViewModel webViewModel;
    public PlatformWebView webView;
    private TextView tvTitle;

    public static void open(Context ctx, Endpoint endpoint) {
        Intent intent = new Intent(ctx, WebViewActivity.class);
        intent.putExtra(EXTRA_ENDPOINT, endpoint);
        ctx.startActivity(intent);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Slides in from the right, and finish() plays the reverse slide, so opening and closing
        // mirror each other.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Injection has to come before the clients are built and before handleNewEndpoint, because
        // those use webViewModel, photoUploadService and the inherited translationService.
        MainApplication.getComponent().inject(this);
        this.webView = (PlatformWebView) findViewById(R.id.webview_webview);

        tvTitle = (TextView) findViewById(R.id.webview_title);

        findViewById(R.id.webview_back).setOnClickListener(v -> WebViewActivity.this.finish());

        Endpoint endpoint = (Endpoint) getIntent().getSerializableExtra(EXTRA_ENDPOINT);

        // A missing extra means the activity was not started through open(). It closes rather than
        // show an empty page, and the return skips the client setup below.
        if (endpoint == null) {
            Log.d(getClass().getSimpleName(), "Secondary webview was not initialized");
            finish();
            return;
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                WebViewActivity.this.finish();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }

            // Has no @Override because it is not in the public WebChromeClient API; older WebView
            // builds look this method up by name and pass a single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                photoUploadService.showUploadDialog(WebViewActivity.this,
                        translationService,
                        valueCallback);
            }

            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                photoUploadService.showUploadDialog(WebViewActivity.this,
                        translationService,
                        filePathCallback);
                // Returning true tells the WebView that the app now owns filePathCallback and will
                // answer it, here through PhotoUploadService.
                return true;
            }
        });
        this.webView.setWebViewClient(new WebViewClient() {
            // Pre-Lollipop variant. Returning true means the WebView never loads the link itself,
            // so WebViewModel alone decides what happens to each URL, using the view it is given.
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webViewModel.handleNewUrl(WebViewActivity.this, (PlatformWebView) view, url);
                // Checked only after handleNewUrl, so the model has already acted on the URL
                // before the activity closes.
                if (webViewModel.isPlayMarketOpened(url)) {
                    WebViewActivity.this.finish();
                }
                return true;
            }

            // Lollipop and later overload, with the same behaviour as above; the URL is taken from
            // the request.
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                webViewModel.handleNewUrl(WebViewActivity.this, (PlatformWebView) view, request.getUrl().toString());
                if (webViewModel.isPlayMarketOpened(request.getUrl().toString())) {
                    WebViewActivity.this.finish();
                }
                return true;
            }
        });

        // Runs only after both clients are installed, so any navigation this first load triggers
        // is already intercepted.
        webViewModel.handleNewEndpoint(this, webView, endpoint);
        if (webViewModel.isPlayMarketOpened(endpoint.getHref())) {
            finish();
        }

        // Cookie acceptance is set on the shared CookieManager and applies process-wide.
        // Third-party cookies are a per-WebView setting that exists only from Lollipop on.
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first, and leaves the activity only when there is nothing
        // left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    /**
     * Results for any other request code fall through to BaseActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 3 and 4 belong to the photo upload flow
        if (requestCode == Constants.REQUEST_CODE_OPEN_GALLERY
                || requestCode == Constants.REQUEST_CODE_OPEN_CAMERA) {
            photoUploadService.handleResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
