/*
 * Binds the custom number keyboard layout. It collects the ten digit buttons, the keyboard
 * container and two image buttons from the inflated view tree into typed fields, then labels each
 * digit button through BindingTools.setLocalizedNumber. The constructor maps the views, clears
 * their tags and calls invalidateAll, which sets the single dirty bit and requests a rebind;
 * executeBindings later consumes that bit and writes the labels. The local field count is zero, so
 * no observable object is ever registered and only invalidateAll sets the bit again.
 */
package com.alnonor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;

public class LayoutCustomKeyboardViewBindingImpl extends LayoutCustomKeyboardViewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots after the tagged ones: slots 0
        // to 10 come from tags, and the plus-minus and remove buttons take 11 and 12, which is why
        // mapBindings is asked for 13 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_plus_minus, 11);
        sViewsWithIds.put(R.id.ib_remove, 12);
    }

    public LayoutCustomKeyboardViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutCustomKeyboardViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout tags, not the field order: slot 10 is bt0, slots 1 to 9
        // are bt1 to bt9, and slot 0 is the root container. The zero tells the base class there
        // are no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            );
        // mapBindings located these views by their tags, so the tags are cleared once the views
        // are held in fields; the two image buttons were found by id, so they are not touched.
        this.bt0.setTag(null);
        this.bt1.setTag(null);
        this.bt2.setTag(null);
        this.bt3.setTag(null);
        this.bt4.setTag(null);
        this.bt5.setTag(null);
        this.bt6.setTag(null);
        this.bt7.setTag(null);
        this.bt8.setTag(null);
        this.bt9.setTag(null);
        this.glKeyboard.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the single bit executeBindings tests, so
        // the first rebind writes every digit label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a rebind requested during this pass sets a
            // fresh bit that the next pass sees, instead of that bit being lost.
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so the labels are written on the first pass and after
        // each later invalidateAll; for example, bt7 gets 7 in whatever form setLocalizedNumber
        // produces.
        if ((dirtyFlags & 0x1L) != 0) {
            com.alnonor.android.view.tools.BindingTools.setLocalizedNumber(this.bt0, 0);
            com.alnonor.android.view.tools.BindingTools.setLocalizedNumber(this.bt1, 1);
            com.alnonor.android.view.tools.BindingTools.setLocalizedNumber(this.bt2, 2);
            com.alnonor.android.view.tools.BindingTools.setLocalizedNumber(this.bt3, 3);
            com.alnonor.android.view.tools.BindingTools.setLocalizedNumber(this.bt4, 4);
            com.alnonor.android.view.tools.BindingTools.setLocalizedNumber(this.bt5, 5);
            com.alnonor.android.view.tools.BindingTools.setLocalizedNumber(this.bt6, 6);
            com.alnonor.android.view.tools.BindingTools.setLocalizedNumber(this.bt7, 7);
            com.alnonor.android.view.tools.BindingTools.setLocalizedNumber(this.bt8, 8);
            com.alnonor.android.view.tools.BindingTools.setLocalizedNumber(this.bt9, 9);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
