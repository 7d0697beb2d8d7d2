/*
 * Binds the scanner screen's title text to a translation service. Setting the service sets bit 0x1
 * in mDirtyFlags and requests a rebind. executeBindings takes and clears the flags under a lock
 * and, when the service bit or the full-refresh bit is set, looks up the title string and applies
 * it. No observable objects are registered, so only the service setter and invalidateAll can start
 * a refresh.
 */
package com.alnonor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;

public class ActivityScannerBindingImpl extends ActivityScannerBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; slots 2 and 3 are found by id, while slot 1 (the title)
        // and slot 0 (the root) are reached through their tags, which the constructor clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanner_scanner, 2);
        sViewsWithIds.put(R.id.scanner_close, 3);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityScannerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityScannerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scannerTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, covered by the 0x3 mask in executeBindings.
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
        // 6 is the id setTranslationService passes to notifyPropertyChanged; any other id returns
        // false.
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
            // Reading and zeroing under one lock keeps a service set during the pass from being
            // cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alnonor.android.services.translations.TranslationService translationService = mTranslationService;
        java.lang.String translationServiceGetStringScannerScreenTitleText = null;

        // 0x3 covers either a new service (0x1) or a full refresh (0x2). For example, right after
        // construction the flags are 0x2, so the title is applied even if no service was ever set;
        // the lookup is then skipped and null text is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (translationService != null) {
                    // read translationService.getString("scannerScreen_titleText")
                    translationServiceGetStringScannerScreenTitleText = translationService.getString("scannerScreen_titleText");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scannerTitle, translationServiceGetStringScannerScreenTitleText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): translationService
        flag 1 (0x2L): null
    flag mapping end*/
}
