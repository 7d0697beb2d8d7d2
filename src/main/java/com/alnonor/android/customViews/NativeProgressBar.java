/*
 * Indeterminate progress bar tinted with colorShade2 through MULTIPLY when built from code or from
 * XML without a style argument. The three-argument constructor keeps the style's own drawable
 * colors.
 */
package com.alnonor.android.customViews;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.alnonor.android.R;

public class NativeProgressBar extends ProgressBar {
    public NativeProgressBar(Context context) {
        super(context);
        // Only the code-built bar is forced to indeterminate; XML instances follow their
        // attributes.
        this.setIndeterminate(true);
        this.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorShade2), PorterDuff.Mode.MULTIPLY);
    }

    public NativeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorShade2), PorterDuff.Mode.MULTIPLY);
    }

    public NativeProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
