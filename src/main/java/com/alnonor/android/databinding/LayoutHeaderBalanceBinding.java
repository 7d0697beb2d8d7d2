/*
 * Declares the typed handle for the balance header layout: final fields for each view of interest,
 * four bindable variables with getters, and static helpers that inflate the layout or attach to an
 * existing view. LayoutHeaderBalanceBindingImpl fills the view fields through the protected
 * constructor and implements the abstract setters, which store the value in the matching protected
 * field and schedule a rebind. The getters here only return what was last stored. Callers get an
 * instance through inflate or bind, set the variables, and the views update on the next rebind.
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.customViews.SessionTimerStripView;
import com.alnonor.android.entities.State;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.viewmodel.MainViewModel;

public abstract class LayoutHeaderBalanceBinding extends ViewDataBinding {
    @NonNull
    public final SessionTimerStripView sessionTimer;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final Barrier toolbarBarrierButtons;
    @NonNull
    public final ConstraintLayout toolbarContent;
    @NonNull
    public final Button toolbarDeposit;
    @NonNull
    public final View toolbarDim;
    @NonNull
    public final TextView toolbarInboxLabel;
    @NonNull
    public final Button toolbarJoin;
    @NonNull
    public final Button toolbarLogin;
    @NonNull
    public final LinearLayout toolbarLoginBlock;
    @NonNull
    public final ImageView toolbarLogo;
    @NonNull
    public final ImageButton toolbarMenu;
    @NonNull
    public final ImageButton toolbarOpenBets;
    @NonNull
    public final TextView toolbarOpenBetsLabel;
    @NonNull
    public final ConstraintLayout toolbarUserBlock;
    @NonNull
    public final ImageButton toolbarUsermenu;
    /**
     * Each bindable variable may be null and stays null until its setter runs, so every getter can
     * return null on a fresh binding.
     */
    @Bindable
    protected State mAppState;
    @Bindable
    protected String mBalance;
    @Bindable
    protected TranslationService mTranslationService;
    @Bindable
    protected MainViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the base class reserves for change
     * tracking; the implementation passes 4. The views arrive already cast in parameter order and
     * are stored once in final fields, so they never change after construction.
     */
    protected LayoutHeaderBalanceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SessionTimerStripView sessionTimer
        , ConstraintLayout toolbar
        , Barrier toolbarBarrierButtons
        , ConstraintLayout toolbarContent
        , Button toolbarDeposit
        , View toolbarDim
        , TextView toolbarInboxLabel
        , Button toolbarJoin
        , Button toolbarLogin
        , LinearLayout toolbarLoginBlock
        , ImageView toolbarLogo
        , ImageButton toolbarMenu
        , ImageButton toolbarOpenBets
        , TextView toolbarOpenBetsLabel
        , ConstraintLayout toolbarUserBlock
        , ImageButton toolbarUsermenu
        ) {
        super(bindingComponent, root, localFieldCount);
        this.sessionTimer = sessionTimer;
        this.toolbar = toolbar;
        this.toolbarBarrierButtons = toolbarBarrierButtons;
        this.toolbarContent = toolbarContent;
        this.toolbarDeposit = toolbarDeposit;
        this.toolbarDim = toolbarDim;
        this.toolbarInboxLabel = toolbarInboxLabel;
        this.toolbarJoin = toolbarJoin;
        this.toolbarLogin = toolbarLogin;
        this.toolbarLoginBlock = toolbarLoginBlock;
        this.toolbarLogo = toolbarLogo;
        this.toolbarMenu = toolbarMenu;
        this.toolbarOpenBets = toolbarOpenBets;
        this.toolbarOpenBetsLabel = toolbarOpenBetsLabel;
        this.toolbarUserBlock = toolbarUserBlock;
        this.toolbarUsermenu = toolbarUsermenu;
    }

    /**
     * The implementation also registers the state object for change notifications, which none of
     * the other three setters do.
     */
    public abstract void setAppState(@Nullable State appState);

    @Nullable
    public State getAppState() {
        return mAppState;
    }

    public abstract void setBalance(@Nullable String balance);

    @Nullable
    public String getBalance() {
        return mBalance;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setTranslationService(@Nullable TranslationService translationService);

    @Nullable
    public TranslationService getTranslationService() {
        return mTranslationService;
    }

    //region Static Inflation methods
    @NonNull
    public static LayoutHeaderBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; every inflate overload ends in
        // DataBindingUtil.inflate with the layout_header_balance layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHeaderBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutHeaderBalanceBinding>inflate(inflater, R.layout.layout_header_balance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutHeaderBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHeaderBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return DataBindingUtil.<LayoutHeaderBalanceBinding>inflate(inflater, R.layout.layout_header_balance, null, false, bindingComponent);
    }

    public static LayoutHeaderBalanceBinding bind(@NonNull View view) {
        // Attaches to a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutHeaderBalanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from layout_header_balance; the cast relies on the base class
        // returning this binding type for that layout id.
        return (LayoutHeaderBalanceBinding)bind(bindingComponent, view, R.layout.layout_header_balance);
    }
    //endregion
}
