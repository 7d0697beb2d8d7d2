package com.alnonor.android.view.authorization.utils;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * WebView for the NemID page. It registers the NemIDWebViewJSI interface, through which the page
 * tells which keyboard its focused field needs, and gives the keyboard an input connection that
 * turns a one-character delete into a backspace key press (InputConnectionForBackspaceIssues).
 */
public class NemIDWebView extends WebView {

    private static final String JSI_NAME = "NemIDWebViewJSI";

    private volatile String keyboardType;

    public NemIDWebView(Context context) {
        super(context);
        init();
    }

    public NemIDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NemIDWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addJavascriptInterface(new NemIDWebViewJSI(), JSI_NAME);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null) return null;
        String type = keyboardType;
        if (type != null && type.toLowerCase().contains("num")) {
            outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        }
        return new InputConnectionForBackspaceIssues(this, false);
    }

    /**
     * Called by the page's script (on a background thread) before it asks for the keyboard.
     */
    class NemIDWebViewJSI {
        @JavascriptInterface
        public void setKeyboardType(String type) {
            keyboardType = type;
        }
    }
}
