/*
 * Styles the selected and unselected buttons of the bottom bar according to an option read from
 * the app's main theme. The constructor resolves the theme attribute to an integer resource id and
 * picks the matching enum constant once; select and deselect then delegate to it. Richer constants
 * first apply a simpler one and then layer an icon tint, a text colour or a background drawable.
 * These colours and drawables are resolved from theme attributes on each call.
 */
package com.alnonor.android.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.support.annotation.AttrRes;
import android.support.annotation.IntegerRes;

import com.alnonor.android.R;
import com.alnonor.android.entities.config.local.AppConfig;

public class ActiveTabSelectionAppearance {

    private AppConfig appConfig;
    private Context context;
    private BuildStylingOption buildStylingOption;

    public ActiveTabSelectionAppearance(AppConfig appConfig, Context context) {
        this.context = context;
        this.appConfig = appConfig;
        // The attribute must reference one of the enum's integer resources; a missing attribute
        // yields 0, which matches no constant and so gives NO_ACTIVE_STATE.
        buildStylingOption = BuildStylingOption.byResourceId(getResourceIdFromAttr(context, appConfig, R.attr.platformBottomBarSelectionOption));
    }

    void select(ButtonWithBadge button) {
        buildStylingOption.select(button, context, appConfig);
    }

    void deselect(ButtonWithBadge button) {
        buildStylingOption.deselect(button, context, appConfig);
    }

    /**
     * Reads one attribute from the configured main theme's style and returns the resource it
     * references, or 0 if it is unset; the TypedArray is recycled before returning so it can be
     * reused.
     */
    private static int getResourceIdFromAttr(Context context, AppConfig appConfig, @AttrRes int attrId) {
        TypedArray appearance = context.obtainStyledAttributes(appConfig.getTheme().getMainTheme().theme,
                new int[]{attrId});

        int imageResId = appearance.getResourceId(0, 0);
        appearance.recycle();
        return imageResId;
    }

    enum BuildStylingOption {
        /**
         * Base behaviour shared by the other constants: select sets the state-selector background
         * and the selected flag, while deselect only clears the flag and leaves the background as
         * it is.
         */
        NO_ACTIVE_STATE(R.integer.selection_state_empty) {
            @Override
            void select(ButtonWithBadge button, Context context, AppConfig appConfig) {
                button.getContainer().setBackgroundResource(R.drawable.selector_bottom_item_no_active_state);
                button.setSelected(true);
            }

            @Override
            void deselect(ButtonWithBadge button, Context context, AppConfig appConfig) {
                button.setSelected(false);
            }
        },
        ICON_COLOUR_ONLY(R.integer.selection_state_icon_colour) {
            @Override
            void select(ButtonWithBadge button, Context context, AppConfig appConfig) {
                NO_ACTIVE_STATE.select(button, context, appConfig);

                // Colours come from resources named by theme attributes; an unset attribute gives
                // id 0, for which getColor throws Resources.NotFoundException.
                int colorResId = getResourceIdFromAttr(context, appConfig, R.attr.platformBottomBarSelectedIconColor);
                int selectedIconColor = context.getResources().getColor(colorResId);

                colorResId = getResourceIdFromAttr(context, appConfig, R.attr.platformBottomBarSelectedTextColor);
                int selectedTextColor = context.getResources().getColor(colorResId);

                button.setTitleTextColor(selectedTextColor);
                // SRC_ATOP tints only the icon's opaque pixels, so its shape is kept.
                button.getIcon().setColorFilter(selectedIconColor, PorterDuff.Mode.SRC_ATOP);

                button.getContainer().setBackgroundResource(R.drawable.selector_bottom_item_no_active_state);
            }
            @Override
            void deselect(ButtonWithBadge button, Context context, AppConfig appConfig) {
                NO_ACTIVE_STATE.deselect(button, context, appConfig);

                int colorResId = getResourceIdFromAttr(context, appConfig, R.attr.platformBottomBarIconColor);
                int deselectedIconColor = context.getResources().getColor(colorResId);

                colorResId = getResourceIdFromAttr(context, appConfig, R.attr.platformBottomBarTextColor);
                int deselectedTextColor = context.getResources().getColor(colorResId);

                button.getIcon().setColorFilter(deselectedIconColor, PorterDuff.Mode.SRC_ATOP);
                button.setTitleTextColor(deselectedTextColor);
            }
        },
        ICON_COLOUR_AND_BACKGROUND(R.integer.selection_state_icon_colour_and_background) {
            @Override
            void select(ButtonWithBadge button, Context context, AppConfig appConfig) {
                // Applies the selected colours and the selector first, then replaces the selector
                // with the themed selected background.
                ICON_COLOUR_ONLY.select(button, context, appConfig);

                int resId = getResourceIdFromAttr(context, appConfig, R.attr.platformBottomBarSelectedBackgroundDrawable);

                button.getContainer().setBackgroundResource(resId);
            }

            @Override
            void deselect(ButtonWithBadge button, Context context, AppConfig appConfig) {
                // Deselecting restores colours only; the container keeps whatever background
                // select set.
                ICON_COLOUR_ONLY.deselect(button, context, appConfig);
            }
        },
        LINE_ABOVE_TAB(R.integer.selection_state_line_above) {
            @Override
            void select(ButtonWithBadge button, Context context, AppConfig appConfig) {
                // Same as NO_ACTIVE_STATE, except that the background becomes the themed line
                // drawable; colours are left untouched.
                NO_ACTIVE_STATE.select(button, context, appConfig);

                int resId = getResourceIdFromAttr(context, appConfig, R.attr.platformBottomBarSelectedBackgroundLineDrawable);

                button.getContainer().setBackgroundResource(resId);
            }

            @Override
            void deselect(ButtonWithBadge button, Context context, AppConfig appConfig) {
                NO_ACTIVE_STATE.deselect(button, context, appConfig);
            }
        };

        /**
         * Holds the id of an integer resource, not its value, and byResourceId compares ids.
         */
        @IntegerRes
        private int correspondingResource;

        private static final BuildStylingOption DEFAULT_OPTION = NO_ACTIVE_STATE;

        BuildStylingOption(@IntegerRes int correspondingResource) {
            this.correspondingResource = correspondingResource;
        }

        /**
         * Scans the constants in declaration order and returns the first whose resource id equals
         * the argument, else DEFAULT_OPTION.
         */
        static BuildStylingOption byResourceId(@IntegerRes int resourceValue) {

            for (int i = 0; i < BuildStylingOption.values().length; ++i) {
                if (BuildStylingOption.values()[i].correspondingResource == resourceValue) {
                    return BuildStylingOption.values()[i];
                }
            }

            return DEFAULT_OPTION;
        }

        abstract void select(ButtonWithBadge button, Context context, AppConfig appConfig);
        abstract void deselect(ButtonWithBadge button, Context context, AppConfig appConfig);
    }
}
