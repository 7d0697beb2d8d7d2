/*
 * Shows a menu button made of an icon, an optional title and a count badge, all inflated from one
 * layout. init runs in every constructor and caches the three child views. The setters then change
 * only those views, and setEnabled also dims them.
 */
package com.alnonor.android.customViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.android.R;

public class ButtonWithBadge extends FrameLayout {
    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvBadge;

    public ButtonWithBadge(@NonNull Context context) {
        super(context);

        init(context, null);
    }

    /**
     * Convenience constructor that sets the title right after init, once tvTitle exists.
     */
    public ButtonWithBadge(@NonNull Context context, String title) {
        super(context);

        init(context, null);

        setTitle(title);
    }

    public ButtonWithBadge(@NonNull Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public ButtonWithBadge(@NonNull Context context, @Nullable final AttributeSet attrs, @AttrRes final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ButtonWithBadge(@NonNull final Context context, @Nullable final AttributeSet attrs, @AttrRes final int defStyleAttr, @StyleRes final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(context, attrs);
    }

    /**
     * The title must be non-null, since isEmpty is called on it. An empty title removes the text
     * view from layout, while any other value shows it.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
        if (title.isEmpty()) {
            tvTitle.setVisibility(GONE);
        } else {
            tvTitle.setVisibility(VISIBLE);
        }
    }

    public void setIcon(Drawable icon) {
        ivIcon.setImageDrawable(icon);
    }

    /**
     * A count of 0 hides the badge. Any other value, negative ones included, is shown as its
     * decimal text.
     */
    public void setBadge(int count) {
        if (count == 0) {
            tvBadge.setVisibility(View.GONE);
        } else {
            tvBadge.setText(String.valueOf(count));
            tvBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Besides the normal enabled state, this fades all three children to 15% opacity when disabled
     * and restores full opacity when enabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (enabled) {
            tvTitle.setAlpha(1f);
            tvBadge.setAlpha(1f);
            ivIcon.setAlpha(1f);
        } else {
            tvTitle.setAlpha(.15f);
            tvBadge.setAlpha(.15f);
            ivIcon.setAlpha(.15f);
        }
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        inflate(getContext(), R.layout.layout_button_with_badge, this);

        ivIcon = (ImageView) findViewById(R.id.button_badge_icon);
        tvTitle = (TextView) findViewById(R.id.button_badge_title);
        tvBadge = (TextView) findViewById(R.id.button_badge_badge);
    }
}
