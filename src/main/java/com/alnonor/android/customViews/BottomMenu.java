/*
 * Builds a bottom bar of equal-width buttons from a list of menu items, and then lets callers
 * change the badge and enabled state of buttons by item type. setContent creates one
 * ButtonWithBadge per non-null item and keeps the list. setBadge and setButtonEnabled walk that
 * same list to find the matching child views, so they rely on setContent having run first. The bar
 * also hides itself while the soft keyboard is open.
 */
package com.alnonor.android.customViews;

import android.app.Activity;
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alnonor.android.R;
import com.alnonor.android.entities.config.cms.BottomMenuItem;
import com.alnonor.android.entities.config.cms.BottomMenuItemType;

import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class BottomMenu extends FrameLayout {
    /**
     * Overlay view from the inflated layout; only setDimVisibility shows or hides it.
     */
    private View dim;

    private LinearLayout buttonsContainer;
    /**
     * List last passed to setContent. Its non-null entries line up one-to-one, in order, with the
     * children of buttonsContainer.
     */
    private List<BottomMenuItem> content;

    public BottomMenu(@NonNull Context context) {
        super(context);

        init(context, null);
    }

    public BottomMenu(@NonNull Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);

        init(context, null);
    }

    public BottomMenu(@NonNull Context context, @Nullable final AttributeSet attrs, @AttrRes final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BottomMenu(@NonNull final Context context, @Nullable final AttributeSet attrs, @AttrRes final int defStyleAttr, @StyleRes final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(context, null);
    }

    /**
     * Inflates the layout into this view and caches the two children. Every constructor calls it,
     * so dim and buttonsContainer are set before any other method runs.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        inflate(getContext(), R.layout.layout_bottom_menu, this);

        dim = findViewById(R.id.bottom_menu_dim);
        buttonsContainer = (LinearLayout) findViewById(R.id.bottom_menu_buttons);
    }

    /**
     * Rebuilds all buttons, so calling it again replaces the earlier ones rather than adding to
     * them. Null items are skipped and get no view.
     */
    public void setContent(List<BottomMenuItem> content, String startDirectory, OnBottomMenuClick listener) {
        this.content = content;

        buttonsContainer.removeAllViews();
        for (BottomMenuItem item : content) {
            if (item != null) {
                ButtonWithBadge button = new ButtonWithBadge(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // A weight of 1 on every button shares the container's width equally. For example,
                // four items give each button a quarter of the width.
                lp.weight = 1;
                button.setLayoutParams(lp);
                button.setTitle(item.getTitle());
                // The listener is captured per button and receives that button's own item, so it
                // must be non-null whenever a button can be clicked.
                button.setOnClickListener(view -> listener.onClick(item));

                // Icons starting with "/" are treated as relative and prefixed with
                // startDirectory. For example, "/icons/home.png" with startDirectory "base" loads
                // "base/icons/home.png". Any other value is loaded as given.
                String iconUrl = item.getIcon().startsWith("/") ? startDirectory + item.getIcon() : item.getIcon();
                // Glide loads the icon asynchronously and sets it on the button only once the
                // drawable is ready. Until then the button shows no icon.
                Glide.with(this).load(iconUrl).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        button.setIcon(resource);
                    }
                });
                buttonsContainer.addView(button);
            }
        }

        // The view's context must be an Activity, or this cast throws. While the keyboard is open
        // the whole menu is GONE, and it returns to VISIBLE when the keyboard closes.
        KeyboardVisibilityEvent.setEventListener((Activity)getContext() , //activity is the parent activity
                isOpen -> setVisibility(isOpen ? GONE : VISIBLE));

    }

    /**
     * Sets the badge on every button whose item has the given type, not just the first. Content
     * must already be set, because content is read here.
     */
    public void setBadge( BottomMenuItemType type, int count ) {
        // i walks the whole list while child counts only non-null items. This mirrors setContent,
        // which adds views only for non-null items, so child stays the matching view index.
        for (int i = 0, child = 0; i < content.size(); i++) {
            if (content.get(i) == null) continue;
            if (content.get(i).getType() == type) {
                ButtonWithBadge button = (ButtonWithBadge) buttonsContainer.getChildAt(child);
                if (button != null) {
                    button.setBadge(count);
                }
            }
            // child advances for every non-null item, matched or not, so that later items still
            // map to the right view.
            child++;
        }
    }

    /**
     * Uses the same index mapping as setBadge and applies to every button of the given type.
     */
    public void setButtonEnabled( BottomMenuItemType type, boolean isEnabled ) {
        for (int i = 0, child = 0; i < content.size(); i++) {
            if (content.get(i) == null) continue;
            if (content.get(i).getType() == type) {
                ButtonWithBadge button = (ButtonWithBadge) buttonsContainer.getChildAt(child);
                if (button != null) {
                    button.setEnabled(isEnabled);
                }
            }
            child++;
        }
    }

    public void setDimVisibility(boolean isVisible) {
        dim.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
