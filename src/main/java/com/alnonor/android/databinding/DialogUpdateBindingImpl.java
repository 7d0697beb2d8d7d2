/*
 * Binds a dialog's title, message, error text and two buttons to strings fetched by key from a
 * TranslationService, and uses a bitmask to decide when to refresh them. Setting the service
 * through setTranslationService or setVariable sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings later copies and clears the mask under the object's
 * lock and, when either bit was set, pulls five strings and pushes them into the views. The
 * progress bar is exposed as a field but is never written here.
 */
package com.alnonor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;

public class DialogUpdateBindingImpl extends DialogUpdateBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The progress bar is found by its view id and placed in slot 6 of the bindings array, the
        // slot the constructor casts to ProgressBar; the other views fill slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.update_progress, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogUpdateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 7-slot array, one slot per view the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogUpdateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; none are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views; the progress bar is left
        // alone because it was found by id.
        this.mboundView0.setTag(null);
        this.updateCancel.setTag(null);
        this.updateError.setTag(null);
        this.updateMessage.setTag(null);
        this.updateTitle.setTag(null);
        this.updateUpdate.setTag(null);
        // Attaches this binding to the root view so a later lookup from that view returns it.
        setRootTag(root);
        // Runs after the field initializer has set every bit, and replaces the mask with 0x2
        // alone, so the first pass still sets all five texts even if no service has been supplied
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any bits set earlier are dropped; 0x2 alone
                // still matches the 0x3 mask, so a full refresh follows.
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
        // Only id 6 is accepted; any other id returns false and its value is ignored.
        if (6 == variableId) {
            setTranslationService((com.alnonor.android.services.translations.TranslationService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTranslationService(@Nullable com.alnonor.android.services.translations.TranslationService TranslationService) {
        this.mTranslationService = TranslationService;
        synchronized(this) {
            // The lock keeps this OR from racing with executeBindings clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 6, then schedules a rebind instead of updating the views
        // at once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }





    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one step, so a setter that runs during this pass leaves
        // its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // translationService
        com.alnonor.android.services.translations.TranslationService translationService = mTranslationService;
        // translationService.getString("mainScreen_forceUpdateButton")
        java.lang.String translationServiceGetStringMainScreenForceUpdateButton = null;
        // translationService != null
        boolean translationServiceJavaLangObjectNull = false;
        // translationService.getString("dialogUpdate_errorText")
        java.lang.String translationServiceGetStringDialogUpdateErrorText = null;
        // translationService.getString("mainScreen_softUpdateMessageTitle")
        java.lang.String translationServiceGetStringMainScreenSoftUpdateMessageTitle = null;
        // translationService.getString("mainScreen_softUpdateCancelButton")
        java.lang.String translationServiceGetStringMainScreenSoftUpdateCancelButton = null;
        // translationService.getString("mainScreen_forceUpdateMessageTitle")
        java.lang.String translationServiceGetStringMainScreenForceUpdateMessageTitle = null;

        // Example: after setTranslationService on a new binding the mask is 0x2|0x1 = 0x3, which
        // is nonzero, so the strings are fetched; a mask of 0 skips both blocks and leaves the
        // views unchanged.
        if ((dirtyFlags & 0x3L) != 0) {



                // translationService != null
                translationServiceJavaLangObjectNull = (translationService) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                // With a null service all five strings stay null, and the views below are still
                // set, so clearing the service blanks them.
                if (translationServiceJavaLangObjectNull) {

                        // translationService.getString("mainScreen_forceUpdateButton")
                        translationServiceGetStringMainScreenForceUpdateButton = translationService.getString("mainScreen_forceUpdateButton");
                        // translationService.getString("dialogUpdate_errorText")
                        translationServiceGetStringDialogUpdateErrorText = translationService.getString("dialogUpdate_errorText");
                        // translationService.getString("mainScreen_softUpdateMessageTitle")
                        translationServiceGetStringMainScreenSoftUpdateMessageTitle = translationService.getString("mainScreen_softUpdateMessageTitle");
                        // translationService.getString("mainScreen_softUpdateCancelButton")
                        translationServiceGetStringMainScreenSoftUpdateCancelButton = translationService.getString("mainScreen_softUpdateCancelButton");
                        // translationService.getString("mainScreen_forceUpdateMessageTitle")
                        translationServiceGetStringMainScreenForceUpdateMessageTitle = translationService.getString("mainScreen_forceUpdateMessageTitle");
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The message view takes the force-update title key, the title view the soft-update
            // title key, and the update button the force-update button key.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.updateCancel, translationServiceGetStringMainScreenSoftUpdateCancelButton);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.updateError, translationServiceGetStringDialogUpdateErrorText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.updateMessage, translationServiceGetStringMainScreenForceUpdateMessageTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.updateTitle, translationServiceGetStringMainScreenSoftUpdateMessageTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.updateUpdate, translationServiceGetStringMainScreenForceUpdateButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translationService
        flag 1 (0x2L): null
    flag mapping end*/
}
