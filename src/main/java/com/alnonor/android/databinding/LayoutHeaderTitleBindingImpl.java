/*
 * Concrete binding for layout_header_title, which holds no variables. The constructor locates the
 * root ConstraintLayout and two views by id, hands the two views to the superclass, and keeps one
 * dirty bit. invalidateAll sets that bit and schedules a rebind, and executeBindings only clears
 * it. As a result, hasPendingBindings reports true from construction until the first bind pass.
 */
package com.alnonor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alnonor.android.R;

public class LayoutHeaderTitleBindingImpl extends LayoutHeaderTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the root, so toolbar_back lands
        // in slot 1 and toolbar_title in slot 2, which matches the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_back, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
    }

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutHeaderTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutHeaderTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (TextView) bindings[2]
        );
        // Starts with every bit set. invalidateAll below then narrows it to the single bit this
        // binding uses.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping, before setRootTag attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (localFieldCount is 0), so it never asks for a rebind on
        // a field change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, so the value is ignored and true is returned for every id.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. With no expressions to apply, the pass
            // does nothing beyond clearing the pending bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
