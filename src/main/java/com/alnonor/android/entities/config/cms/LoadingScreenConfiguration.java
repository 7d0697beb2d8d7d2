/*
 * Holds text, a live-events flag, a background and a top image URL for the loading screen, read
 * from JSON by Gson and also changeable through setters. No field has a default, so a missing key
 * leaves its string or object null and the flag false. CmsConfig still creates an instance, so the
 * section itself is never null unless it is replaced.
 */
package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

public class LoadingScreenConfiguration {
    @SerializedName("description")
    private String description;

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @SerializedName("title")
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @SerializedName("subtitle")
    private String subtitle;

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @SerializedName("areLiveEventsEnabled")
    private boolean areLiveEventsEnabled;

    /**
     * The accessor drops the is prefix, so it is named exactly like the field.
     */
    public boolean areLiveEventsEnabled() {
        return areLiveEventsEnabled;
    }

    public void setAreLiveEventsEnabled(boolean areLiveEventsEnabled) {
        this.areLiveEventsEnabled = areLiveEventsEnabled;
    }

    @SerializedName("background")
    private Background background;

    public Background getBackground() {
        return background;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    @SerializedName("topImageURL")
    private String topImageURL;

    public String getTopImageURL() { return topImageURL; }

    public void setTopImageURL(String topImageURL) { this.topImageURL = topImageURL; }

    /**
     * Strings are wrapped in single quotes, while a null field prints as 'null' and the background
     * prints through its own toString.
     */
    @Override
    public String toString() {
        return "LoadingScreenConfiguration{" +
                "description='" + description + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", areLiveEventsEnabled=" + areLiveEventsEnabled +
                ", background=" + background +
                ", topImageURL='" + topImageURL + '\'' +
                '}';
    }
}
