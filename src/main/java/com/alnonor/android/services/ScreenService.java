/*
 * Static helpers that read the context's display metrics and configuration to turn dp and sp into
 * pixels, give the screen size in dp, the orientation, the status bar height and the size class.
 * They also switch the window's system bars between immersive full screen and visible.
 */
package com.alnonor.android.services;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

/**
 * Screen sizes, unit conversions and the system bars.
 */
public class ScreenService {

    /**
     * Scales dp by the display density and rounds: at density 2.0, 16 dp gives 32 px; at 1.5, 15
     * dp gives 22.5, rounded to 23.
     */
    public static int convertDpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Left unrounded, and also scaled by the user's font size setting; sp is unboxed, so null
     * throws.
     */
    public static float convertSpToPx(Context context, Integer sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidthInDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Float division before rounding: 1080 px at density 3.0 gives 360 dp.
        return Math.round(metrics.widthPixels / metrics.density);
    }

    public static int getScreenHeightInDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(metrics.heightPixels / metrics.density);
    }

    /**
     * Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
     */
    public static int getCurrentOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * The status bar height from the system dimension, 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Tablets have a large or extra large screen.
     */
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits, and the size values rise from small to extra large,
        // so this takes both large and extra large.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Full screen: hides the status and navigation bars until the user swipes them back.
     */
    public static void hideSystemUI(Window window) {
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void showSystemUI(Window window) {
        // VISIBLE is zero, so it clears every flag hideSystemUI set, layout flags included.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
