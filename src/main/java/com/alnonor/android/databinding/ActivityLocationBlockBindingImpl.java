/*
 * Fills in the binding for the location-block screen: it maps the layout's views into six slots
 * and on each rebind writes four translated strings into the button, title, description and
 * disclaimer. mDirtyFlags uses 0x1 for a changed translation service and 0x2 for invalidateAll.
 * executeBindings copies and clears those bits under the lock, then sets all four texts whenever
 * either bit is set. The flags start at -1, so the first pass always binds.
 */
package com.alnonor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;

public class ActivityLocationBlockBindingImpl extends ActivityLocationBlockBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_world, 5);
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityLocationBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, title 1, description 2, button 3, disclaimer 4, image 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLocationBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        // Each bound view's tag is cleared after mapping.
        this.btnGotoSettings.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        this.txtGamblingDisclaimer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable ID 6, the translation service, is accepted; other IDs return false.
        if (6 == variableId) {
            setTranslationService((com.alnonor.android.services.translations.TranslationService) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTranslationService(@Nullable TranslationService TranslationService) {
        this.mTranslationService = TranslationService;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String geoBlockScreenCommonErrorTitle = null;
        java.lang.String gamblingDisclaimerMessage = null;
        java.lang.String geoBlockScreenFallbackError = null;
        java.lang.String geoBlockScreenGoToSettingsButtonText = null;
        com.alnonor.android.services.translations.TranslationService translationService = mTranslationService;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null service leaves all four strings null, clearing the button and texts.
            if (translationService != null) {
                geoBlockScreenCommonErrorTitle = translationService.getString("geoBlockScreen_commonErrorTitle");
                gamblingDisclaimerMessage = translationService.getString("gamblingDisclaimer_message");
                geoBlockScreenFallbackError = translationService.getString("geoBlockScreen_fallbackError");
                geoBlockScreenGoToSettingsButtonText = translationService.getString("geoBlockScreen_goToSettingsButtonText");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.btnGotoSettings, geoBlockScreenGoToSettingsButtonText);
            TextViewBindingAdapter.setText(this.tvDescription, geoBlockScreenFallbackError);
            TextViewBindingAdapter.setText(this.tvTitle, geoBlockScreenCommonErrorTitle);
            TextViewBindingAdapter.setText(this.txtGamblingDisclaimer, gamblingDisclaimerMessage);
        }
    }
}
