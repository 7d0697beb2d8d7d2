/*
 * Gives typed access to the back button and the title text of the layout_header_title layout,
 * built on the Android data binding library's ViewDataBinding. The inflate overloads build the
 * view tree from that layout resource. The bind overloads wrap a view that is already inflated.
 * Both go through DataBindingUtil or the base bind helper, which pick the concrete binding for the
 * layout id. Overloads that take no DataBindingComponent use the default component from
 * DataBindingUtil.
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.alnonor.android.R;

public abstract class LayoutHeaderTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton toolbarBack;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Subclasses find the views and pass them in. localFieldCount goes to the base class as the
     * number of observable fields to track.
     */
    protected LayoutHeaderTitleBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, ImageButton toolbarBack, TextView toolbarTitle) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static LayoutHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so any binding adapters on it apply to this
        // layout too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is fixed here, so the result is always a binding for layout_header_title,
        // whatever the caller inflates into.
        return DataBindingUtil.<LayoutHeaderTitleBinding>inflate(inflater, R.layout.layout_header_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the returned root has no parent, and the
        // caller must add binding.getRoot() to a container.
        return DataBindingUtil.<LayoutHeaderTitleBinding>inflate(inflater, R.layout.layout_header_title, null, false, bindingComponent);
    }

    public static LayoutHeaderTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutHeaderTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding to build for the view. The cast holds only
        // when the view was inflated from layout_header_title.
        return (LayoutHeaderTitleBinding)bind(bindingComponent, view, R.layout.layout_header_title);
    }
}
