package com.alnonor.android.entities.config.local;

import com.alnonor.android.R;

/**
 * The theme of each group of screens. The constructor gives every group the same theme; the
 * setters change one group.
 */
public class AppTheme {

    public enum Theme {
        DARK(R.style.AppTheme_Dark_Override),
        LIGHT(R.style.AppTheme_Light_Override);

        /**
         * The style resource of the theme.
         */
        public final int theme;

        Theme(int theme) {
            this.theme = theme;
        }
    }

    private Theme mainTheme;
    private Theme userMenuTheme;
    private Theme loginTheme;
    private Theme findingLocationTheme;

    public AppTheme(Theme theme) {
        this.mainTheme = theme;
        this.userMenuTheme = theme;
        this.loginTheme = theme;
        this.findingLocationTheme = theme;
    }

    public Theme getMainTheme() {
        return mainTheme;
    }

    public Theme getUserMenuTheme() {
        return userMenuTheme;
    }

    public void setUserMenuTheme(Theme userMenuTheme) {
        this.userMenuTheme = userMenuTheme;
    }

    public Theme getLoginTheme() {
        return loginTheme;
    }

    public void setLoginTheme(Theme loginTheme) {
        this.loginTheme = loginTheme;
    }

    public Theme getFindingLocationTheme() {
        return findingLocationTheme;
    }
}
