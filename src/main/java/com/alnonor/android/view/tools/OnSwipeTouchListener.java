/*
 * A touch listener that passes every event to a GestureDetector and also lets the view handle it
 * as usual. The inner listener turns mostly horizontal flings into one of four hooks. Those hooks
 * are empty here and meant to be overridden. The screen width is read once in the constructor and
 * decides whether a fling started in the 10% edge band, which makes it a side swipe rather than a
 * plain left or right swipe.
 */
package com.alnonor.android.view.tools;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class OnSwipeTouchListener implements View.OnTouchListener
{
    private Point screenSize;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        screenSize = new Point();
        // The size is taken once here and used later for every edge-band check.
        display.getSize(screenSize);
    }

    public void onSwipeRight() {
    }

    public void onSwipeFromLeftSide() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeFromRightSide() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        gestureDetector.onTouchEvent(event);
        // The event still goes to the view's own handler, so clicks and scrolls keep working
        // alongside swipe detection.
        return v.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {


        private static final double PERCENT_FOR_SIDE_SWIPE = 0.1;
        private static final int SWIPE_DISTANCE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down is needed for the detector to keep tracking the gesture and
            // later report onFling.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            float distanceX = e2.getX() - e1.getX();
            float distanceY = e2.getY() - e1.getY();
            // The fling counts only if it is more horizontal than vertical, moved more than 100 px
            // and went faster than 100 px/s. For example, dx=−300, dy=40 and vx=−900 qualifies as
            // a leftward fling.
            if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (distanceX > 0) {
                    // The start x decides the hook. On a screen 1080 px wide, a rightward fling
                    // starting before x=108 is a side swipe; on a leftward fling, the start must
                    // be past x=972 (1080 × 0.9).
                    if (e1.getX() < screenSize.x * PERCENT_FOR_SIDE_SWIPE) {
                        onSwipeFromLeftSide();
                    } else {
                        onSwipeRight();
                    }
                } else {
                    if (e1.getX() > screenSize.x * (1 - PERCENT_FOR_SIDE_SWIPE)) {
                        onSwipeFromRightSide();
                    } else {
                        onSwipeLeft();
                    }
                }
                result = true;
            }
            return result;
        }
    }
}
