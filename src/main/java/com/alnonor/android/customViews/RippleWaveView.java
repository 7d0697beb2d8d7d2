/*
 * A ValueAnimator repeats a 0-to-1 progress value every three seconds, and each update redraws the
 * view. onDraw turns that one value into three circles that are each offset by a third of a cycle.
 * The animator field also serves as the on/off state: onDraw paints nothing while it is null.
 * Stopping the animation nulls it, resets progress and redraws, which clears the circles.
 */
package com.alnonor.android.customViews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Circles that grow from the centre of the view and fade out, one after another, while the
 * location is being found. startRippleAnimation / stopRippleAnimation follow the screen's
 * resume / pause.
 */
public class RippleWaveView extends View {

    private static final int RIPPLE_COUNT = 3;
    private static final long RIPPLE_DURATION_MS = 3000L;
    private static final float START_RADIUS_FRACTION = 0.1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public RippleWaveView(Context context) {
        super(context);
        init();
    }

    public RippleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public void startRippleAnimation() {
        // Calling this again while the animation runs returns early, so a second animator is never
        // stacked on the first.
        if (animator != null && animator.isRunning()) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(RIPPLE_DURATION_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        setVisibility(VISIBLE);
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRippleAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) return;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The largest radius is the shorter half-side, so the circles stay inside a view that is
        // not square.
        float maxRadius = Math.min(centerX, centerY);
        int baseAlpha = Color.alpha(paint.getColor());
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // The ripples are spread evenly over one cycle.
            float fraction = (progress + (float) i / RIPPLE_COUNT) % 1f;
            // Example: for progress 0.5 and i = 1, fraction is 0.833. The radius is then 0.1 + 0.9
            // × 0.833 = 0.85 of maxRadius, and the alpha is 255 × 0.167 × 0.5 ≈ 21 for the white
            // paint. A fraction of 0 gives a tenth of maxRadius at half opacity.
            float radius = maxRadius * (START_RADIUS_FRACTION + (1f - START_RADIUS_FRACTION) * fraction);
            paint.setAlpha((int) (baseAlpha * (1f - fraction) * 0.5f));
            canvas.drawCircle(centerX, centerY, radius, paint);
            // Restoring the alpha matters because baseAlpha is read back from the paint on every
            // frame. If the faded value were left in place, each later frame would be fainter
            // until the circles vanished.
            paint.setAlpha(baseAlpha);
        }
    }
}
