/*
 * Fills the fragment_user_links binding from an inflated hierarchy and keeps its included header
 * in step. The layout binds no variables, so the only bind work is forwarding to userToolbar.
 * Invalidation, pending checks and execution all include the toolbar, and mDirtyFlags is read and
 * written under the object's lock.
 */
package com.alnonor.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonor.android.BR;
import com.alnonor.android.R;

public class FragmentUserLinksBindingImpl extends FragmentUserLinksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root in slot 0, the included header in slot 1, and the two containers
        // found by id in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_title"},
            new int[] {1},
            new int[] {R.layout.layout_header_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_buttons_actions, 2);
        sViewsWithIds.put(R.id.user_buttons_lists, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentUserLinksBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentUserLinksBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar, at local id 0, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.alnonor.android.databinding.LayoutHeaderTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it only marks the binding as pending, since
                // nothing but the toolbar is bound.
                mDirtyFlags = 0x2L;
        }
        userToolbar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables are stored here; every id is answered with true.
            return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserToolbar((com.alnonor.android.databinding.LayoutHeaderTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserToolbar(com.alnonor.android.databinding.LayoutHeaderTitleBinding UserToolbar, int fieldId) {
        // A whole-binding change of the toolbar sets 0x1 and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, and then binding the toolbar is the
            // only view work done.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(userToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
