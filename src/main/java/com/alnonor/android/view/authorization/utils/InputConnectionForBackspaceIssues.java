package com.alnonor.android.view.authorization.utils;

import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

/**
 * Provides a workaround for certain backspace issues in the NemId-library
 * by overriding the deleteSurroundingText method with support for android sdk 14 up.
 */

public class InputConnectionForBackspaceIssues extends BaseInputConnection {
    private static final String LOGTAG = "NemID - InputConn...";

    public InputConnectionForBackspaceIssues(View targetView, boolean fullEditor) {
        super(targetView, fullEditor);
    }

    /**
     * Only a one-character delete before the cursor is turned into a key press. Every other
     * request, and every request below API 14, goes to the default handling.
     */
    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (Build.VERSION.SDK_INT >= 14) {
            // deleteSurroundingText(1, 0) is treated as a backspace and sent as KEYCODE_DEL events
            if (beforeLength == 1 && afterLength == 0) {
                Log.d(LOGTAG, "deleteSurrounding override, sending KEYCODE_DEL events.");
                // Sends a full press, down then up. The up event is skipped if the down event is
                // not accepted, and true comes back only when both are.
                return super.sendKeyEvent(new KeyEvent(
                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && super.sendKeyEvent(new KeyEvent(
                        KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
        }

        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
