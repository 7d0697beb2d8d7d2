/*
 * Root of the CMS configuration that Gson builds from one JSON object, with each capitalized key
 * mapping to a nested section. An instance initializer gives most sections an empty default object
 * or list. Code that reads a key missing from the JSON therefore gets those defaults instead of
 * null. The logged-out bottom menu, landing screen and jackpot sections have no default and stay
 * null when they are absent.
 */
package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;
import com.alnonor.android.entities.config.cms.landing.LandingScreenConfiguration;
import com.alnonor.android.model.appConfig.SkipSerialization;
import com.alnonor.jackpot.JackpotConfiguration;

import java.util.ArrayList;
import java.util.List;

public class CmsConfig {

    {
        // Instance initializers run inside every constructor, including the implicit one that Gson
        // uses, and Gson then overwrites only the keys that are present.
        this.appStatus = new AppStatus();
        this.globalUIConfiguration = new GlobalUIConfiguration();
        this.globalEndPointsConfiguration = new GlobalEndPointsConfiguration();
        this.accountMenuConfiguration = new ArrayList<>();
        this.bottomMenuConfiguration = new ArrayList<>();
        this.updateConfiguration = new UpdateConfiguration();
        this.platformFeaturesConfiguration = new PlatformFeaturesConfiguration();
        this.loadingScreenConfiguration = new LoadingScreenConfiguration();
    }

    /**
     * The status is also tagged with the project's SkipSerialization marker, apart from its Gson
     * key name.
     */
    @SkipSerialization
    @SerializedName("AppStatus")
    private AppStatus appStatus;

    public AppStatus getAppStatus() {
        return appStatus;
    }

    /**
     * This list is separate from BottomMenuConfiguration and is not initialized, so callers must
     * check it for null.
     */
    @SerializedName("BottomMenuLoggedOutConfiguration")
    private List<BottomMenuItem> bottomMenuLoggedOutConfiguration;

    public List<BottomMenuItem> getBottomMenuLoggedOutConfiguration() {
        return bottomMenuLoggedOutConfiguration;
    }

    @SerializedName("GlobalUIConfiguration")
    private GlobalUIConfiguration globalUIConfiguration;

    public GlobalUIConfiguration getGlobalUIConfiguration() {
        return globalUIConfiguration;
    }

    @SerializedName("GlobalEndPointsConfiguration")
    private GlobalEndPointsConfiguration globalEndPointsConfiguration;

    public GlobalEndPointsConfiguration getGlobalEndPointsConfiguration() {
        return globalEndPointsConfiguration;
    }

    @SerializedName("AccountMenuConfiguration")
    private List<AccountMenu.AbstractItem> accountMenuConfiguration;

    /**
     * The getter returns the stored list itself, so changes made by a caller alter this
     * configuration.
     */
    public List<AccountMenu.AbstractItem> getAccountMenuConfiguration() {
        return accountMenuConfiguration;
    }

    @SerializedName("BottomMenuConfiguration")
    private List<BottomMenuItem> bottomMenuConfiguration;

    public List<BottomMenuItem> getBottomMenuConfiguration() {
        return bottomMenuConfiguration;
    }

    /**
     * The setter replaces the whole account menu list, for example with items built after parsing.
     */
    public void setAccountMenuConfiguration(List<AccountMenu.AbstractItem> accountMenuConfiguration) {
        this.accountMenuConfiguration = accountMenuConfiguration;
    }

    @SerializedName("UpdateConfiguration")
    private UpdateConfiguration updateConfiguration;

    public UpdateConfiguration getUpdateConfiguration() {
        return updateConfiguration;
    }

    @SerializedName("PlatformFeaturesConfiguration")
    private PlatformFeaturesConfiguration platformFeaturesConfiguration;

    public PlatformFeaturesConfiguration getPlatformFeaturesConfiguration() { return platformFeaturesConfiguration; }

    @SerializedName("LoadingScreenConfiguration")
    private LoadingScreenConfiguration loadingScreenConfiguration;

    public LoadingScreenConfiguration getLoadingScreenConfiguration() { return loadingScreenConfiguration; }

    /**
     * There is no initializer default here, so the getter returns null unless the JSON has this
     * key.
     */
    @SerializedName("LandingScreenConfiguration")
    private LandingScreenConfiguration landingScreenConfiguration;

    public LandingScreenConfiguration getLandingScreenConfiguration() { return landingScreenConfiguration; }

    /**
     * Like the landing screen, this section stays null when the key is absent.
     */
    @SerializedName("JackpotConfiguration")
    private JackpotConfiguration jackpotConfiguration;

    public JackpotConfiguration getJackpotConfiguration() { return jackpotConfiguration; }

}
