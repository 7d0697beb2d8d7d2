/*
 * Describes one bottom menu entry read from JSON: its title, two icon strings, its action type,
 * whether it is shown only to logged-in users, and the endpoint it opens. Every field is written
 * only by Gson and exposed through a getter.
 */
package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class BottomMenuItem {
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    @SerializedName("icon")
    private String icon;

    public String getIcon() {
        return icon;
    }

    @SerializedName("iconSelected")
    private String iconSelected;

    public String getIconSelected() {
        return iconSelected;
    }

    @SerializedName("type")
    private ButtonActionType type;

    public ButtonActionType getType() {
        return type;
    }

    @SerializedName("onlyLoggedIn")
    private boolean onlyLoggedIn;

    public boolean isOnlyLoggedIn() {
        return onlyLoggedIn;
    }

    @SerializedName("action")
    private Endpoint action;

    public Endpoint getAction() {
        return action;
    }

    /**
     * Two items are equal when title, icon, type, onlyLoggedIn and the action's href and jsAction
     * all match, through Endpoint.equals. The iconSelected field is not compared. For example, two
     * items that differ only in iconSelected are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (obj == this)
            return true;

        if (!(obj instanceof BottomMenuItem))
            return false;

        final BottomMenuItem item = (BottomMenuItem) obj;

        // Objects.equals treats two null fields as equal, so two items whose titles are both
        // missing still match on that field.
        return Objects.equals(item.title, this.title) && Objects.equals(item.icon, this.icon)
                && Objects.equals(item.type, this.type) && Objects.equals(item.action, this.action)
                && item.onlyLoggedIn == this.onlyLoggedIn;
    }
}
