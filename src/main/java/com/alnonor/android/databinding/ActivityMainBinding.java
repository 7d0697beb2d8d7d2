/*
 * Declares the typed view handles for the activity_main layout: a splash group, a loading overlay,
 * a fullscreen container, a web view, a bottom menu, and two included layouts (maintenance and
 * balance header) that are bound through their own binding types. Three bindable variables are
 * kept as protected fields: the app State, the MainViewModel and the TranslationService.
 * Subclasses must implement the three setters, and the getters return whatever was last stored.
 * The static inflate and bind methods resolve a binding for the activity_main id through
 * DataBindingUtil or ViewDataBinding.bind and cast it to this type, defaulting the component when
 * none is given.
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alnonor.android.R;
import com.alnonor.android.entities.State;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.custom.BottomMenu;
import com.alnonor.android.view.tools.PlatformWebView;
import com.alnonor.android.viewmodel.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clActivityMain;

    @NonNull
    public final FrameLayout grpLoading;

    @NonNull
    public final BottomMenu mainBottomMenu;

    @NonNull
    public final FrameLayout mainFullscreen;

    /**
     * Binding of the included maintenance layout, registered as a child in the constructor.
     */
    @NonNull
    public final LayoutMaintenanceBinding mainMaintenance;

    @NonNull
    public final ConstraintLayout mainSplash;

    @NonNull
    public final ImageView mainSplashImage;

    @NonNull
    public final ImageView mainSplashLogo;

    @NonNull
    public final ProgressBar mainSplashProgress;

    /**
     * Binding of the included balance header, also registered as a child in the constructor.
     */
    @NonNull
    public final LayoutHeaderBalanceBinding mainToolbar;

    @NonNull
    public final PlatformWebView mainWebview;

    /**
     * Last state passed to setAppState; it may be null.
     */
    @Bindable
    protected State mAppState;

    @Bindable
    protected MainViewModel mViewModel;

    /**
     * Shared with the nested layouts only if the subclass passes it on; this class only stores it.
     */
    @Bindable
    protected TranslationService mTranslationService;

    /**
     * Callers must pass the views in this parameter order. A swapped pair of same-typed views,
     * such as the two FrameLayouts or the two ImageViews, would compile but bind the wrong views.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clActivityMain, FrameLayout grpLoading, BottomMenu mainBottomMenu, FrameLayout mainFullscreen, LayoutMaintenanceBinding mainMaintenance, ConstraintLayout mainSplash, ImageView mainSplashImage, ImageView mainSplashLogo, ProgressBar mainSplashProgress, LayoutHeaderBalanceBinding mainToolbar, PlatformWebView mainWebview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clActivityMain = clActivityMain;
        this.grpLoading = grpLoading;
        this.mainBottomMenu = mainBottomMenu;
        this.mainFullscreen = mainFullscreen;
        this.mainMaintenance = mainMaintenance;
        // Registers the maintenance binding as a child as soon as it is assigned. The header is
        // registered the same way below.
        setContainedBinding(this.mainMaintenance);
        this.mainSplash = mainSplash;
        this.mainSplashImage = mainSplashImage;
        this.mainSplashLogo = mainSplashLogo;
        this.mainSplashProgress = mainSplashProgress;
        this.mainToolbar = mainToolbar;
        setContainedBinding(this.mainToolbar);
        this.mainWebview = mainWebview;
    }

    /**
     * Each of the three setters is left to the subclass, which decides what gets marked dirty and
     * rebound.
     */
    public abstract void setAppState(@Nullable State state);

    public abstract void setViewModel(@Nullable MainViewModel mainViewModel);

    public abstract void setTranslationService(@Nullable TranslationService translationService);

    @Nullable
    public State getAppState() {
        // Returns the stored state without refreshing it; null until a state is set.
        return mAppState;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public TranslationService getTranslationService() {
        return mTranslationService;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the binding class chosen for activity_main is this type. When
        // attachToRoot is true, the tree is added to root.
        return (ActivityMainBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the root view, for
        // example through setContentView.
        return (ActivityMainBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // The view must be the root of an activity_main tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up or creates the binding for the view under the activity_main id and casts it to
        // this type.
        return (ActivityMainBinding) bind(bindingComponent, view, R.layout.activity_main);
    }
}
