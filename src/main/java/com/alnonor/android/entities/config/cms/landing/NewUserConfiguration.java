package com.alnonor.android.entities.config.cms.landing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Landing pages for a user who opens the app for the first time. The selected background is picked from the first page's backgrounds
 * when the config is loaded; it is not part of the JSON.
 */
public class NewUserConfiguration {

    @SerializedName("pages")
    private List<Page> pages;

    private transient String selectedBackgroundUrl;

    public List<Page> getPages() {
        return pages;
    }

    public String getSelectedBackgroundUrl() {
        return selectedBackgroundUrl;
    }

    public void setSelectedBackgroundUrl(String selectedBackgroundUrl) {
        this.selectedBackgroundUrl = selectedBackgroundUrl;
    }
}
