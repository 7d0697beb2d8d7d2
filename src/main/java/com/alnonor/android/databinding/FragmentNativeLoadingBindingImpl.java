/*
 * Fills the native loading screen from a translation service and a view model, redrawing only the
 * views whose input changed. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later takes a snapshot of the bits and clears them under the lock, then updates
 * the matching group of views. Bit 0x1 marks the translation service, 0x2 the view model and 0x4 a
 * full refresh. So mask 0x5 selects the two translated texts and mask 0x6 selects the images,
 * gradient and view model texts, each group also refreshed by 0x4.
 */
package com.alnonor.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;

public class FragmentNativeLoadingBindingImpl extends FragmentNativeLoadingBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 20 of the bindings array. Slots 0 to 8 hold the root and the
     * tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.native_loading, 9);
        sViewsWithIds.put(R.id.grp_no_live_event, 10);
        sViewsWithIds.put(R.id.grp_live_game, 11);
        sViewsWithIds.put(R.id.txt_result_home, 12);
        sViewsWithIds.put(R.id.txt_result_away, 13);
        sViewsWithIds.put(R.id.txt_home_team, 14);
        sViewsWithIds.put(R.id.img_home_team_possession_indicator, 15);
        sViewsWithIds.put(R.id.img_versus, 16);
        sViewsWithIds.put(R.id.img_away_team_possession_indicator, 17);
        sViewsWithIds.put(R.id.txt_away_team, 18);
        sViewsWithIds.put(R.id.txt_league_name, 19);
        sViewsWithIds.put(R.id.txt_progress, 20);
    }

    public FragmentNativeLoadingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, slots 0 to 20, which matches the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentNativeLoadingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable field is ever tracked. Each slot is cast to its
        // matching parameter: for example slot 11 becomes grpLiveGame, slot 0, the root, becomes
        // grpMainContainer, and slot 1 becomes nativeLoadingGradientView.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.alnonor.android.customViews.NativeLoadingView) bindings[9]
            , (com.alnonor.android.customViews.NativeLoadingGradientView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the views in slots 0 to 8 now that they have been mapped into fields.
        this.grpMainContainer.setTag(null);
        this.imgBackgroundImage.setTag(null);
        this.imgCmsImage.setTag(null);
        this.nativeLoadingGradientView.setTag(null);
        this.txtDescription.setTag(null);
        this.txtLiveIndicator.setTag(null);
        this.txtResultSplitter.setTag(null);
        this.txtSubHeader.setTag(null);
        this.txtTitle.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even if neither setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x4 alone passes both the 0x5 and 0x6 masks, so
                // earlier per-variable bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit 0x4, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 13 match the ids the setters report through notifyPropertyChanged. Any other
        // id returns false and leaves the binding unchanged. The cast throws if the object has the
        // wrong type.
        if (6 == variableId) {
            setTranslationService((com.alnonor.android.services.translations.TranslationService) variable);
        }
        else if (13 == variableId) {
            setViewModel((com.alnonor.android.viewmodel.loading.NativeLoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTranslationService(@Nullable com.alnonor.android.services.translations.TranslationService TranslationService) {
        this.mTranslationService = TranslationService;
        synchronized(this) {
            // Sets only the translation bit, so the next pass redraws the live indicator and score
            // divider and leaves the view model views alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Only schedules the pass; the views change when executeBindings runs.
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.alnonor.android.viewmodel.loading.NativeLoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view model bit, so the next pass reloads images, gradient and texts
            // but not the translated strings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy then clear under the lock. A setter that runs during this pass sets its bit again
        // afterwards, so its change is picked up by the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each input once into a local, so the whole pass works with the same objects even
        // if a setter replaces a field meanwhile.
        com.alnonor.android.services.translations.TranslationService translationService = mTranslationService;
        java.lang.String translationServiceStringLoadingScreenScoreDivider = null;
        java.lang.String translationServiceStringLoadingScreenLiveIndicatorText = null;
        com.alnonor.android.viewmodel.loading.NativeLoadingViewModel viewModel = mViewModel;
        boolean backgroundImageUrlIsNull = false;
        java.lang.String viewModelGetNativeLoadingSubHeader = null;
        java.lang.String backgroundImageUrl = null;
        com.alnonor.android.entities.config.cms.Gradient viewModelGetGradientType = null;
        java.lang.String viewModelGetNativeLoadingDescription = null;
        java.lang.String topImageUrl = null;
        java.lang.String viewModelGetNativeLoadingTitle = null;
        int gradientVisibility = 0;

        // Example: after only setTranslationService, dirtyFlags is 0x1. Since 0x1 & 0x5 is nonzero
        // this block runs, while 0x1 & 0x6 is zero and the view model block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null service both strings stay null, and the two texts receive null.
                if (translationService != null) {
                    // read translationService.getString("loadingScreen_scoreDivider")
                    translationServiceStringLoadingScreenScoreDivider = translationService.getString("loadingScreen_scoreDivider");
                    // read translationService.getString("loadingScreen_liveIndicatorText")
                    translationServiceStringLoadingScreenLiveIndicatorText = translationService.getString("loadingScreen_liveIndicatorText");
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model every value stays null: both images get a null URL, the
                // texts get null and backgroundImageUrlIsNull becomes true, so the gradient is
                // shown.
                if (viewModel != null) {
                    // read viewModel.getBackgroundUrl()
                    backgroundImageUrl = viewModel.getBackgroundUrl();
                    // read viewModel.getNativeLoadingSubHeader()
                    viewModelGetNativeLoadingSubHeader = viewModel.getNativeLoadingSubHeader();
                    // read viewModel.getNativeLoadingDescription()
                    viewModelGetNativeLoadingDescription = viewModel.getNativeLoadingDescription();
                    // read viewModel.getTopImageUrl()
                    topImageUrl = viewModel.getTopImageUrl();
                    // read viewModel.getGradientType()
                    viewModelGetGradientType = viewModel.getGradientType();
                    // read viewModel.getNativeLoadingTitle()
                    viewModelGetNativeLoadingTitle = viewModel.getNativeLoadingTitle();
                }
                // read (backgroundImageUrl) == (null)
                backgroundImageUrlIsNull = (backgroundImageUrl) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(backgroundImageUrlIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the gradient is shown only when there is no background image
                gradientVisibility = ((backgroundImageUrlIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: a view model whose background URL is non-null gives backgroundImageUrlIsNull
        // false, so the gradient view is set GONE and the image loads from that URL. The gradient
        // type is still applied to the hidden view.
        if ((dirtyFlags & 0x6L) != 0) {

            com.alnonor.android.view.tools.BindingTools.loadImageFromUrl(this.imgBackgroundImage, backgroundImageUrl);
            com.alnonor.android.view.tools.BindingTools.loadImageFromUrl(this.imgCmsImage, topImageUrl);
            this.nativeLoadingGradientView.setVisibility(gradientVisibility);
            com.alnonor.android.view.tools.BindingTools.setNativeLoadingBackground(this.nativeLoadingGradientView, viewModelGetGradientType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, viewModelGetNativeLoadingDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubHeader, viewModelGetNativeLoadingSubHeader);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelGetNativeLoadingTitle);
        }
        // Tested separately from the view model block, so a translation change alone never reloads
        // images.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtLiveIndicator, translationServiceStringLoadingScreenLiveIndicatorText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtResultSplitter, translationServiceStringLoadingScreenScoreDivider);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
