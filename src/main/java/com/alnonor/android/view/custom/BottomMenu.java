/*
 * A bottom navigation bar that builds one equally weighted ButtonWithBadge per menu item and loads
 * each button's normal and selected icons asynchronously with Glide. Buttons are indexed by the
 * path of their action link. setContent must run before select, setBadge or setButtonEnabled,
 * since those read the stored items and the selection appearance; it rebuilds the buttons only
 * when the item list changed. Selection moves between buttons by matching a route's path, badges
 * and enabled state are applied by item type, and the bar hides itself while the soft keyboard is
 * open.
 */
package com.alnonor.android.view.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alnonor.android.R;
import com.alnonor.android.entities.config.cms.BottomMenuItem;
import com.alnonor.android.entities.config.cms.ButtonActionType;
import com.alnonor.android.view.tools.OnBottomMenuClickListener;

import io.reactivex.Observable;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class BottomMenu extends FrameLayout {

    private static final String TAG = "BottomMenu";
    private String selectedPath;
    private List<BottomMenuItem> content;
    private View dim;
    private LinearLayout buttonsContainer;
    /**
     * Maps an action path to its button; items that share a path keep only the last button added.
     */
    private Map<String, ButtonWithBadge> viewsForPathes = new HashMap<>();
    private ActiveTabSelectionAppearance selectionAppearance;

	public BottomMenu(@NonNull Context context) {
		super(context);
		// init does not use its attrs argument, so every constructor builds the same view tree.
		init(context, null);
	}

	public BottomMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context, null);
	}

	public BottomMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, null);
	}

	public BottomMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, null);
	}

	private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        inflate(getContext(), R.layout.layout_bottom_menu, this);
        dim = findViewById(R.id.bottom_menu_dim);
        buttonsContainer = (LinearLayout) findViewById(R.id.bottom_menu_buttons);
	}

    /**
     * Builds on first use, when no items are stored. Later calls rebuild only if the size differs
     * or an item at the same index is not equal, so a new listener or contentUrl on its own leaves
     * the old buttons in place.
     */
    public void setContent(List<BottomMenuItem> content, String contentUrl, ActiveTabSelectionAppearance selectionAppearance, OnBottomMenuClickListener listener) {
        this.selectionAppearance = selectionAppearance;
        if (this.content == null || this.content.isEmpty()) {
            this.content = content;
            buttonsContainer.removeAllViews();
            loadItems(content, contentUrl, listener);
            return;
        }

        // a different number of items always means the menu changed
        boolean updated = content.size() != this.content.size();
        for (int i = 0; !updated && i < content.size(); i ++) {
            BottomMenuItem newItem = content.get(i);
            if (!newItem.equals(this.content.get(i))) {
                updated = true;
                break;
            }
        }

        if (updated) {
            this.content = content;
            buttonsContainer.removeAllViews();
            loadItems(content, contentUrl, listener);
        }
    }

	/**
	 * Null items are skipped, so child indexes line up with nonNullContent, which setBadge and
	 * setButtonEnabled rely on.
	 */
	public void loadItems(List<BottomMenuItem> content, String contentUrl, OnBottomMenuClickListener listener) {
        for (BottomMenuItem i : content) {
            if (i == null) {
                continue;
            }

            ButtonWithBadge button = new ButtonWithBadge(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            button.setLayoutParams(params);
            button.setTag(i);
            button.setTitle(i.getTitle());
            button.setOnClickListener(v -> listener.onClick(i));
            // On click the caller is notified first, then the button is selected by its own action
            // path.
            button.setOnClickListener(v -> {
                listener.onClick(i);
                select(urlPath(i));
            });

            // Root-relative icon URLs are resolved against contentUrl; each icon is set when its
            // load finishes, which can be after the button is shown.
            Glide.with(this).load(getFullUrl(i.getIcon(), contentUrl)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    button.setIcon(resource);
                }
            });
            Glide.with(this).load(getFullUrl(i.getIconSelected(), contentUrl)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    button.setIconIfSelected(resource);
                }
            });
            buttonsContainer.addView(button);
            viewsForPathes.put(urlPath(i), button);
        }

        // The context must be an Activity for this cast; each call registers a listener that hides
        // the bar while the keyboard is open.
        KeyboardVisibilityEvent.setEventListener((Activity) getContext(), isOpen -> {
            BottomMenu.this.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Example: a route whose path is /news/12 has no exact match, so the first button path in item
     * order that is contained in it, such as /news, wins; empty button paths are excluded from
     * this second search.
     */
    public void select(String route) {
        if (route.isEmpty()) {
            return;
        }

        // exact path match first, then a button path contained in the route
        String buttonPath = Observable.fromIterable(nonNullContent())
                .map(this::urlPath)
                .filter((r) -> r.equals(urlPath(route)))
                .blockingFirst("");

        if (buttonPath.isEmpty()) {
            buttonPath = Observable.fromIterable(nonNullContent())
                    .map(this::urlPath)
                    .filter((r) -> !r.isEmpty() && urlPath(route).contains(r))
                    .blockingFirst(buttonPath);
        }

        // No button matched, so the current selection stays.
        if (buttonPath.isEmpty()) {
            return;
        }

        ButtonWithBadge button = viewsForPathes.get(buttonPath);
        if (button != null) {
            // The previous button is deselected through its stored path before the new one is
            // styled and recorded.
            if (selectedPath != null) {
                selectionAppearance.deselect(viewsForPathes.get(selectedPath));
            }
            selectionAppearance.select(button);
            selectedPath = buttonPath;
        }
    }

    public void setBadge(ButtonActionType type, int value) {
        // Assumes the children of the container are the buttons for the non-null content items,
        // in order. Every item of the given type gets the value.
        List<BottomMenuItem> items = nonNullContent();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == type) {
                ButtonWithBadge button = (ButtonWithBadge) buttonsContainer.getChildAt(i);
                // getChildAt returns null past the last child, so items beyond the built buttons
                // are skipped.
                if (button != null) {
                    button.setBadge(value);
                }
            }
        }
    }

    /**
     * Uses the same positional mapping from item to button as setBadge.
     */
    public void setButtonEnabled(ButtonActionType type, boolean enabled) {
        List<BottomMenuItem> items = nonNullContent();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == type) {
                ButtonWithBadge button = (ButtonWithBadge) buttonsContainer.getChildAt(i);
                if (button != null) {
                    button.setEnabled(enabled);
                }
            }
        }
    }

    /**
     * Returns a new list of the stored items in order, without nulls; content must already be set.
     */
    private List<BottomMenuItem> nonNullContent() {
        List<BottomMenuItem> items = new ArrayList<>();
        for (BottomMenuItem item : content) {
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    public void setDimVisibility(boolean visible){
        dim.setVisibility(visible ? VISIBLE : GONE);
    }

    @NonNull
    private String removeTrailing(@Nullable String src, String ending) {
        if (src == null) {
            return "";
        }

        if (src.length() >= ending.length() && src.endsWith(ending)) {
            return src.substring(0, src.length() - ending.length());
        }

        return src;
    }

    /**
     * A leading '/' marks a root-relative path, which is appended to contentUrl as it is; null
     * stays null and other values are returned unchanged.
     */
    private String getFullUrl(String url, String contentUrl) {
        if (url == null) {
            return null;
        }

        if (url.startsWith("/")) {
            return contentUrl + url;
        } else {
            return url;
        }
    }

    /**
     * Absolute URLs are reduced to their path, dropping host and query, so host/news/?a=1 gives
     * /news. Relative or null input makes the URL constructor fail, and the raw string (empty for
     * null) is trimmed instead.
     */
    private String urlPath(String url) {
        try {
            URL sUrl = new URL(url);
            return removeTrailing(sUrl.getPath(), "/");
        } catch (Exception ex) {
            return removeTrailing(url, "/");
        }
    }

    /**
     * Items without an action map to the empty path, which select never chooses.
     */
    private String urlPath(BottomMenuItem item) {
        String showByUrl = null;
        if (item.getAction() != null) {
            showByUrl = item.getAction().getHref();
        }
        return urlPath(showByUrl);
    }
}
