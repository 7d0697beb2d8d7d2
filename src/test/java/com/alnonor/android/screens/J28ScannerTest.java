/*
 * Adds a Scan item of type qrscanner to the logged-out bottom menu, grants the camera permission,
 * and follows the button to ScannerActivity. Decoded results are passed straight to handleResult.
 * Text that is not an http(s) link gives a toast and leaves the scanner open with nothing started.
 * A link on the site's URL starts WebViewActivity with that href as its Endpoint and closes the
 * scanner. The scanButton helper finds the menu item by its BottomMenuItem tag rather than its
 * label.
 */
package com.alnonor.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.entities.config.cms.BottomMenuItem;
import com.alnonor.android.entities.config.cms.ButtonActionType;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.view.ScannerActivity;
import com.alnonor.android.view.WebViewActivity;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J28: the QR scanner opens a scanned http(s) link in WebViewActivity and refuses anything else. */
@RunWith(StandInTestRunner.class)
public class J28ScannerTest {

    @After
    public void restore() {
        Screens.restore();
    }

    @Test
    public void scannedLinkOpensTheWebViewOtherTextIsRefused() {
        Screens.serveCms(cms -> cms.getAsJsonArray("BottomMenuLoggedOutConfiguration").add(new JsonParser().parse(
                "{\"title\":\"Scan\",\"type\":\"qrscanner\",\"onlyLoggedIn\":false,\"action\":{\"href\":\"\",\"jsAction\":\"\"}}")));
        // Granted before the main screen starts, so the test expects the click to start
        // ScannerActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ClientMainActivity main = Screens.startMain();
        // The bottom menu is built only after the CMS config arrives, and scanButton returns null
        // until then.
        Screens.waitFor("the scan button", () -> scanButton(main.findViewById(R.id.main_bottom_menu)) != null);
        scanButton(main.findViewById(R.id.main_bottom_menu)).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), opened.getComponent().getClassName());
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, opened).setup().get();
        assertEquals("Scan a QR code", ((TextView) scanner.findViewById(R.id.scanner_title)).getText().toString());

        // The camera library hands over what it decoded.
        scanner.handleResult(new Result("WIFI:S:cafe;T:WPA;P:secret;;", null, null, BarcodeFormat.QR_CODE));
        // A Wi-Fi payload is not a link. The scanner shows a toast, stays open and starts nothing.
        assertEquals("This QR code holds no link.", ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.isFinishing());
        assertNull(shadowOf(scanner).getNextStartedActivity());

        String link = StandInTestRunner.standIns().siteUrl() + "/bonus";
        // The same scanner instance still takes a result after refusing one.
        scanner.handleResult(new Result(link, null, null, BarcodeFormat.QR_CODE));
        Intent web = shadowOf(scanner).getNextStartedActivity();
        assertNotNull(web);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The scanned text is passed on unchanged as the Endpoint's href.
        assertEquals(link, ((Endpoint) web.getSerializableExtra(WebViewActivity.EXTRA_ENDPOINT)).getHref());
        assertTrue(scanner.isFinishing());
    }

    /**
     * Matches on the view's tag and not its text, so the title or language doesn't matter. The
     * search is depth-first and returns the first qrscanner item.
     */
    private static View scanButton(View root) {
        if (root.getTag() instanceof BottomMenuItem && ((BottomMenuItem) root.getTag()).getType() == ButtonActionType.qrscanner) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = scanButton(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
