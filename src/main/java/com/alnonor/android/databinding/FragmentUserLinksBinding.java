/*
 * Holds the views of the fragment_user_links layout: two LinearLayout containers and the nested
 * header binding userToolbar. Every static inflate and bind overload ends in DataBindingUtil with
 * that layout id and casts the result to this type.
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
import android.widget.LinearLayout;

import com.alnonor.android.R;

public abstract class FragmentUserLinksBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout userButtonsActions;

    @NonNull
    public final LinearLayout userButtonsLists;

    @NonNull
    public final LayoutHeaderTitleBinding userToolbar;

    protected FragmentUserLinksBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,LinearLayout userButtonsActions, LinearLayout userButtonsLists, LayoutHeaderTitleBinding userToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userButtonsActions = userButtonsActions;
        this.userButtonsLists = userButtonsLists;
        this.userToolbar = userToolbar;
        // Marks userToolbar as contained in this binding, so the toolbar's rebinds are driven
        // through this one.
        setContainedBinding(this.userToolbar);
    }

    @NonNull
    public static FragmentUserLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentUserLinksBinding>inflate(inflater, R.layout.fragment_user_links, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUserLinksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false inflates the layout detached, with no layout
        // parameters taken from a parent.
        return DataBindingUtil.<FragmentUserLinksBinding>inflate(inflater, R.layout.fragment_user_links, null, false, bindingComponent);
    }
    public static FragmentUserLinksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserLinksBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated; the cast holds only if the view came from
        // fragment_user_links.
        return (FragmentUserLinksBinding)bind(bindingComponent, view, R.layout.fragment_user_links);
    }
}
