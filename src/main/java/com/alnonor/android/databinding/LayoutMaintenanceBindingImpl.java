/*
 * Applies the three maintenance variables to the views of layout_maintenance. Each setter stores
 * its value and ORs a bit into mDirtyFlags: 0x1 for show-maintenance, 0x2 for the translation
 * service and 0x4 for show-progress, while 0x8 marks a full invalidation. The setter then notifies
 * listeners and schedules a rebind. executeBindings takes and clears the flags under the lock,
 * then updates only the views whose inputs changed. All four views are reached by array index,
 * since none has a mapped id.
 */
package com.alnonor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.tools.BindingTools;

public class LayoutMaintenanceBindingImpl extends LayoutMaintenanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // A null id map means the views are found by position alone, into the four slots passed
        // below.
        sViewsWithIds = null;
    }

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutMaintenanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the label, the retry button and the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutMaintenanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is label 1, retry 2, progress 3, which differs from the argument order. The
        // progress bar takes bindings[3] and the button takes bindings[2].
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ProgressBar) bindings[3]
            , (Button) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.maintenanceLabel.setTag(null);
        this.maintenanceProgress.setTag(null);
        this.maintenanceRetry.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. Every mask in executeBindings includes it, so
                // invalidateAll rewrites every bound view.
                mDirtyFlags = 0x8L;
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
        // 14 = showUnderMaintenance, 6 = translationService, 5 = showProgress
        if (14 == variableId) {
            // Expects a non-null Boolean. A null is unboxed and throws NullPointerException.
            setShowUnderMaintenance((Boolean) variable);
        }
        else if (6 == variableId) {
            setTranslationService((TranslationService) variable);
        }
        else if (5 == variableId) {
            setShowProgress((Boolean) variable);
        }
        else {
            // Unknown ids return false, which tells the caller the variable was not applied here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowUnderMaintenance(boolean ShowUnderMaintenance) {
        this.mShowUnderMaintenance = ShowUnderMaintenance;
        synchronized(this) {
            // ORing keeps bits from earlier setters that have not yet been bound, so a queued text
            // update is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setTranslationService(@Nullable TranslationService TranslationService) {
        this.mTranslationService = TranslationService;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(boolean ShowProgress) {
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are taken. A value set after the snapshot is still
        // used in this pass, and its own bit causes one more pass.
        boolean showUnderMaintenance = mShowUnderMaintenance;
        java.lang.String stringGetStringMainScreenUnderMaintenanceViewRetryButtonText = null;
        TranslationService translationService = mTranslationService;
        java.lang.String stringGetStringMainScreenUnderMaintenanceViewTitleText = null;
        boolean showProgress = mShowProgress;

        // 0xa is 0x8 | 0x2, so the texts are refetched only on a full invalidation or a new
        // service. For example, setShowProgress alone leaves flags at 0x4, 0x4 & 0xa is 0, and the
        // texts are untouched.
        if ((dirtyFlags & 0xaL) != 0) {
                // With a null service both strings stay null, so setText below writes null to the
                // label and the button.
                if (translationService != null) {
                    stringGetStringMainScreenUnderMaintenanceViewRetryButtonText = translationService.getString("mainScreen_underMaintenanceViewRetryButtonText");
                    stringGetStringMainScreenUnderMaintenanceViewTitleText = translationService.getString("mainScreen_underMaintenanceViewTitleText");
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.maintenanceLabel, stringGetStringMainScreenUnderMaintenanceViewTitleText);
            TextViewBindingAdapter.setText(this.maintenanceRetry, stringGetStringMainScreenUnderMaintenanceViewRetryButtonText);
        }
        // 0xc is 0x8 | 0x4: the progress bar is touched only on a full invalidation or a
        // showProgress change.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingTools.setVisibility(this.maintenanceProgress, showProgress);
        }
        // 0x9 is 0x8 | 0x1: root visibility follows showUnderMaintenance on a full invalidation or
        // on its own change.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingTools.setVisibility(this.mboundView0, showUnderMaintenance);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
