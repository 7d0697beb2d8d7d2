/*
 * Callback handed the bottom menu item whose button was clicked.
 */
package com.alnonor.android.view.tools;

import com.alnonor.android.entities.config.cms.BottomMenuItem;

public interface OnBottomMenuClickListener
{
    void onClick(BottomMenuItem button);
}
