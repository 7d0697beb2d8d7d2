/*
 * Declares the typed binding for layout_maintenance: a label, a progress bar and a retry button.
 * It also holds three bindable variables: whether the maintenance view is shown, whether progress
 * is shown, and a TranslationService that supplies texts. The setters are abstract so the concrete
 * subclass can mark the matching dirty bit and schedule a rebind. The getters read the protected
 * fields directly. Static inflate and bind overloads create or wrap the layout, taking the default
 * DataBindingComponent from DataBindingUtil when none is given.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;

public abstract class LayoutMaintenanceBinding extends ViewDataBinding {
    @NonNull
    public final TextView maintenanceLabel;
    @NonNull
    public final ProgressBar maintenanceProgress;
    @NonNull
    public final Button maintenanceRetry;
    @Bindable
    protected boolean mShowUnderMaintenance;
    @Bindable
    protected TranslationService mTranslationService;
    @Bindable
    protected boolean mShowProgress;

    protected LayoutMaintenanceBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView maintenanceLabel, ProgressBar maintenanceProgress, Button maintenanceRetry) {
        super(bindingComponent, root_, localFieldCount);
        this.maintenanceLabel = maintenanceLabel;
        this.maintenanceProgress = maintenanceProgress;
        this.maintenanceRetry = maintenanceRetry;
    }

    /**
     * Implementations must store the value and request a rebind. Assigning the field alone leaves
     * the views unchanged until some other change triggers a bind pass.
     */
    public abstract void setShowUnderMaintenance(boolean ShowUnderMaintenance);

    public boolean getShowUnderMaintenance() {
        return mShowUnderMaintenance;
    }

    /**
     * Null is accepted. In the subclass, a null service makes the next bind pass set both texts to
     * null.
     */
    public abstract void setTranslationService(@Nullable TranslationService TranslationService);

    @Nullable
    public TranslationService getTranslationService() {
        return mTranslationService;
    }

    public abstract void setShowProgress(boolean ShowProgress);

    public boolean getShowProgress() {
        return mShowProgress;
    }

    @NonNull
    public static LayoutMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so adapters registered there also run for this
        // layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Pins the layout id to layout_maintenance, so the result matches this binding type.
        return DataBindingUtil.<LayoutMaintenanceBinding>inflate(inflater, R.layout.layout_maintenance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach binding.getRoot() itself.
        return DataBindingUtil.<LayoutMaintenanceBinding>inflate(inflater, R.layout.layout_maintenance, null, false, bindingComponent);
    }

    public static LayoutMaintenanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMaintenanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view is the root of a layout_maintenance inflation.
        return (LayoutMaintenanceBinding)bind(bindingComponent, view, R.layout.layout_maintenance);
    }
}
