/*
 * Draws a bouncing, spinning ball with a ground shadow. Two 300 ms animators chain through their
 * end listeners: one eases animatedValue from 0 to 1 as the ball rises, and one brings it back to
 * 0 as it falls. A third animator spins the ball a full turn every 600 ms. Each landing swaps to
 * the next bitmap in images, cycling through the array. isAnimating gates every restart, and
 * setImages must supply a non-empty array before the first onDraw.
 */
package com.alnonor.android.customViews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.alnonor.android.R;
import com.alnonor.android.view.loading.NativeLoadingFragment;

public class NativeLoadingView extends View implements ValueAnimator.AnimatorUpdateListener {

    private static final int ANIMATION_DURATION = 300;
    private static final float ANIMATED_VALUE_MIN = 0.0f;
    private static final float ANIMATED_VALUE_MAX = 1.0f;
    private static final int ALPHA_SHADE_MIN = 0;
    private static final int ALPHA_SHADE_MAX = 51;

    /**
     * Shared progress of whichever bounce animator is running: 0 at rest on the ground, 1 at the
     * top of the bounce.
     */
    private float animatedValue;
    /**
     * Degrees from 0 to -360; the negative sign makes the ball turn counterclockwise.
     */
    private float rotationValue;
    private ValueAnimator upAnimator;
    private ValueAnimator downAnimator;
    private ValueAnimator rotateAnimator;
    private Paint ballPaint;
    private Paint shadowPaint;
    private Bitmap[] images;
    private Bitmap animatedImage;
    private Bitmap shadowImage;
    private RectF shadowRect;
    /**
     * Index of the next image to show. It may equal images.length until getNextImage wraps it.
     */
    private int imageIndex;
    private boolean isAnimating;

    private float maxVerticalMovement;
    private float imageSafeSpace;

    public NativeLoadingView(Context context) {
        super(context);
        init(null);
    }

