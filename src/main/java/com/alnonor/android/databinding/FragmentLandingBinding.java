/*
 * Declares the landing screen's bottom button, parallax background image and video view as typed
 * fields, plus bindable view-model and translation-service properties whose setters a subclass
 * supplies. The static inflate and bind overloads go through DataBindingUtil with the
 * fragment_landing layout id, filling in the default component when none is passed.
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
import android.widget.VideoView;

import com.nvanbenschoten.motion.ParallaxImageView;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.viewmodel.landing.LandingViewModel;

public abstract class FragmentLandingBinding extends ViewDataBinding {

    /**
     * Final view references, handed in once by the subclass constructor.
     */
    @NonNull
    public final Button btnMainBottom;
    @NonNull
    public final ParallaxImageView imgParallaxBackground;
    @NonNull
    public final VideoView videoLandingScreen;
    /**
     * Read by the getters; only the subclass setters assign them.
     */
    @Bindable
    protected LandingViewModel mViewModel;
    @Bindable
    protected TranslationService mTranslationService;

    protected FragmentLandingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnMainBottom, ParallaxImageView imgParallaxBackground, VideoView videoLandingScreen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMainBottom = btnMainBottom;
        this.imgParallaxBackground = imgParallaxBackground;
        this.videoLandingScreen = videoLandingScreen;
    }

    /**
     * Abstract, so the subclass decides what a new view model marks for rebinding.
     */
    public abstract void setViewModel(@Nullable LandingViewModel viewModel);

    @Nullable
    public LandingViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setTranslationService(@Nullable TranslationService translationService);

    @Nullable
    public TranslationService getTranslationService() {
        return mTranslationService;
    }

    @NonNull
    public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this layout's binding subclass.
        return (FragmentLandingBinding) DataBindingUtil.inflate(inflater, com.alnonor.android.R.layout.fragment_landing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and false, so the root is returned detached and without parent layout
        // parameters.
        return (FragmentLandingBinding) DataBindingUtil.<FragmentLandingBinding>inflate(inflater, com.alnonor.android.R.layout.fragment_landing, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentLandingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLandingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses the inherited ViewDataBinding.bind, keyed on the layout id.
        return (FragmentLandingBinding) bind(bindingComponent, view, com.alnonor.android.R.layout.fragment_landing);
    }

}
