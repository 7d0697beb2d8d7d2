/*
 * Plays the WebView's file-input request by calling the chrome client's onShowFileChooser
 * directly, with a callback that appends each delivered Uri array to received. The app answers
 * with an AlertDialog: its positive button leads to the gallery and its negative button to the
 * camera. The tests check the intent that is started, feed a result back through receiveResult,
 * and read what reached the callback.
 */
package com.alnonor.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J12: the page's file input: a photo from the gallery or the camera goes back to the page's callback. */
@RunWith(StandInTestRunner.class)
public class FileChooserTest {



    /**
     * Each entry is one call of the file-chooser callback; a null entry is a call that delivered
     * no files.
     */
    private final List<Uri[]> received = new ArrayList<>();

    /**
     * Returns the latest dialog shown after the chooser request, cast to the support-library
     * AlertDialog the app shows.
     */
    private AlertDialog choose(MainActivity activity) {
        WebView webView = Shell.webView(activity);
        // The FileChooserParams argument is null here, so the app's chooser must work without it.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, received::add, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (AlertDialog) dialog;
    }

    @Test
    public void aGalleryPhotoReachesThePage() {
        MainActivity activity = Shell.start(null).get();
        choose(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shell.idleFor(200);
        // The gallery is started for a result with ACTION_GET_CONTENT. The data Uri of its result
        // must arrive as the first element of the delivered array.
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(1, received.size());
        assertEquals(photo, received.get(0)[0]);
    }

    @Test
    public void aCameraPhotoReachesThePageAndACancelledChoiceGivesNothing() {
        // The camera permission is granted up front, so choosing the camera starts the capture
        // intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = Shell.start(null).get();
        choose(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shell.idleFor(200);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The capture intent names an output Uri under the app's FileProvider authority. That is
        // why a RESULT_OK with null data still delivers this Uri.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.alnonor.android.fileProvider", output.getAuthority());

        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(output, received.get(0)[0]);

        // Cancelling the dialog without a choice still calls the callback once, with null, which
        // becomes the second entry.
        choose(activity).cancel();
        Shell.idleFor(100);
        assertEquals(2, received.size());
        assertNull(received.get(1));
    }
}
