/*
 * Each test rewrites the CMS config that a SiteTap serves, starts the main activity, waits until
 * that config has been both fetched and stored, then checks the UpdateDialog the app shows for it.
 * The edits are plain string replacements on the served JSON. Raising LatestBuild to 15 gives a
 * cancellable prompt. Raising MinimalSupportedBuild to 15 hides cancel. Turning UsePlayMarket off
 * sends the update action to ApkFileUrl instead of the store. The SiteTap opened by startWith is
 * kept in a field so the @After method can close it.
 */
package com.alnonor.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.StandInTestRunner;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.view.WebViewActivity;
import com.alnonor.android.view.dialog.UpdateDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.function.UnaryOperator;

import standin.SiteTap;

/** J5: the CMS builds against the app's versionCode 14 give a soft or forced UpdateDialog, whose action updates. */
@RunWith(StandInTestRunner.class)
public class UpdatePromptTest {

    /**
     * The dialog is found by the fragment tag UpdateDialog.class.getName(); null means no dialog
     * has been added yet.
     */
    private static DialogFragment updateDialog(MainActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(UpdateDialog.class.getName());
    }

    /**
     * Set only by startWith; a test that never calls it leaves this null, which closeSite checks.
     */
    private SiteTap site;

    @After
    public void closeSite() {
        if (site != null) {
            site.close();
        }
    }

    private MainActivity startWith(UnaryOperator<String> cms) {
        site = SiteTap.open(StandInTestRunner.standIns()).cmsConfig(cms);
        MainActivity activity = Shell.start(null).get();
        // Both conditions are needed. The request count shows the config was fetched, and the
        // stored config shows the app has handled it, so the dialog checks below run after the app
        // could have reacted.
        Shell.idleUntil("the config", () -> site.count("/mobile-app/cms-config") > 0
                && StorageService.getCmsConfig(RuntimeEnvironment.getApplication()) != null);
        return activity;
    }

    @Test
    public void theCurrentBuildGetsNoPrompt() {
        MainActivity activity = startWith(UnaryOperator.identity());
        // The dialog would appear only after the config is handled, so the test allows 300 ms
        // before asserting it stayed absent.
        Shell.idleFor(300);
        assertNull(updateDialog(activity));
    }

    @Test
    public void aNewerBuildOffersASoftUpdateThroughTheStore() {
        MainActivity activity = startWith(page -> page.replace("\"LatestBuild\": 14", "\"LatestBuild\": 15"));
        // getView() is awaited too, because a fragment can be added before its view exists, and
        // the findViewById calls below need the view.
        Shell.idleUntil("the update dialog", () -> updateDialog(activity) != null && updateDialog(activity).getView() != null);
        View dialog = updateDialog(activity).getView();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.update_cancel).getVisibility());
        // Error and progress are INVISIBLE rather than GONE until an update is under way.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.update_error).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.update_progress).getVisibility());

        dialog.findViewById(R.id.update_update).performClick();
        Shell.idleFor(200);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.alnonor.android", store.getDataString());
    }

    @Test
    public void aForcedUpdateFromAPageOpensTheWebView() {
        // String.replace does nothing when the text is not found, so each edit relies on the
        // served JSON containing exactly that key and value text, e.g. "ApkFileUrl": "".
        MainActivity activity = startWith(page -> page
                .replace("\"MinimalSupportedBuild\": 1", "\"MinimalSupportedBuild\": 15")
                .replace("\"UsePlayMarket\": true", "\"UsePlayMarket\": false")
                .replace("\"ApkFileUrl\": \"\"", "\"ApkFileUrl\": \"" + StandInTestRunner.standIns().siteUrl() + "/help\""));
        Shell.idleUntil("the update dialog", () -> updateDialog(activity) != null && updateDialog(activity).getView() != null);
        View dialog = updateDialog(activity).getView();
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.update_cancel).getVisibility());

        dialog.findViewById(R.id.update_update).performClick();
        // The web view is opened asynchronously after the click, so the test polls with peek,
        // which leaves the intent queued for getNextStartedActivity below.
        Shell.idleUntil("the web view", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The page reaches WebViewActivity as a serialized Endpoint extra named "endpoint", whose
        // href is the configured ApkFileUrl.
        assertEquals(StandInTestRunner.standIns().siteUrl() + "/help", ((Endpoint) web.getSerializableExtra("endpoint")).getHref());
    }

    @Test
    public void anApkThatCannotBeDownloadedShowsTheError() {
        MainActivity activity = startWith(page -> page
                .replace("\"LatestBuild\": 14", "\"LatestBuild\": 15")
                .replace("\"UsePlayMarket\": true", "\"UsePlayMarket\": false")
                .replace("\"ApkFileUrl\": \"\"", "\"ApkFileUrl\": \"" + StandInTestRunner.standIns().siteUrl() + "/app/client.apk\""));
        Shell.idleUntil("the update dialog", () -> updateDialog(activity) != null && updateDialog(activity).getView() != null);
        View dialog = updateDialog(activity).getView();
        dialog.findViewById(R.id.update_update).performClick();
        // The failed download turns the error view visible, while the update button stays visible.
        Shell.idleUntil("the error", () -> dialog.findViewById(R.id.update_error).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.update_update).getVisibility());
        // A null peek confirms that the failed download started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
