/*
 * Gives typed access to the chronometer and the date text of the layout_native_session_timer_strip
 * layout through the Android data binding library. The inflate overloads create the view tree from
 * that layout resource. The bind overloads wrap an existing root view. The library then chooses
 * the concrete binding for the layout id. Overloads without a DataBindingComponent fall back to
 * the default component from DataBindingUtil, so every entry point ends in one of two library
 * calls.
 */
package com.alnonor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import com.alnonor.android.R;

public abstract class LayoutNativeSessionTimerStripBinding extends ViewDataBinding {
    @NonNull
    public final Chronometer chronometer;
    @NonNull
    public final TextView txtDate;

    /**
     * The subclass finds both views and passes them in. localFieldCount goes to the base class as
     * the number of observed fields.
     */
    protected LayoutNativeSessionTimerStripBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, Chronometer chronometer, TextView txtDate) {
        super(bindingComponent, root_, localFieldCount);
        this.chronometer = chronometer;
        this.txtDate = txtDate;
    }

    @NonNull
    public static LayoutNativeSessionTimerStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, then uses the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNativeSessionTimerStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is fixed, so the returned binding always matches
        // layout_native_session_timer_strip.
        return DataBindingUtil.<LayoutNativeSessionTimerStripBinding>inflate(inflater, R.layout.layout_native_session_timer_strip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutNativeSessionTimerStripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNativeSessionTimerStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the caller must add binding.getRoot() to a
        // container.
        return DataBindingUtil.<LayoutNativeSessionTimerStripBinding>inflate(inflater, R.layout.layout_native_session_timer_strip, null, false, bindingComponent);
    }

    public static LayoutNativeSessionTimerStripBinding bind(@NonNull View view) {
        // Falls back to the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNativeSessionTimerStripBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view was inflated from layout_native_session_timer_strip.
        return (LayoutNativeSessionTimerStripBinding)bind(bindingComponent, view, R.layout.layout_native_session_timer_strip);
    }
}
