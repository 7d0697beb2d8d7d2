/*
 * Holds the four views of the too-many-attempts layout and two bindable inputs, a translation
 * service and a view model, which a subclass sets and the getters return. The static inflate
 * methods create R.layout.fragment_too_many_attempts, and the bind methods wrap a view already
 * inflated from it. Overloads without a component use DataBindingUtil's default component.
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
import android.widget.Button;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.viewmodel.twoFactorVerification.TooManyAttemptsViewModel;

public abstract class FragmentTooManyAttemptsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Button smsBackToSportsbook;

  @NonNull
  public final TextView smsLabel;

  @NonNull
  public final TextView smsTitle;

  /**
   * Written by the subclass setter and null until that setter first runs.
   */
  @Bindable
  protected TranslationService mTranslationService;

  @Bindable
  protected TooManyAttemptsViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the four views are stored exactly as
   * passed.
   */
  protected FragmentTooManyAttemptsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, Button smsBackToSportsbook,
      TextView smsLabel, TextView smsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.smsBackToSportsbook = smsBackToSportsbook;
    this.smsLabel = smsLabel;
    this.smsTitle = smsTitle;
  }

  /**
   * getTranslationService returns only what an override stores in mTranslationService.
   */
  public abstract void setTranslationService(@Nullable TranslationService translationService);

  @Nullable
  public TranslationService getTranslationService() {
    return mTranslationService;
  }

  /**
   * getViewModel returns only what an override stores in mViewModel.
   */
  public abstract void setViewModel(@Nullable TooManyAttemptsViewModel viewModel);

  @Nullable
  public TooManyAttemptsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentTooManyAttemptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTooManyAttemptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentTooManyAttemptsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_too_many_attempts, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view comes back attached to nothing.
   */
  @NonNull
  public static FragmentTooManyAttemptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTooManyAttemptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentTooManyAttemptsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_too_many_attempts, null, false, component);
  }

  /**
   * Wraps an existing view from fragment_too_many_attempts, using the default component, without
   * inflating anything.
   */
  public static FragmentTooManyAttemptsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTooManyAttemptsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentTooManyAttemptsBinding)bind(component, view, R.layout.fragment_too_many_attempts);
  }
}
