/*
 * Keeps the user on a blocking screen while location cannot be used, meaning device location is
 * off or the location permission is missing. It closes itself once both are available. The check
 * is repeated in four places: onResume, a receiver for location provider changes, the result of
 * the settings page it opens, and the result of a runtime permission request.
 * locationAvailabilityService is told the screen is shown in onCreate and no longer shown in
 * finish and onDestroy. isInForeground limits the receiver's permission prompt to the time when
 * the screen is resumed.
 */
package com.alnonor.android.view.geolocation;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.databinding.ActivityLocationBlockBinding;
import com.alnonor.android.services.AndroidPreferencesUtils;
import com.alnonor.android.services.LocationAvailabilityService;
import com.alnonor.android.services.PermissionUtils;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.viewmodel.geolocation.LocationErrorViewModel;

import javax.inject.Inject;

public class LocationBlockActivity extends BaseActivity {

    /**
     * Request code for the settings page opened by the button; onActivityResult acts only on this
     * code.
     */
    public static final int LOCATION_SERVICES_REQUEST_CODE = 0x6;
    /**
     * Request code used by the static launcher so the calling activity can recognize this screen
     * in its own onActivityResult.
     */
    public static final int LOCATION_BLOCK_REQUEST_CODE = 0x7;

    private ActivityLocationBlockBinding binding;
    private LocationErrorViewModel viewModel;
    /**
     * True between onResume and onPause; the receiver reads it before prompting for permission.
     */
    private boolean isInForeground;

    @Inject
    LocationAvailabilityService locationAvailabilityService;

    /**
     * Takes an Activity rather than a Context because only an Activity can start another one for a
     * result.
     */
    public static void startActivityForResult(Activity context) {
        Intent intent = new Intent(context, LocationBlockActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, LOCATION_BLOCK_REQUEST_CODE);
    }

    /**
     * Runs on each location provider change. If location is now usable, the screen closes. If
     * location has just been switched on but permission is still missing, it asks for permission,
     * but only while this screen is resumed.
     */
    private BroadcastReceiver gpsSettingsChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isPossibleToUseLocation()) {
                finish();
            } else {
                if (isInForeground && !PermissionUtils.isLocationPermissionGranted(context) &&
                        AndroidPreferencesUtils.isLocationEnabled(context)) {
                    requestLocationPermission();
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        super.onCreate(savedInstanceState);
        MainApplication.getComponent().inject(this);
        // Cleared again in both finish and onDestroy, so the flag is reset whichever of the two
        // runs.
        locationAvailabilityService.setLocationBlockScreenShown(true);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_block);
        binding.setTranslationService(this.getTranslationService());

        viewModel = ViewModelProviders.of(this).get(LocationErrorViewModel.class);
        // Lets the view model receive this activity's lifecycle events.
        getLifecycle().addObserver(viewModel);
        // Registered here and unregistered in onDestroy, so the receiver also fires while the
        // screen is paused; the isInForeground check limits what it does then.
        registerReceiver(gpsSettingsChanged, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInForeground = true;
        // Covers returning from settings or a permission dialog with both conditions met: the
        // screen closes at once.
        if (PermissionUtils.isLocationPermissionGranted(this) &&
                AndroidPreferencesUtils.isLocationEnabled(getApplicationContext())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(gpsSettingsChanged);
        // Covers a destruction that does not go through finish().
        locationAvailabilityService.setLocationBlockScreenShown(false);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        isInForeground = false;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is blocked on this screen.
    }

    @Override
    public void finish() {
        // Cleared before super.finish so the service stops treating the screen as shown before it
        // goes away.
        locationAvailabilityService.setLocationBlockScreenShown(false);
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for any other request code are passed to super and otherwise ignored.
        if (requestCode == LOCATION_SERVICES_REQUEST_CODE) {
            if (isPossibleToUseLocation()) {
                finish();
            } else {
                // Unlike the receiver, this path has no isInForeground check, because results are
                // delivered before onResume sets that flag to true.
                if (!PermissionUtils.isLocationPermissionGranted(this) &&
                        AndroidPreferencesUtils.isLocationEnabled(this)) {
                    requestLocationPermission();
                }
            }
        }
    }

    private void requestLocationPermission() {
        // The grant result is handled in the subscriber. The screen closes only if permission was
        // granted and location is still on; a denial leaves it open.
        PermissionUtils.requestLocationPermission(this)
                .subscribe(granted -> {
                    if (granted && AndroidPreferencesUtils.isLocationEnabled(getApplicationContext())) {
                        finish();
                    }
                });
    }

    private void initUI() {
        binding.btnGotoSettings.setOnClickListener(getOnClickListener());
    }

    /**
     * If location is off, the button opens the location source settings with no data. If location
     * is on, it opens this app's details page, identified by a "package" URI, whatever the
     * permission state. Example: with location on and permission already granted, the action stays
     * ACTION_APPLICATION_DETAILS_SETTINGS.
     */
    private View.OnClickListener getOnClickListener() {
        return view -> {
            String intentAction = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
            Intent intent = new Intent();

            if (!AndroidPreferencesUtils.isLocationEnabled(getApplicationContext())) {
                intentAction = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
            } else {
                if (!PermissionUtils.isLocationPermissionGranted(this)) {
                    intentAction = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
                }
                intent.setData(Uri.fromParts("package", this.getPackageName(), null));
            }
            intent.setAction(intentAction);

            // The user returns through onActivityResult with LOCATION_SERVICES_REQUEST_CODE, where
            // the state is checked again.
            startActivityForResult(intent, LOCATION_SERVICES_REQUEST_CODE);
        };
    }

    /**
     * True only when device location is on and the permission is granted; either one alone is not
     * enough.
     */
    private boolean isPossibleToUseLocation() {
        return (AndroidPreferencesUtils.isLocationEnabled(getApplicationContext()) &&
                PermissionUtils.isLocationPermissionGranted(this));
    }
}