    public NativeLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.NativeLoadingView,
                0, 0));
    }

    public NativeLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.NativeLoadingView,
                defStyleAttr, 0));
    }

    public NativeLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.NativeLoadingView,
                defStyleAttr, defStyleRes));
    }

    private void init(TypedArray typedArray) {
        int shadowColor = ContextCompat.getColor(getContext(), R.color.white);
        int ballColor = 0;

        // Index 0 is the ball color and index 1 the shadow color. The white shadow default holds
        // only for the code-only constructor, since with attributes an unset shadow color reads as
        // 0.
        if (typedArray != null) {
            try {
                ballColor = typedArray.getColor(0, 0);
                shadowColor = typedArray.getColor(1, 0);
            } finally {
                typedArray.recycle();
            }
        }

        maxVerticalMovement = getContext().getResources().getDimension(R.dimen.native_loading_max_vertical_movement);
        imageSafeSpace = getContext().getResources().getDimension(R.dimen.native_loading_safe_space);

        upAnimator = ValueAnimator.ofFloat(ANIMATED_VALUE_MIN, ANIMATED_VALUE_MAX);
        upAnimator.addUpdateListener(this);
        upAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Checked so that cancelling in stopAnimating, which also ends the animator, does
                // not start the next phase.
                if (isAnimating) {
                    downAnimator.start();
                }
            }
        });
        upAnimator.setDuration(ANIMATION_DURATION);
        upAnimator.setInterpolator(new DecelerateInterpolator(2.5f));

        downAnimator = ValueAnimator.ofFloat(ANIMATED_VALUE_MAX, ANIMATED_VALUE_MIN);
        downAnimator.addUpdateListener(this);
        downAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The ball changes image only when it lands at animatedValue 0, and shadowRect is
                // rebuilt on the next draw.
                animatedImage = getNextImage();
                shadowRect = null;
                if (isAnimating) {
                    upAnimator.start();
                }
            }
        });
        downAnimator.setDuration(ANIMATION_DURATION);
        downAnimator.setInterpolator(new AccelerateInterpolator(2.5f));

        rotateAnimator = ValueAnimator.ofFloat(0.0f, -360.0f);
        rotateAnimator.setDuration(ANIMATION_DURATION * 2);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        // Updates only the field. The redraw comes from the bounce animators' invalidate calls,
        // which run the whole time animating is on.
        rotateAnimator.addUpdateListener(animation -> rotationValue = (float) animation.getAnimatedValue());

        ballPaint = new Paint();
        ballPaint.setAntiAlias(true);
        ballPaint.setDither(true);
        // 0 means no color was set. SRC_ATOP recolors the bitmap's visible pixels and keeps its
        // transparent areas.
        if (ballColor != 0) {
            ballPaint.setColor(ballColor);
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(ballColor, PorterDuff.Mode.SRC_ATOP);
            ballPaint.setColorFilter(colorFilter);
        }

        shadowPaint = new Paint();
        shadowPaint.setColor(shadowColor);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setAlpha(0);

        // The shadow is drawn only through shadowImage, so onDraw needs this drawable to exist.
        Drawable shadowDrawable = getContext().getDrawable(R.drawable.ball_shadow);

        if (shadowDrawable != null) {
            shadowDrawable.setColorFilter(shadowColor, PorterDuff.Mode.MULTIPLY);
            shadowImage = NativeLoadingFragment.getBitmap(shadowDrawable);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (animatedImage == null) {
            animatedImage = getNextImage();
        }

        float ballX = (getWidth() / 2.0f) - (animatedImage.getWidth() / 2.0f);
        if (shadowRect == null) {
            // Only allocated here; every field is overwritten just below on each frame.
            shadowRect = new RectF(ballX, getHeight() - shadowImage.getHeight(), animatedImage.getWidth() + ballX, getHeight());
        }

        // The shadow grows as the ball rises. Its width is the ball width times animatedValue and
        // its height the shadow bitmap height times it, both centered at the bottom. A 40 px ball
        // at 0.5 gives a 20 px wide shadow with alpha 25 (0.5 x 51).
        float effectiveShadowWidth = (animatedImage.getWidth() / 2.0f) * animatedValue;
        float effectiveShadowHeight = shadowImage.getHeight() * animatedValue;

        shadowRect.left = (getWidth() / 2.0f) - effectiveShadowWidth;
        shadowRect.top = getHeight() - effectiveShadowHeight;
        shadowRect.right = (getWidth() / 2.0f) + effectiveShadowWidth;
        shadowRect.bottom = getHeight();
        shadowPaint.setAlpha((int) (animatedValue * ALPHA_SHADE_MAX));
        canvas.drawBitmap(shadowImage, null, shadowRect, shadowPaint);

        // At 0 the ball sits imageSafeSpace above the bottom, and at 1 it is maxVerticalMovement
        // higher. The decelerate and accelerate interpolators slow the rise near the top and speed
        // the fall toward the ground.
        float ballY = getHeight() - animatedImage.getHeight() - (animatedValue * maxVerticalMovement) - imageSafeSpace;

        // Rotates around the ball's center. The shadow was drawn before this, so it does not spin.
        canvas.rotate(rotationValue, ballX + (animatedImage.getWidth() / 2.0f), ballY + (animatedImage.getHeight() / 2.0f));
        canvas.drawBitmap(animatedImage, ballX, ballY, ballPaint);
    }

    public void startAnimating() {
        // The guard keeps a second call from restarting the animators mid-bounce.
        if (!isAnimating) {
            isAnimating = true;

            upAnimator.start();
            rotateAnimator.start();
        }
    }

    public void stopAnimating() {
        if (isAnimating) {
            // Cleared before cancelling because cancel runs the end listeners, which restart the
            // next phase only while this is true. A cancelled fall still advances to the next
            // image.
            isAnimating = false;

            if (upAnimator.isStarted() || upAnimator.isRunning()) {
                upAnimator.cancel();
            }

            if (downAnimator.isStarted() || downAnimator.isRunning()) {
                downAnimator.cancel();
            }

            if (rotateAnimator.isStarted() || rotateAnimator.isRunning()) {
                rotateAnimator.cancel();
            }
        }
    }

    public void setImages(Bitmap[] images) {
        if (images == null || images.length <= 0) {
            throw new IllegalArgumentException("Empty images array!");
        }

        this.images = images;
    }

    public void setShadowColor(@ColorInt int color) {
        shadowPaint.setColor(color);
    }

    private Bitmap getNextImage() {
        // Wraps to 0, so with 3 images the sequence is 0, 1, 2, 0, ...
        if (imageIndex >= images.length) {
            imageIndex = 0;
        }

        return images[imageIndex++];
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Both bounce animators feed this listener. Only one runs at a time, so the values never
        // clash.
        animatedValue = (float) animation.getAnimatedValue();

        invalidate();
    }
}
