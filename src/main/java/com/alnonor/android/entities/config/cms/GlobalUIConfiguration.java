/*
 * Holds display flags and user menu label choices for the app shell, read from capitalized JSON
 * keys by Gson. An instance initializer sets the defaults for when keys are missing. The two label
 * getters also fall back to fixed values when the stored enum is null.
 */
package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

public class GlobalUIConfiguration {

    {
        // By default, open bets, profile, decimal balance and free bets are shown, while inbox,
        // bottom menu, native loading screen, landing screen, free spins, the feedback feature and
        // the session timer strip are off.
        this.showInbox = false;
        this.showBottomMenu = false;
        this.showOpenBetsInHeader = true;
        this.showProfileInHeader = true;
        this.showBalanceWithDecimalsInHeader = true;
        this.showNativeLoadingScreen = false;
        this.showLandingScreen = false;
        this.showFreeBets = true;
        this.showFreeSpins = false;
        // The title defaults to the full name and the subtitle to the username, and the getters
        // repeat these same fallbacks.
        this.userMenuTitleType = UserMenuContentType.fullName;
        this.userMenuSubtitleType = UserMenuContentType.username;
        this.isApptentiveFeedbackFeatureEnabled = false;
        this.showSessionTimerStrip = false;
    }

    @SerializedName("ShowInbox")
    private boolean showInbox;

    @SerializedName("ShowBottomMenu")
    private boolean showBottomMenu;

    @SerializedName("ShowOpenBetsInHeader")
    private boolean showOpenBetsInHeader;

    @SerializedName("ShowProfileInHeader")
    private boolean showProfileInHeader;

    @SerializedName("ShowBalanceWithDecimalsInHeader")
    private boolean showBalanceWithDecimalsInHeader;

    @SerializedName("ShowNativeLoadingScreen")
    private boolean showNativeLoadingScreen;

    @SerializedName("ShowLandingScreen")
    private boolean showLandingScreen;

    @SerializedName("ShowFreeBets")
    private boolean showFreeBets;

    @SerializedName("ShowFreeSpins")
    private boolean showFreeSpins;

    @SerializedName("UserMenuTitleType")
    private UserMenuContentType userMenuTitleType;

    @SerializedName("UserMenuSubtitleType")
    private UserMenuContentType userMenuSubtitleType;

    /**
     * The JSON key begins with Is rather than Show, unlike the other flags in this class.
     */
    @SerializedName("IsApptentiveFeedbackFeatureEnabled")
    private boolean isApptentiveFeedbackFeatureEnabled;

    @SerializedName("ShowSessionTimerStrip")
    private boolean showSessionTimerStrip;

    public boolean isShowInbox() {
        return showInbox;
    }

    public boolean isShowBottomMenu() {
        return showBottomMenu;
    }

    public boolean isShowOpenBetsInHeader() {
        return showOpenBetsInHeader;
    }

    public boolean isShowProfileInHeader() {
        return showProfileInHeader;
    }

    public boolean isShowBalanceWithDecimalsInHeader() {
        return showBalanceWithDecimalsInHeader;
    }

    public boolean isShowNativeLoadingScreen() {
        return showNativeLoadingScreen;
    }

    public boolean isShowLandingScreen() {
        return showLandingScreen;
    }

    public boolean isShowFreeBets() { return showFreeBets; }

    public boolean isShowFreeSpins() { return showFreeSpins; }

    /**
     * The field can be null after parsing, because Gson writes null for an explicit JSON null and
     * for a string that matches no constant. For example, "UserMenuTitleType":"nickname" is stored
     * as null, and this getter then returns fullName.
     */
    public UserMenuContentType getUserMenuTitleType() {
        return userMenuTitleType == null ? UserMenuContentType.fullName : userMenuTitleType;
    }

    /**
     * The same null fallback applies here, with username as the result.
     */
    public UserMenuContentType getUserMenuSubtitleType() {
        return userMenuSubtitleType == null ? UserMenuContentType.username : userMenuSubtitleType;
    }

    /**
     * The getter shares its name with the field, so callers see no is-prefix difference.
     */
    public boolean isApptentiveFeedbackFeatureEnabled() {
        return isApptentiveFeedbackFeatureEnabled;
    }

    public boolean isShowSessionTimerStrip() { return showSessionTimerStrip; }
}
