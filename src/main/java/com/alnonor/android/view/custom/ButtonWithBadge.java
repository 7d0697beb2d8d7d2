/*
 * Compound button view that inflates a fixed layout into itself and shows an icon, an optional
 * title and an optional numeric badge. Every constructor runs init, which fills the child-view
 * fields, and each setter then writes straight to those children. The icon shown depends on two
 * stored drawables and the selected state, so setIcon, setIconIfSelected and setSelected all end
 * by re-running updateIcon. Disabling dims the children instead of hiding them.
 */
package com.alnonor.android.view.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.android.R;

public class ButtonWithBadge extends FrameLayout {

    /**
     * Either drawable may stay null; updateIcon falls back to whichever one is set.
     */
    private Drawable iconNotSelected, iconSelected;
    private ViewGroup container;
    private ImageView ivIcon;
    private TextView tvTitle, tvBadge;

    public ButtonWithBadge(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ButtonWithBadge(@NonNull Context context, String title) {
        super(context);
        // init has to run first, because the title view is only looked up there.
        init(context, null);

        setTitle(title);
    }

    public ButtonWithBadge(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ButtonWithBadge(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ButtonWithBadge(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public ViewGroup getContainer() {
        return container;
    }

    public ImageView getIcon() {
        return ivIcon;
    }

    /**
     * The title must be non-null, since isEmpty is called on it; an empty title is set to GONE so
     * it takes no space.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
        if (title.isEmpty()) {
            tvTitle.setVisibility(GONE);
        } else {
            tvTitle.setVisibility(VISIBLE);
        }
    }

    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(ColorStateList.valueOf(color));
    }

    public void setIcon(Drawable icon) {
        iconNotSelected = icon;
        updateIcon();
    }

    public void setIconIfSelected(Drawable icon) {
        iconSelected = icon;
        updateIcon();
    }

    /**
     * Zero hides the badge but leaves its old text in place; any other value, including a negative
     * one such as -3, is shown as its decimal text.
     */
    public void setBadge(int count) {
        if (count == 0) {
            tvBadge.setVisibility(GONE);
        } else {
            tvBadge.setText(String.valueOf(count));
            tvBadge.setVisibility(VISIBLE);
        }
    }

    /**
     * Alpha is set on each child, so a disabled button keeps its layout and fades to 15% opacity;
     * enabling restores full opacity.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            tvTitle.setAlpha(1f);
            tvBadge.setAlpha(1f);
            ivIcon.setAlpha(1f);
        } else {
            tvTitle.setAlpha(0.15f);
            tvBadge.setAlpha(0.15f);
            ivIcon.setAlpha(0.15f);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        updateIcon();
    }

    /**
     * Prefers the drawable that matches the current state and falls back to the other one. For
     * example, a selected button with only iconNotSelected set still shows that icon. With both
     * null, the image view keeps whatever it already shows.
     */
    private void updateIcon() {
        if (isSelected()) {
            if (iconSelected != null) {
                ivIcon.setImageDrawable(iconSelected);
            } else if (iconNotSelected != null) {
                ivIcon.setImageDrawable(iconNotSelected);
            }
        } else {
            if (iconNotSelected != null) {
                ivIcon.setImageDrawable(iconNotSelected);
            } else if (iconSelected != null) {
                ivIcon.setImageDrawable(iconSelected);
            }
        }
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        inflate(getContext(), R.layout.layout_button_with_badge, this);
        container = findViewById(R.id.container);
        ivIcon = findViewById(R.id.button_badge_icon);
        tvTitle = findViewById(R.id.button_badge_title);
        tvBadge = findViewById(R.id.button_badge_badge);
    }
}
