package com.alnonor.android.entities.config.cms.landing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Landing pages for returning users, and for every user when new and returning users are not told apart. The selected background is picked from the first page's backgrounds
 * when the config is loaded; it is not part of the JSON.
 */
public class DefaultUserConfiguration {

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
