/*
 * Starts fire-and-forget property animations on a caller's view: fades, an endless spin, a
 * horizontal shake, vertical slides and combined fade-with-slide entrances. No method keeps a
 * reference to the animator it starts, so calling a method again launches another animator on the
 * same property, and only code outside this class can stop one. The class holds no state, and its
 * injectable constructor lets the dependency graph supply it.
 */
package com.alnonor.android.services;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import javax.inject.Inject;

public class AnimationUtils {

    @Inject
    public AnimationUtils() {
    }

    public void fadeIn(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0F, 1F);
        objectAnimator.setDuration(1500);
        objectAnimator.start();
    }

    /**
     * Delegates with the default 1500 ms and no listener.
     */
    public void fadeOut(View view) {
        fadeOut(view, 1500, null);
    }

    /**
     * A negative duration falls back to 1500 ms, while 0 is kept and ends the fade at once; the
     * listener, if given, is attached before start so it receives both the start and end events.
     */
    public void fadeOut(View view, long duration, AnimatorListenerAdapter listener) {
        if(duration < 0) {
            duration = 1500;
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1F, 0F);
        objectAnimator.setDuration(duration);
        if(listener != null) {
            objectAnimator.addListener(listener);
        }
        objectAnimator.start();
    }

    public void reapeatRotateView(View view) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        // An INFINITE repeat over a 0 to 360 range makes each 3000 ms cycle one full turn, and the
        // spin never ends unless the animator is cancelled.
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setDuration(3000);
        rotation.start();
    }

    public void shake(View view) {
        // The ten keyframes are spread evenly over 500 ms, about 56 ms per step across nine steps,
        // and the swing shrinks from 25 to 15 to 6 pixels before it settles at 0.
        ObjectAnimator.ofFloat(view,
                "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0)
                .setDuration(500)
                .start();
    }

    public void animateTopToBottom(View view, float value) {
        // With a single value the animator starts from the view's current translationY and ends at
        // translationY equal to value.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", value);
        animator.setDuration(500);
        animator.start();
    }

    public void animateBottomToTop(View view, float value) {
        // Same as animateTopToBottom with the sign flipped; for example, value 100 ends at
        // translationY -100.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -value);
        animator.setDuration(500);
        animator.start();
    }

    public void fadeInAndMoveTopToBottom(View view) {
        // The top margin is passed through applyDimension as a dip count; with a margin of 16 on a
        // density-2 screen this gives 32, so the view starts 32 px above its place. The layout
        // params must be MarginLayoutParams, or the cast throws ClassCastException.
        float pixelMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin,
                view.getContext().getResources().getDisplayMetrics());

        // The alpha keyframes are evenly spaced, so the view stays almost invisible until two
        // thirds of the progress and then comes fully in.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.01f, 0.03f, 0.05f, 1.0f);
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(view, "translationY", -pixelMargin, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, translateAnimator);
        // The interpolator set on the AnimatorSet applies to both children, so the fade and the
        // slide slow down together.
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(1500);
        animatorSet.start();
    }

    public void fadeInAndMoveBottomToTop(View view) {
        float pixelMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin,
                view.getContext().getResources().getDisplayMetrics());
        float pixelHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, view.getLayoutParams().height,
                view.getContext().getResources().getDisplayMetrics());

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.01f, 0.03f, 0.05f, 1.0f);
        // Margin and height go through the same dip conversion; for example, margin 16 and height
        // 50 at density 2 run translationY from 132 down to 100.
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(view, "translationY", pixelMargin + pixelHeight, pixelHeight);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, translateAnimator);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(1500);
        animatorSet.start();
    }

}
