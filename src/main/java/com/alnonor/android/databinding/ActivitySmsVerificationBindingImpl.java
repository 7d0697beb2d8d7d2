/*
 * Data binding for the verification host layout. The constructor maps one view, the root
 * FrameLayout, and schedules a first rebind. setViewModel stores the model, raises flag 0x1 and
 * requests a rebind, while invalidateAll raises flag 0x2. hasPendingBindings reports true after
 * either call until the next executeBindings runs.
 */
package com.alnonor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.alnonor.android.viewmodel.BaseViewModel;

/**
 * The layout binds no expression: the view model is only stored, and executeBindings only clears
 * the flags.
 */
public class ActivitySmsVerificationBindingImpl extends ActivitySmsVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public ActivitySmsVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 1: bindings[0] is the root FrameLayout, and there are no included layouts and
        // no views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivitySmsVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the root carried from the layout, which mapBindings used to find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13: viewModel
        if (13 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            // Any other id returns false, which tells the caller that the variable is not declared
            // on this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear the
            // flags, so a flag raised in between is not lost.
            mDirtyFlags |= 0x1L;
        }
        // 13 is the viewModel id that setVariable checks, so listeners on this binding hear the
        // change under that id.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
