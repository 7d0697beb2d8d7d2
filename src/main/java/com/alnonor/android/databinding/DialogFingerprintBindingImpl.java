/*
 * Fills the fingerprint dialog's three text views from a TranslationService, with no observable
 * fields to watch. Setting the service marks bit 0 and requests a rebind. executeBindings then
 * takes and clears the mask under the lock and, if bit 0 or the full-refresh bit 1 is set, reads
 * three translation keys and writes them to the login button, the separator text and the title.
 */
package com.alnonor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonor.android.R;

public class DialogFingerprintBindingImpl extends DialogFingerprintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The username and image views carry ids but no binding expressions, so mapBindings finds
        // them by id and stores them in slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fingerprint_username, 4);
        sViewsWithIds.put(R.id.fingerprint_image, 5);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogFingerprintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogFingerprintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange always returns false. Slots: 0 root
        // ConstraintLayout, 1 title, 2 separator, 3 login, 4 username, 5 image.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Only the three tag-located views and the root have binding tags to clear; the two
        // id-mapped views are left as they are.
        this.fingerprintLogin.setTag(null);
        this.fingerprintOr.setTag(null);
        this.fingerprintTitle.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which the 0x3 mask in executeBindings includes, so the next pass
                // rewrites all three texts even before a service is set.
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
        // 6 is the translationService id; any other id is ignored and reported as false.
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
            // Example: dirtyFlags 0x1 gives 0x1 & 0x3 nonzero, so the next pass re-reads all three
            // strings from the new service.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String translationServiceGetString2 = null;
        java.lang.String translationServiceGetString1 = null;
        java.lang.String translationServiceGetString = null;
        com.alnonor.android.services.translations.TranslationService translationService = mTranslationService;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null service leaves the strings null, so the three views get null text; the
                // title shows the description key's text.
                if (translationService != null) {
                    // read translationService.getString("fingerprintDialog_description")
                    translationServiceGetString2 = translationService.getString("fingerprintDialog_description");
                    // read translationService.getString("loginScreen_biometricAlertFallbackButton")
                    translationServiceGetString = translationService.getString("loginScreen_biometricAlertFallbackButton");
                    // read translationService.getString("fingerprintDialog_or")
                    translationServiceGetString1 = translationService.getString("fingerprintDialog_or");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.fingerprintLogin, translationServiceGetString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.fingerprintOr, translationServiceGetString1);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.fingerprintTitle, translationServiceGetString2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translationService
        flag 1 (0x2L): null
    flag mapping end*/
}
