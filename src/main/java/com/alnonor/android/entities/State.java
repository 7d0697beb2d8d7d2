/*
 * Observable app-wide state for data binding: user info, login flag, session, login and JWT
 * tokens, local and CMS configuration, translations and connectivity. Setting user info also marks
 * the session logged in, and logging out resets the user to an empty UserInfo and clears the
 * stored login time through SessionTimerUtils using the held Context. Only the user and login
 * setters call notifyChange, so bindings refresh on those alone; token, config and translation
 * setters just store values. Connectivity has its own ObservableBoolean that observers watch
 * directly.
 */
package com.alnonor.android.entities;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;

import com.alnonor.android.entities.config.cms.CmsConfig;
import com.alnonor.android.entities.config.local.AppConfig;
import com.alnonor.android.services.SessionTimerUtils;

import java.util.Map;

public class State extends BaseObservable {

    private final Context context;

    public State(Context context) {
        this.context = context;
    }

    /**
     * Created once and then updated in place, so the object returned by getUserInfo stays the same
     * reference for the lifetime of this state.
     */
    private UserInfo userInfo = new UserInfo();
    private boolean isLoggedIn = false;
    private String sessionToken;
    private String loginToken;
    private String jwtToken;

    private AppConfig appConfig;
    private CmsConfig cmsConfig;

    private Map<String, String> translations;

    /**
     * Starts true, so connectivity is assumed until setInternetAvailable reports otherwise;
     * setting it notifies this observable's own listeners, not State's.
     */
    private ObservableBoolean isInternetAvailable = new ObservableBoolean(true);

    @Bindable
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        // Copies into the existing UserInfo instead of replacing the field, keeping bindings to
        // the old reference valid.
        this.userInfo.updateUserInfo(userInfo);
        // setLoggedIn already notifies, so one call here fires two change notifications.
        setLoggedIn(true);
        notifyChange();
    }

    @Bindable
    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        isLoggedIn = loggedIn;
        // Logging in doesn't touch the stored user info or login time; only the false branch
        // resets them.
        if (!loggedIn) {
            this.userInfo.updateUserInfo(new UserInfo());
            SessionTimerUtils.clearTimeOfLogin(context);
        }
        notifyChange();
    }

    public ObservableBoolean isInternetAvailable() {
        return isInternetAvailable;
    }

    public void setInternetAvailable(boolean internetAvailable) {
        this.isInternetAvailable.set(internetAvailable);
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public CmsConfig getCmsConfig() {
        return cmsConfig;
    }

    public void setCmsConfig(CmsConfig cmsConfig) {
        this.cmsConfig = cmsConfig;
    }

    public Map<String, String> getTranslations() {
        return translations;
    }

    public void setTranslations(Map<String, String> translations) {
        this.translations = translations;
    }
}
