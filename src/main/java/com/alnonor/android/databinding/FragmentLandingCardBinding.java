/*
 * Declares typed references to a landing card layout's two buttons, text group, alternative image,
 * logo and three text views. It also holds bindable view-model and page properties whose setters a
 * subclass provides. The static inflate and bind overloads resolve the fragment_landing_card
 * layout id through DataBindingUtil, use the default component whenever none is given, and cast
 * the result to this type.
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.android.entities.config.cms.landing.Page;
import com.alnonor.android.viewmodel.landing.LandingCardViewModel;

public abstract class FragmentLandingCardBinding extends ViewDataBinding {

    /**
     * Final references set once in the constructor; the annotations declare that they are never
     * null.
     */
    @NonNull
    public final Button btnPrimary;
    @NonNull
    public final Button btnSecondary;
    @NonNull
    public final LinearLayout grpTexts;
    @NonNull
    public final ImageView imgInsteadOfTexts;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final TextView txtSubstantiation;
    @NonNull
    public final TextView txtTitle;
    @Bindable
    protected LandingCardViewModel mViewModel;
    @Bindable
    protected Page mPage;

    /**
     * Views of the same type (two Buttons, two ImageViews, three TextViews) would be swapped
     * silently if a caller passed them in the wrong order, so the argument order must match these
     * parameters.
     */
    protected FragmentLandingCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnPrimary, Button btnSecondary, LinearLayout grpTexts, ImageView imgInsteadOfTexts, ImageView imgLogo, TextView txtDescription, TextView txtSubstantiation, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.grpTexts = grpTexts;
        this.imgInsteadOfTexts = imgInsteadOfTexts;
        this.imgLogo = imgLogo;
        this.txtDescription = txtDescription;
        this.txtSubstantiation = txtSubstantiation;
        this.txtTitle = txtTitle;
    }

    /**
     * Abstract, so whether a new view model triggers a rebind depends on the subclass.
     */
    public abstract void setViewModel(@Nullable LandingCardViewModel viewModel);

    @Nullable
    public LandingCardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The page value follows the same contract: the subclass decides what its setter marks for
     * rebinding.
     */
    public abstract void setPage(@Nullable Page page);

    @Nullable
    public Page getPage() {
        return mPage;
    }

    @NonNull
    public static FragmentLandingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLandingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The view is added to root only when attachToRoot is true; the cast relies on this layout
        // mapping to this binding type.
        return (FragmentLandingCardBinding) DataBindingUtil.inflate(inflater, com.alnonor.android.R.layout.fragment_landing_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLandingCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLandingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and false, so the returned root is detached.
        return (FragmentLandingCardBinding) DataBindingUtil.<FragmentLandingCardBinding>inflate(inflater, com.alnonor.android.R.layout.fragment_landing_card, null, false, bindingComponent);
    }

    public static FragmentLandingCardBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLandingCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The inherited ViewDataBinding.bind, keyed on the layout id, supplies the binding.
        return (FragmentLandingCardBinding) bind(bindingComponent, view, com.alnonor.android.R.layout.fragment_landing_card);
    }

}
