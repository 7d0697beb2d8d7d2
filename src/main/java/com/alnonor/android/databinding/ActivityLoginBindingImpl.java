/*
 * Connects the activity_login views, including the nested header-title binding. The constructor
 * maps five slots. The included header goes in slot 1, and the tabs, pager and loading container
 * go in slots 2 to 4 by id. The header binding is watched as field 0, so its changes set bit 1.
 * invalidateAll sets bit 4, and both invalidation and pending checks are passed down to the
 * header. executeBindings clears this binding's bits and then runs the header's pending bindings,
 * so the nested layout stays current.
 */
package com.alnonor.android.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.alnonor.android.R;
import com.alnonor.android.viewmodel.login.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Room for five slots. It describes the one include placed under the root.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Places the "layout_header_title" include inside slot 0 (root), stores its binding in
        // slot 1, and inflates it from R.layout.layout_header_title.
        sIncludes.setIncludes(0, new String[] { "layout_header_title" }, new int[] { 1 }, new int[] { R.layout.layout_header_title });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_pager_tabs, 2);
        sViewsWithIds.put(R.id.login_pager, 3);
        sViewsWithIds.put(R.id.loading_container_view, 4);
    }

    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the total number of slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 watched field: field 0 is the header binding, handled in onFieldChange.
        super(bindingComponent, root, 1, (FrameLayout) bindings[4], (ViewPager) bindings[3], (TabLayout) bindings[2], (LayoutHeaderTitleBinding) bindings[1]);
        mDirtyFlags = -1L;
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the rebind-everything bit. Bit 1 is kept for header changes.
            mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full rebind covers the nested layout.
        loginToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released. A pending header pass counts as pending here.
        if (loginToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the only variable id this binding accepts. Any other id returns false.
        if (13 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Only stores the model. It sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the header binding registered through the constructor's field count
                // of 1.
                return onChangeLoginToolbar((LayoutHeaderTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginToolbar(LayoutHeaderTitleBinding LoginToolbar, int fieldId) {
        // Only a whole-object change (fieldId 0) marks bit 1 and is reported as handled.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock. No bit decides what is bound below.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header binding's pending bindings as part of this pass.
        executeBindingsOn(loginToolbar);
    }
}
