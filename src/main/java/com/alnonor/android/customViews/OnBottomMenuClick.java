/*
 * Callback that receives the menu item whose button was clicked.
 */
package com.alnonor.android.customViews;

import com.alnonor.android.entities.config.cms.BottomMenuItem;

public interface OnBottomMenuClick {

    void onClick(BottomMenuItem item);
}
