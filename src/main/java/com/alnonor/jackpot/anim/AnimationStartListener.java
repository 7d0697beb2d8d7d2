package com.alnonor.jackpot.anim;

import android.view.animation.Animation;

/**
 * Animation listener for callers that only need the start of an animation.
 */
public abstract class AnimationStartListener implements Animation.AnimationListener {

    @Override
    public abstract void onAnimationStart(Animation animation);

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
