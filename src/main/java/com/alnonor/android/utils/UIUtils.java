package com.alnonor.android.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alnonor.android.R;
import com.alnonor.android.TranslationKeys;
import com.alnonor.android.view.BaseActivity;

/**
 * Dialogs and the soft keyboard.
 */
public class UIUtils {

    /**
     * The dialog shown while there is no internet connection. It cannot be dismissed by the user;
     * the activity cancels it when the connection returns. The caller shows it.
     */
    public static AlertDialog getConnectionErrorDialog(BaseActivity activity) {
        return new AlertDialog.Builder(activity, R.style.PlatformAlertDialog)
                .setMessage(activity.getTranslationService().getString(TranslationKeys.MAIN_SCREEN_NO_NETWORK_CONNECTION_MESSAGE))
                .setCancelable(false)
                .create();
    }

    public static void hideSoftwareKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftwareKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
}
