/*
 * Drives the landing screen from a LandingViewModel and a TranslationService. It sets the bottom
 * button's text from a translated string, shows or hides the parallax image and the video, loads
 * the background URL into the image, and forwards button clicks to the view model. The setters set
 * bit 0x1 (service) or 0x2 (view model) and request a rebind, and invalidateAll sets 0x4.
 * executeBindings copies and clears the mask under the lock, then tests separate masks so each
 * change only touches its own views. Clicks pass through mCallback1 into _internalCallbackOnClick.
 */
package com.alnonor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.viewmodel.landing.LandingViewModel;

public class FragmentLandingBindingImpl extends FragmentLandingBinding implements com.alnonor.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is found by its tag, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentLandingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the parallax image, the video and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLandingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.nvanbenschoten.motion.ParallaxImageView) bindings[1]
            , (android.widget.VideoView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view.
        this.btnMainBottom.setTag(null);
        this.imgParallaxBackground.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoLandingScreen.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.alnonor.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener, and it also matches the
                // 0x5 and 0x6 masks, so a full invalidation redoes everything.
                mDirtyFlags = 0x4L;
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
        // Ids 6 and 13 go to the matching setters; any other id returns false and nothing is
        // stored.
        if (6 == variableId) {
            setTranslationService((TranslationService) variable);
        }
        else if (13 == variableId) {
            setViewModel((LandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTranslationService(@Nullable TranslationService TranslationService) {
        this.mTranslationService = TranslationService;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 matches only the 0x6 mask, so a new view model does not cause the button text to
        // be fetched again.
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
            // The mask is copied and reset under one lock, so a setter racing with this pass keeps
            // its bit for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // translationService
        com.alnonor.android.services.translations.TranslationService translationService = mTranslationService;
        // viewModel
        com.alnonor.android.viewmodel.landing.LandingViewModel viewModel = mViewModel;
        // translationService.getString("landingScreen_skipLoginButtonText")
        java.lang.String translationServiceGetStringLandingScreenSkipLoginButtonText = null;
        // viewModel.shouldShowBackgroundImg()
        boolean viewModelShouldShowBackgroundImg = false;
        // viewModel.backgroundUrl
        java.lang.String viewModelBackgroundUrl = null;
        // viewModel.shouldShowVideo()
        boolean viewModelShouldShowVideo = false;
        // translationService != null
        boolean translationServiceJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // 0x7 covers all three bits, and the inner masks then split the work. Example: after
        // setViewModel alone the mask is 0x2, so the 0x5 test fails and the 0x6 test passes, and
        // only the visibility and background values are recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                // translationService != null
                translationServiceJavaLangObjectNull = (translationService) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                // A null service leaves the text null, and that null is still written to the
                // button below.
                if(translationServiceJavaLangObjectNull) {
                        // translationService.getString("landingScreen_skipLoginButtonText")
                        translationServiceGetStringLandingScreenSkipLoginButtonText = translationService.getString("landingScreen_skipLoginButtonText");
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model both flags stay false and the URL stays null, and these
                // values are still passed on below.
                if(viewModelJavaLangObjectNull) {
                        // viewModel.shouldShowVideo()
                        viewModelShouldShowVideo = viewModel.shouldShowVideo();
                        // viewModel.shouldShowBackgroundImg()
                        viewModelShouldShowBackgroundImg = viewModel.shouldShowBackgroundImg();
                        // viewModel.backgroundUrl
                        viewModelBackgroundUrl = viewModel.getBackgroundUrl();
                }
            }
        }
        // Only a full invalidation matches here, so the listener is attached once per
        // invalidateAll and not on every variable change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnMainBottom.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnMainBottom, translationServiceGetStringLandingScreenSkipLoginButtonText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Visibility and the background load come from the same view-model snapshot, so they
            // reflect one state.
            com.alnonor.android.view.tools.BindingTools.setVisibility(this.imgParallaxBackground, viewModelShouldShowBackgroundImg);
            com.alnonor.android.view.tools.BindingTools.loadLandingBackground(this.imgParallaxBackground, viewModelBackgroundUrl);
            com.alnonor.android.view.tools.BindingTools.setVisibility(this.videoLandingScreen, viewModelShouldShowVideo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.alnonor.android.viewmodel.landing.LandingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model is read when the click happens, not when binding ran, so a click follows
        // the latest setViewModel; with no view model the click does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onBottomButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translationService
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
