package com.alnonor.android.utils.listeners;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Selection callback that opens no action mode, so a field offers no cut, copy or paste menu.
 */
public class SimpleActionMode implements ActionMode.Callback {

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
