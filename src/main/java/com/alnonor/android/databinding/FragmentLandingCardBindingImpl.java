/*
 * Binds one landing card layout to a CMS Page and a LandingCardViewModel. setPage and setViewModel
 * store their value, set a bit in mDirtyFlags under synchronized(this) and request a rebind.
 * executeBindings later reads the Page to set the card's texts, visibilities, image, opacity and
 * shadow. The bits are 0x1 for page, 0x2 for view model and 0x4 for full invalidation. The two
 * buttons get listeners with ids 1 and 2 that route back into _internalCallbackOnClick, which
 * reads mPage and mViewModel at click time.
 */
package com.alnonor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentLandingCardBindingImpl extends FragmentLandingCardBinding implements com.alnonor.android.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, telling mapBindings there are no included layouts and no extra id-only
     * views to collect.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Card container at binding index 1, kept here because the base class has no field for it;
     * executeBindings applies the page background opacity and shadow to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Built once in the constructor: mCallback2 carries source id 1 (primary button) and
     * mCallback3 carries id 2 (secondary button), matching the switch cases in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated root and returns an array of 10 views by layout index, which
     * the private constructor unpacks.
     */
    public FragmentLandingCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the count of observed local fields, so no object is watched and
     * onFieldChange has nothing to react to. Array indexes map to base-class fields, e.g.
     * bindings[7] is btnPrimary and bindings[9] is txtSubstantiation.
     */
    private FragmentLandingCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Each captured view's tag is reset to null, and setRootTag then ties this binding to the
        // root view so it can be found again from that view.
        this.btnPrimary.setTag(null);
        this.btnSecondary.setTag(null);
        this.grpTexts.setTag(null);
        this.imgInsteadOfTexts.setTag(null);
        this.imgLogo.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtDescription.setTag(null);
        this.txtSubstantiation.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.alnonor.android.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.alnonor.android.generated.callback.OnClickListener(this, 2);
        // Must come last: it replaces the all-ones initial mDirtyFlags with 0x4, so the first pass
        // attaches the click listeners and, because 0x4 is inside the 0x5 mask, also binds every
        // page-driven view with page still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 16: page
        if (16 == variableId) {
            setPage((com.alnonor.android.entities.config.cms.landing.Page) variable);
        }
        // 13: viewModel
        else if (13 == variableId) {
            setViewModel((com.alnonor.android.viewmodel.landing.LandingCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.alnonor.android.entities.config.cms.landing.Page Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.alnonor.android.viewmodel.landing.LandingCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
        // Snapshots and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageTitle = null;
        com.alnonor.android.entities.config.cms.landing.Page page = mPage;
        java.lang.String pageDescription = null;
        com.alnonor.android.viewmodel.landing.LandingCardViewModel viewModel = mViewModel;
        com.alnonor.android.entities.config.cms.landing.CardBackgroundConfiguration pageBackgroundConfiguration = null;
        com.alnonor.android.entities.config.cms.landing.SubstantiationConfiguration pageSubstantiationConfiguration = null;
        java.lang.String pageSubstantiationConfigurationText = null;
        com.alnonor.android.entities.config.cms.landing.SecondaryButtonConfiguration pageSecondaryButtonConfiguration = null;
        java.lang.String pageCardContentImageUrl = null;
        boolean pageShowCardLogo = false;
        int pageBackgroundConfigurationOpacity = 0;
        java.lang.String pageSecondaryButtonConfigurationText = null;
        com.alnonor.android.entities.config.cms.landing.PrimaryButtonConfiguration pagePrimaryButtonConfiguration = null;
        java.lang.String pagePrimaryButtonConfigurationText = null;
        boolean pageSecondaryButtonConfigurationNotNull = false;
        boolean pageCardContentImageUrlNull = false;
        boolean pageCardContentImageUrlNotNull = false;
        int pageShowCardLogoVisibility = 0;
        int pageSecondaryButtonConfigurationVisibility = 0;
        int pageCardContentImageUrlNullVisibility = 0;
        int pageCardContentImageUrlNotNullVisibility = 0;
        boolean pageBackgroundConfigurationHasShadow = false;
        int pageSubstantiationConfigurationLineSpacing = 0;
        int pageSubstantiationConfigurationTextSize = 0;

        // Runs when page changed (0x1) or after invalidateAll (0x4). With page null every local
        // keeps its default: texts null, opacity 0, no shadow, line spacing and text size 0, logo
        // and secondary button GONE, text group VISIBLE, image GONE.
        if ((dirtyFlags & 0x5L) != 0) {



                if (page != null) {
                    // read page.title
                    pageTitle = page.getTitle();
                    // read page.backgroundConfiguration
                    pageBackgroundConfiguration = page.getBackgroundConfiguration();
                    // read page.description
                    pageDescription = page.getDescription();
                    // read page.substantiationConfiguration
                    pageSubstantiationConfiguration = page.getSubstantiationConfiguration();
                    // read page.secondaryButtonConfiguration
                    pageSecondaryButtonConfiguration = page.getSecondaryButtonConfiguration();
                    // read page.primaryButtonConfiguration
                    pagePrimaryButtonConfiguration = page.getPrimaryButtonConfiguration();
                    // read page.cardContentImageUrl
                    pageCardContentImageUrl = page.getCardContentImageUrl();
                    // read page.showCardLogo
                    pageShowCardLogo = page.getShowCardLogo();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(pageShowCardLogo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // Each nested configuration is null-checked on its own, so a page without, say, a
                // substantiation configuration still binds its title and buttons.
                if (pageBackgroundConfiguration != null) {
                    // read pageBackgroundConfiguration.opacity
                    pageBackgroundConfigurationOpacity = pageBackgroundConfiguration.getOpacity();
                    // read pageBackgroundConfiguration.hasShadow
                    pageBackgroundConfigurationHasShadow = pageBackgroundConfiguration.isHasShadow();
                }


                if (pageSubstantiationConfiguration != null) {
                    // read pageSubstantiationConfiguration.text
                    pageSubstantiationConfigurationText = pageSubstantiationConfiguration.getText();
                    // read pageSubstantiationConfiguration.lineSpacing
                    pageSubstantiationConfigurationLineSpacing = pageSubstantiationConfiguration.getLineSpacing();
                    // read pageSubstantiationConfiguration.textSize
                    pageSubstantiationConfigurationTextSize = pageSubstantiationConfiguration.getTextSize();
                }
                if (pageSecondaryButtonConfiguration!= null) {
                    // read pageSecondaryButtonConfiguration.text
                    pageSecondaryButtonConfigurationText = pageSecondaryButtonConfiguration.getText();
                }
                if (pagePrimaryButtonConfiguration!= null) {
                    // read pagePrimaryButtonConfiguration.text
                    pagePrimaryButtonConfigurationText = pagePrimaryButtonConfiguration.getText();
                }


                // read (pageSecondaryButtonConfiguration) != (null)
                pageSecondaryButtonConfigurationNotNull = (pageSecondaryButtonConfiguration) != (null);
                // read (pageCardContentImageUrl) == (null)
                pageCardContentImageUrlNull = (pageCardContentImageUrl) == (null);
                // read (pageCardContentImageUrl) != (null)
                pageCardContentImageUrlNotNull = (pageCardContentImageUrl) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(pageSecondaryButtonConfigurationNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(pageCardContentImageUrlNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(pageCardContentImageUrlNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (pageShowCardLogo) ? (View.VISIBLE) : (View.GONE)
                pageShowCardLogoVisibility = ((pageShowCardLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read (pageSecondaryButtonConfiguration) != (null) ? (View.VISIBLE) : (View.GONE)
                pageSecondaryButtonConfigurationVisibility = ((pageSecondaryButtonConfigurationNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (pageCardContentImageUrl) == (null) ? (View.VISIBLE) : (View.GONE)
                pageCardContentImageUrlNullVisibility = ((pageCardContentImageUrlNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (pageCardContentImageUrl) != (null) ? (View.VISIBLE) : (View.GONE)
                pageCardContentImageUrlNotNullVisibility = ((pageCardContentImageUrlNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Listeners are attached only on full invalidation, in practice the first pass after
        // construction; setPage alone never reattaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnPrimary.setOnClickListener(mCallback2);
            this.btnSecondary.setOnClickListener(mCallback3);
        }
        // Every page-driven setter runs together whenever 0x1 or 0x4 is set, including those whose
        // values did not change.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnPrimary, pagePrimaryButtonConfigurationText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSecondary, pageSecondaryButtonConfigurationText);
            this.btnSecondary.setVisibility(pageSecondaryButtonConfigurationVisibility);
            // The two visibilities are complements: a non-null cardContentImageUrl shows
            // imgInsteadOfTexts and hides grpTexts, and a null one does the reverse.
            this.grpTexts.setVisibility(pageCardContentImageUrlNullVisibility);
            this.imgInsteadOfTexts.setVisibility(pageCardContentImageUrlNotNullVisibility);
            // Receives null when the page has no image URL; in that case the image view has just
            // been set to GONE.
            com.alnonor.android.view.tools.BindingTools.loadImageFromUrl(this.imgInsteadOfTexts, pageCardContentImageUrl);
            this.imgLogo.setVisibility(pageShowCardLogoVisibility);
            com.alnonor.android.view.tools.BindingTools.setOpacity(this.mboundView1, pageBackgroundConfigurationOpacity);
            com.alnonor.android.view.tools.BindingTools.setShadow(this.mboundView1, pageBackgroundConfigurationHasShadow);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, pageDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubstantiation, pageSubstantiationConfigurationText);
            com.alnonor.android.view.tools.BindingTools.setLineSpacing(this.txtSubstantiation, pageSubstantiationConfigurationLineSpacing);
            com.alnonor.android.view.tools.BindingTools.setSubstantiationTextVisibility(this.txtSubstantiation, pageSubstantiationConfiguration);
            com.alnonor.android.view.tools.BindingTools.setTextSize(this.txtSubstantiation, pageSubstantiationConfigurationTextSize);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, pageTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // page
        com.alnonor.android.entities.config.cms.landing.Page page = mPage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.alnonor.android.viewmodel.landing.LandingCardViewModel viewModel = mViewModel;



        // sourceId is the id each listener got in the constructor, 1 for btnPrimary and 2 for
        // btnSecondary; other ids do nothing. The page is passed as stored, so a click before
        // setPage hands null to the view model.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onPrimaryButtonClicked(page)
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPrimaryButtonClicked(page);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onSecondaryButtonClicked(page)
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecondaryButtonClicked(page);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
