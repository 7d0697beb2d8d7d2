/*
 * The views are fed by two variables, a SettingsViewModel and a TranslationService, and the
 * included toolbar is a child binding run alongside this one. Each setter stores its variable,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs are flagged. The constructor wires the views
 * that mapBindings finds and starts a full first bind.
 */
package com.alnonor.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonor.android.BR;
import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.tools.BindingTools;
import com.alnonor.android.viewmodel.SettingsViewModel;

/**
 * Binds the settings layout: the fingerprint row is shown only when the view model allows it, the
 * version row shows the version and build number, and both row labels are translated.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: root in 0, toolbar include in 1, bound views in 2, 3, 5 and 6, the version row and
        // the switch by id in 4 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_header_title"},
            new int[] {1},
            new int[] {R.layout.layout_header_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_version, 4);
        sViewsWithIds.put(R.id.settings_fingerprint_switch, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * mapBindings fills an 8-slot array using the tag and id scheme set up above. The private
     * constructor then casts each slot to its view type.
     */
    public ActivitySettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for the toolbar binding.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.widget.Switch) bindings[7]
            , (com.alnonor.android.databinding.LayoutHeaderTitleBinding) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The tags are cleared only on the views found by tag. The two views found by id, in slots
        // 4 and 7, are left alone.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.settingsFingerprint.setTag(null);
        this.settingsVersionValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 is enough because 0x8 falls inside both the 0xa and 0xc masks, so
                // every value is reread and reapplied. The toolbar is invalidated through its own
                // binding.
                mDirtyFlags = 0x8L;
        }
        settingsToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, since executeBindings here also runs the
        // toolbar's bindings.
        if (settingsToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 6: translationService, 13: viewModel
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else if (6 == variableId) {
            setTranslationService((TranslationService) variable);
        }
        else {
            // Returning false tells the caller that the id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // This tells listeners on this binding that its viewModel variable changed; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setTranslationService(@Nullable TranslationService TranslationService) {
        this.mTranslationService = TranslationService;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Change events from the toolbar binding go to onChangeSettingsToolbar. Any other
                // field id reports no change.
                return onChangeSettingsToolbar((com.alnonor.android.databinding.LayoutHeaderTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsToolbar(com.alnonor.android.databinding.LayoutHeaderTitleBinding SettingsToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x1 lies outside both masks in executeBindings. A toolbar change
                    // therefore reruns none of this binding's reads, and the pass only reaches
                    // executeBindingsOn for the toolbar.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use. A setter that runs
        // during the pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsViewModel viewModel = mViewModel;
        TranslationService translationService = mTranslationService;
        // These defaults stand when a variable is null. With no view model, false goes to the
        // visibility helper and the version text is null. With no translation service, both labels
        // are null.
        boolean viewModelIsShowFingerPrint = false;
        java.lang.String viewModelGetVersionAndBuildNumber = null;
        java.lang.String fingerprintLoginTitle = null;
        java.lang.String versionTitle = null;

        // 0xa means a new view model (0x2) or a full invalidate (0x8). These plain getters are not
        // observed, so they are reread only then.
        if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowFingerPrint()
                    viewModelIsShowFingerPrint = viewModel.isShowFingerPrint();
                    // read viewModel.getVersionAndBuildNumber()
                    viewModelGetVersionAndBuildNumber = viewModel.getVersionAndBuildNumber();
                }
        }
        // 0xc means a new translation service (0x4) or a full invalidate (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                if (translationService != null) {
                    // read translationService.getString("userScreen_appPreferenceFingerprintLoginTitle")
                    fingerprintLoginTitle = translationService.getString("userScreen_appPreferenceFingerprintLoginTitle");
                    // read translationService.getString("userScreen_appPreferenceVersionTitle")
                    versionTitle = translationService.getString("userScreen_appPreferenceVersionTitle");
                }
        }
        // Example: setting only a translation service leaves the flags at 0x4. Since 0x4 & 0xa is
        // 0, the fingerprint row and version text keep their values. Since 0x4 & 0xc is 4, both
        // labels are set.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingTools.setVisibility(this.settingsFingerprint, viewModelIsShowFingerPrint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.settingsVersionValue, viewModelGetVersionAndBuildNumber);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, fingerprintLoginTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, versionTitle);
        }
        // The toolbar's own bindings run on every pass, after this binding's views.
        executeBindingsOn(settingsToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsToolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): translationService
        flag 3 (0x8L): null
    flag mapping end*/
}
