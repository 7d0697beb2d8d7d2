/*
 * Terms screen that loads the configured help endpoint in a WebView and shows a non-cancelable
 * notice over it. It returns RESULT_OK from the accept button and RESULT_CANCELED from the back
 * button.
 */
package com.alnonor.android.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alnonor.android.R;
import com.alnonor.android.databinding.ActivityTermsAndConditionsBinding;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.services.ColorHelper;
import com.alnonor.android.view.tools.PlatformWebView;

public class TermsAndConditionsActivity extends BaseActivity {

    private AlertDialog alertDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTermsAndConditionsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_and_conditions);

        binding.setTranslationService(translationService);
        // Keeps a touch outside the window from finishing the screen without going through either
        // button.
        setFinishOnTouchOutside(false);

        final TermsAndConditionsActivity activity = this;

        binding.legalAccept.setOnClickListener(view -> {
            activity.setResult(RESULT_OK);
            activity.finish();
        });

        binding.legalBack.setOnClickListener(view -> {
            activity.setResult(RESULT_CANCELED);
            activity.finish();
        });

        PlatformWebView webView = binding.legalWebview;
        webView.setBackgroundColor(ColorHelper.getColorFromAttribute(getBaseContext(), R.attr.platformBackground));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Every link is loaded inside this same WebView and true is returned, so navigation is
        // handled here rather than passed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (view != null) {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        Endpoint help = appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getHelp();

        // An empty href runs jsAction as a javascript: URL; an href starting with "/" is joined to
        // the base URL, so "/help" becomes baseUrl + "/help"; any other href is loaded as given.
        if (help.getHref().isEmpty())
            webView.loadUrl("javascript: {" + help.getJsAction() + "}");
        else
            webView.loadUrl((help.getHref().startsWith("/")
                    ? appConfigModel.getAppConfig().getBaseUrl() + help.getHref()
                    : help.getHref()));


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.PlatformAlertDialog);
        alertDialogBuilder.setMessage(translationService.getString("termsAndConditionsScreen_termsAndConditionsAlertDescription"));
        alertDialogBuilder.setPositiveButton(translationService.getString("termsAndConditionsScreen_termsAndConditionsAlertOkButton"), null);
        alertDialogBuilder.setCancelable(false);
        // Kept in a field so onDestroy can dismiss it; because setCancelable is false, only the OK
        // button closes it.
        alertDialog = alertDialogBuilder.show();
    }

    @Override
    protected void onDestroy() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = null;
        super.onDestroy();
    }
}
