/*
 * Fills its whole area with a two-color gradient whose start and end colors come from theme
 * attributes and whose shape comes from a Gradient config object. The shader is rebuilt on every
 * onDraw from the current size, so size changes and setGradientType only need to invalidate. Views
 * built from XML always start with a linear 45-degree gradient, because gradientType is still null
 * when init runs.
 */
package com.alnonor.android.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.entities.config.cms.Gradient;

public class NativeLoadingGradientView extends View {

    private Paint paint;
    private Gradient gradientType;

    public NativeLoadingGradientView(Context context, Gradient gradientType) {
        super(context);

        this.gradientType = gradientType;

        init();
    }

    public NativeLoadingGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public NativeLoadingGradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // Only the programmatic constructor can supply a type; the XML constructors always land
        // here.
        if (gradientType == null) {
            gradientType = new Gradient();
            gradientType.setType("linear");
            gradientType.setAngle(45);
        }

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (gradientType != null) {
            // Rebuilt on each draw because the geometry depends on getWidth and getHeight. A null
            // shader leaves the rectangle in the paint's own color.
            Shader gradient = getGradient(gradientType);
            paint.setShader(gradient);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }

    private Shader getGradient(Gradient gradient) {
        int[] colors = { getColorFromAttribute(R.attr.platformNativeLoadingBackgroundGradientStartColor),
                getColorFromAttribute(R.attr.platformNativeLoadingBackgroundGradientEndColor) };

        if (gradient.getType().equalsIgnoreCase("radial")) {
            // Radius is half the height with 1 as a floor, since RadialGradient rejects a radius
            // of zero or less.
            float radius = getHeight() / 2.0f > 0 ? getHeight() / 2.0f : 1;
            // Centered on the top edge. The end color sits at the center and fades outward to the
            // start color, clamped beyond the radius.
            return new RadialGradient(getWidth() / 2.0f, 0, radius, colors[1], colors[0], Shader.TileMode.CLAMP);
        } else if (gradient.getType().equalsIgnoreCase("linear")) {
            int startX = 0;
            int startY = 0;
            int endX = 0;
            int endY = 0;

            // Angles map to fixed directions: 0 or 360 runs top to bottom through the middle, 90
            // and -270 run left to right, and 270 or -90 run right to left. 315 or -45 runs
            // top-right to bottom-left, and 45, -315 or any other value runs top-left to
            // bottom-right; 30 on a 200x100 view gives (0,0) to (200,100).
            switch (gradientType.getAngle()) {
                case 0:
                case 360:
                    startX = getWidth() / 2;
                    endX = startX;
                    endY = getHeight();
                    break;
                case 270:
                case -90:
                    startX = getWidth();
                    endY = getHeight() / 2;
                    endX = 0;
                    startY = endY;
                    break;
                case -270:
                    endX = getWidth();
                    endY = getHeight() / 2;
                    startY = endY;
                    startX = 0;
                    break;
                case 90:
                    endX = getWidth();
                    endY = getHeight() / 2;
                    startY = endY;
                    startX = 0;
                    break;
                case 315:
                case -45:
                    startX = getWidth();
                    endY = getHeight();
                    endX = 0;
                    break;
                default:
                case 45:
                case -315:
                    endX = getWidth();
                    endY = getHeight();
                    startX = 0;
                    break;
            }

            return new LinearGradient(startX, startY, endX, endY, colors, null, Shader.TileMode.CLAMP);
        }

        // Types other than radial and linear (compared case-insensitively) get no shader.
        return null;
    }

    @ColorInt
    private int getColorFromAttribute(@AttrRes int attributeId) {
        TypedArray a = getContext().obtainStyledAttributes(new int[] {attributeId});
        // Falls back to colorShade1 when the theme attribute is missing or is not a resource
        // reference.
        int colorId = a.getResourceId(0, R.color.colorShade1);
        a.recycle();

        return ContextCompat.getColor(getContext(), colorId);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        invalidate();
    }

    public void setGradientType(Gradient gradientType) {
        this.gradientType = gradientType;
        invalidate();
    }
}
