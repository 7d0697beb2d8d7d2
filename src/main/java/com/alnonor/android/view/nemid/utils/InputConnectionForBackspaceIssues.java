package com.alnonor.android.view.nemid.utils;

import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

/**
 * Input connection that turns a single-character backspace into
 * KEYCODE_DEL down/up key events.
 */
public class InputConnectionForBackspaceIssues extends BaseInputConnection {
    private static final String LOGTAG = "NemID - InputConn...";

    public InputConnectionForBackspaceIssues(View targetView, boolean fullEditor) {
        super(targetView, fullEditor);
    }

    /**
     * Only the single-character backward delete on API 14 and up is turned into key events. The up
     * event is sent only if the down event was accepted, and true is returned only when both were.
     * All other lengths fall through to the default behaviour.
     */
    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (Build.VERSION.SDK_INT >= 14 &&
                beforeLength == 1 && afterLength == 0) {
            Log.d(LOGTAG, "deleteSurrounding override, sending KEYCODE_DEL events.");
            return super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    && super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
