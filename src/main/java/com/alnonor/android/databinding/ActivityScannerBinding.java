/*
 * Declares the binding for the scanner screen. It exposes the close button, the scanner view and
 * the title text as final fields, and holds a bindable translation service whose setter a subclass
 * supplies. Every static inflate and bind method resolves to the activity_scanner layout and falls
 * back to the data binding default component when none is passed.
 */
package com.alnonor.android.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityScannerBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton scannerClose;

    @NonNull
    public final me.dm7.barcodescanner.zxing.ZXingScannerView scannerScanner;

    @NonNull
    public final android.widget.TextView scannerTitle;

    @Bindable
    protected com.alnonor.android.services.translations.TranslationService mTranslationService;

    /**
     * localFieldCount comes from the subclass and sizes the base class's table of observed fields;
     * the view arguments are stored as given.
     */
    protected ActivityScannerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageButton scannerClose
        , me.dm7.barcodescanner.zxing.ZXingScannerView scannerScanner
        , android.widget.TextView scannerTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.scannerClose = scannerClose;
        this.scannerScanner = scannerScanner;
        this.scannerTitle = scannerTitle;
    }
    /**
     * The implementation stores the service and schedules a rebind, while the getter below only
     * returns the stored field.
     */
    public abstract void setTranslationService(@Nullable com.alnonor.android.services.translations.TranslationService TranslationService);

    @Nullable
    public com.alnonor.android.services.translations.TranslationService getTranslationService() {
        return mTranslationService;
    }

    @NonNull
    public static ActivityScannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityScannerBinding>inflate(inflater, com.alnonor.android.R.layout.activity_scanner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityScannerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated against a null root and left unattached.
        return android.databinding.DataBindingUtil.<ActivityScannerBinding>inflate(inflater, com.alnonor.android.R.layout.activity_scanner, null, false, bindingComponent);
    }
    public static ActivityScannerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScannerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Works on a view that is already inflated; the cast assumes that view came from
        // activity_scanner.
        return (ActivityScannerBinding)bind(bindingComponent, view, com.alnonor.android.R.layout.activity_scanner);
    }
}
