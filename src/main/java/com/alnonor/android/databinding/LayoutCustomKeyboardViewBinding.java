/*
 * Holds the views of the layout_custom_keyboard_view layout: ten Button fields, two ImageButtons
 * and their ConstraintLayout container. Each field is assigned once in the constructor and is
 * public and final. Every static inflate and bind overload passes that layout id to
 * DataBindingUtil and casts the result to this type. The layout includes no other bindings, so
 * nothing is registered as contained.
 */
package com.alnonor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.alnonor.android.R;

public abstract class LayoutCustomKeyboardViewBinding extends ViewDataBinding {

    /**
     * Ten Button fields bt0 to bt9 follow, each holding a view directly with no bound values.
     */
    @NonNull
    public final Button bt0;

    @NonNull
    public final Button bt1;

    @NonNull
    public final Button bt2;

    @NonNull
    public final Button bt3;

    @NonNull
    public final Button bt4;

    @NonNull
    public final Button bt5;

    @NonNull
    public final Button bt6;

    @NonNull
    public final Button bt7;

    @NonNull
    public final Button bt8;

    @NonNull
    public final Button bt9;

    /**
     * This is the container that holds the buttons below.
     */
    @NonNull
    public final ConstraintLayout glKeyboard;

    @NonNull
    public final ImageButton ibPlusMinus;

    @NonNull
    public final ImageButton ibRemove;

    /**
     * The local field count comes from the caller; unlike FragmentUserLinksBinding, there is no
     * included binding to register with setContainedBinding.
     */
    protected LayoutCustomKeyboardViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,Button bt0, Button bt1, Button bt2, Button bt3, Button bt4, Button bt5, Button bt6, Button bt7, Button bt8, Button bt9, ConstraintLayout glKeyboard, ImageButton ibPlusMinus, ImageButton ibRemove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bt0 = bt0;
        this.bt1 = bt1;
        this.bt2 = bt2;
        this.bt3 = bt3;
        this.bt4 = bt4;
        this.bt5 = bt5;
        this.bt6 = bt6;
        this.bt7 = bt7;
        this.bt8 = bt8;
        this.bt9 = bt9;
        this.glKeyboard = glKeyboard;
        this.ibPlusMinus = ibPlusMinus;
        this.ibRemove = ibRemove;
    }

    @NonNull
    public static LayoutCustomKeyboardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCustomKeyboardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutCustomKeyboardViewBinding>inflate(inflater, R.layout.layout_custom_keyboard_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCustomKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCustomKeyboardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached view, with no layout parameters
        // taken from a parent.
        return DataBindingUtil.<LayoutCustomKeyboardViewBinding>inflate(inflater, R.layout.layout_custom_keyboard_view, null, false, bindingComponent);
    }
    public static LayoutCustomKeyboardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCustomKeyboardViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated; the cast holds only if the view came from
        // layout_custom_keyboard_view.
        return (LayoutCustomKeyboardViewBinding)bind(bindingComponent, view, R.layout.layout_custom_keyboard_view);
    }
}
