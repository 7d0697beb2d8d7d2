/*
 * A WebView subclass that sets itself up the same way from every constructor: JavaScript, DOM
 * storage, wide viewport, no zoom, and a touch listener that takes focus. It adds the platform's
 * own touches. A long press on a link shows a Snackbar that offers to open that link, and every
 * loadUrl sends a fresh random "Regulation" header. Back navigation is refused at the first entry
 * or when the previous page is about:blank, which cleanWebView loads. Static helpers sort
 * WebViewClient error codes into "reload" and "connection" groups.
 */
package com.alnonor.android.view.tools;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alnonor.android.R;
import com.alnonor.android.services.ColorHelper;
import com.alnonor.android.services.translations.TranslationService;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlatformWebView extends WebView
{
    /**
     * showOpenUrlAction reads this, so it has to be set before a context menu on a link can
     * appear.
     */
    private TranslationService translationService;

    public PlatformWebView(Context context)
    {
        super(context);
        initWebView();
    }

    public PlatformWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initWebView();
    }

    public PlatformWebView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    public PlatformWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWebView();
    }

    public void setTranslationService(TranslationService translationService)
    {
        this.translationService = translationService;
    }

    private static String TAG = "PlatformWebView";

    private void initWebView()
    {
        enableDebugForWebView();

        this.setBackgroundColor(ColorHelper.getColorFromAttribute(getContext(), R.attr.platformBackground));

        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setSupportZoom(false);
        this.getSettings().setBuiltInZoomControls(false);
        // Allowing multiple windows means pages that open new windows trigger the host's
        // window-creation callback instead of loading in place.
        this.getSettings().setSupportMultipleWindows(true);
        this.getSettings().setDomStorageEnabled(true);

        this.getSettings().setUseWideViewPort(true);
        this.getSettings().setLoadWithOverviewMode(true);

        // Touches are dropped while another window covers this view.
        this.setFilterTouchesWhenObscured(true);


        if (Build.VERSION.SDK_INT >= 21)
            this.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        this.requestFocus(View.FOCUS_DOWN);

        // Each press or release pulls focus onto the view if it lacks it. Returning false lets the
        // WebView handle the event normally.
        this.setOnTouchListener((v, event) -> {
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    if (!v.hasFocus())
                    {
                        v.requestFocus();
                    }
                    break;
            }
            return false;
        });
    }

    private void showOpenUrlAction(final String url)
    {
        // The Snackbar shows the link itself, and its action loads the link through the overridden
        // loadUrl, so the extra header is attached.
        Snackbar.make(this, url, Snackbar.LENGTH_LONG).setAction(translationService.getString("mainScreen_buttonOpenText"), v -> {
            this.loadUrl(url);
        })
                .setActionTextColor(getResources().getColor(R.color.colorPrimary2))
                .show();
    }

    @Override
    protected void onCreateContextMenu(ContextMenu menu)
    {
        final WebView.HitTestResult hitTestResult = this.getHitTestResult();
        if (hitTestResult == null)
        {
            super.onCreateContextMenu(menu);
            return;
        }

        int type = hitTestResult.getType();
        String url = hitTestResult.getExtra();

        // Only anchor links with a non-empty URL get the Snackbar; images, text and other hit
        // types fall through to the default menu.
        if (!TextUtils.isEmpty(url) && type == HitTestResult.SRC_ANCHOR_TYPE)
        {
            showOpenUrlAction(url);
        }
        else
        {
            super.onCreateContextMenu(menu);
        }
    }

    /**
     * Back is refused at the first history entry. It is also refused when the previous entry is
     * about:blank (as loaded by cleanWebView).
     */
    @Override
    public boolean canGoBack()
    {
        // For example, with history [about:blank, page] and current index 1, the entry before is
        // about:blank, so back is refused. With an empty list the index is −1, so back is also
        // refused.
        WebBackForwardList list = this.copyBackForwardList();
        if (list.getCurrentIndex() == -1)
            return false;
        if (list.getCurrentIndex() == 0)
            return false;
        if (list.getCurrentIndex() > 0 && list.getItemAtIndex(list.getCurrentIndex() - 1).getUrl().equals("about:blank"))
            return false;
        return true;
    }

    @Override
    public void loadUrl(String url)
    {
        // A new UUID is generated on each call, including the about:blank load in cleanWebView.
        // Calls made straight to the two-argument overload skip this header.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Regulation", UUID.randomUUID().toString());
        super.loadUrl(url, extraHeaders);
    }

    public void goBackIfPossible()
    {
        if (canGoBack())
            goBack();
    }

    public void cleanWebView()
    {
        Log.d(TAG, "Loading blank page: about:blank");
        this.loadUrl("about:blank");
    }

    public boolean isWebViewEmpty()
    {
        // A view that has loaded nothing yet has a null URL and counts as empty, the same as one
        // showing about:blank.
        if (getUrl() == null)
            return true;
        return getUrl().equals("about:blank");
    }


    /**
     * The values match WebViewClient's ERROR_TIMED_OUT, ERROR_CONNECT, ERROR_HOST_LOOKUP and
     * ERROR_UNKNOWN codes.
     */
    private enum HttpErrors
    {
        ERROR_TIMED_OUT(-8),
        ERROR_CONNECT(-6),
        ERROR_HOST_LOOKUP(-2),
        ERROR_UNKNOWN(-1);

        public final int value;

        private HttpErrors(int value)
        {
            this.value = value;
        }
    }

    /**
     * True for any of the four codes in the enum, so −1 (unknown) counts here.
     */
    public static boolean checkIfNeedToReloadPage(int code)
    {
        for (HttpErrors error : HttpErrors.values())
        {
            if (error.value == code)
                return true;
        }
        return false;
    }

    public static boolean isConnectionError(int code)
    {
        // Unlike checkIfNeedToReloadPage, this leaves out ERROR_UNKNOWN: −1 asks for a reload but
        // is not a connection error.
        if (code == HttpErrors.ERROR_CONNECT.value || code == HttpErrors.ERROR_TIMED_OUT.value || code == HttpErrors.ERROR_HOST_LOOKUP.value)
            return true;

        return false;
    }

    private void enableDebugForWebView()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // It passes false, so remote debugging of web contents is turned off on KitKat and
            // above.
            setWebContentsDebuggingEnabled(false);
        }
    }
}
