/*
 * Watches location provider changes and opens LocationBlockActivity whenever location is off or
 * the fine-location permission is missing. The receiver is registered on the application context
 * between startMonitoring and stopMonitoring. An isMonitoring flag ensures repeat calls neither
 * register the receiver twice nor unregister one that is not registered. startMonitoring also
 * checks at once, while startMonitoringWithoutInitialCheck waits for the first broadcast; callers
 * flag whether the block screen is already shown so it is not launched on every broadcast.
 */
package com.alnonor.android.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import com.alnonor.android.view.geolocation.LocationBlockActivity;

public class LocationAvailabilityService {

    private Context context;
    private boolean isMonitoring;
    private boolean isLocationBlockScreenShown;

    /**
     * Created once per instance, so register and unregister refer to the same receiver object.
     */
    private BroadcastReceiver locationAvailabilityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onLocationAvailabilityChange(context);
        }
    };

    public LocationAvailabilityService(Context context) {
        this.context = context;
    }

    private void onLocationAvailabilityChange(Context context){
        if(!isLocationBlockScreenShown && (!AndroidPreferencesUtils.isLocationEnabled(context.getApplicationContext()) ||
                !PermissionUtils.isLocationPermissionGranted(context.getApplicationContext()))){
            Intent locationBlockIntent = new Intent(context, LocationBlockActivity.class);
            // NEW_TASK is needed because the context may be the application context or a broadcast
            // context rather than an Activity.
            locationBlockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(locationBlockIntent);
        }
    }

    public void startMonitoringWithoutInitialCheck(){
        if(!isMonitoring){
            isMonitoring = true;
            context.getApplicationContext().registerReceiver(locationAvailabilityReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        }
    }

    public void startMonitoring(){
        if(!isMonitoring){
            isMonitoring = true;
            context.getApplicationContext().registerReceiver(locationAvailabilityReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
            onLocationAvailabilityChange(context);
        }
    }

    public void stopMonitoring(){
        if(isMonitoring){
            isMonitoring = false;
            context.getApplicationContext().unregisterReceiver(locationAvailabilityReceiver);
        }
    }

    public void setLocationBlockScreenShown(boolean locationBlockScreenShown) {
        isLocationBlockScreenShown = locationBlockScreenShown;
    }
}
