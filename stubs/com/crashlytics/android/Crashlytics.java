/*
 * Stand-in for the Crashlytics kit (com.crashlytics.sdk.android:crashlytics), which is not served.
 * Crash reporting is a host service: this kit reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
