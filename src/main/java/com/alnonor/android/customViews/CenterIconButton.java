package com.alnonor.android.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Button whose left compound drawable sits right beside the text instead of at the left edge:
 * icon and text are laid out from the start and then shifted so that both together are centred
 * (the resend button of the code screens).
 */
public class CenterIconButton extends AppCompatButton {

    public CenterIconButton(Context context) {
        super(context);
        init();
    }

    public CenterIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CenterIconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        float contentWidth = getPaint().measureText(getText().toString());
        if (left != null) {
            contentWidth += left.getIntrinsicWidth() + getCompoundDrawablePadding();
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Shift icon and text together by half the free space.
        float shift = Math.max(0f, (available - contentWidth) / 2f);
        canvas.save();
        canvas.translate(shift, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
