/*
 * Declares the typed view holder for the fragment_two_factor_verification layout. It keeps final
 * references to the header, the input area, the custom keyboard, the code input, the paste row,
 * the error text, the progress bar, the resend button and the title. It also holds two bindable
 * variables: a translation service and a two-factor view model. Subclasses pass the views in
 * through the constructor and implement both setters. The static inflate and bind methods are the
 * entry points; each one reaches DataBindingUtil or ViewDataBinding.bind with this layout id, and
 * uses the default binding component when the caller gives none.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.customViews.CenterIconButton;
import com.alnonor.android.customViews.InputCodeView;
import com.alnonor.android.customViews.KeyboardCustomView;
import com.alnonor.android.customViews.NativeProgressBar;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationViewModel;

public abstract class FragmentTwoFactorVerificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clInputContent;

  @NonNull
  public final KeyboardCustomView keyboardView;

  @NonNull
  public final TextView smsError;

  @NonNull
  public final InputCodeView smsInputVerificationCode;

  @NonNull
  public final TextView smsLabel;

  @NonNull
  public final LinearLayout smsPaste;

  @NonNull
  public final TextView smsPasteCode;

  @NonNull
  public final NativeProgressBar smsProgressBar;

  @NonNull
  public final CenterIconButton smsResendCode;

  @NonNull
  public final TextView smsTitle;

  /**
   * Only subclass setters assign this field, so getTranslationService returns null until
   * setTranslationService has been called.
   */
  @Bindable
  protected TranslationService mTranslationService;

  @Bindable
  protected TwoFactorVerificationViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * watches; every view argument is stored unchanged into the public final field of the same name.
   */
  protected FragmentTwoFactorVerificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeader, ConstraintLayout clInputContent,
      KeyboardCustomView keyboardView, TextView smsError, InputCodeView smsInputVerificationCode,
      TextView smsLabel, LinearLayout smsPaste, TextView smsPasteCode,
      NativeProgressBar smsProgressBar, CenterIconButton smsResendCode, TextView smsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.clInputContent = clInputContent;
    this.keyboardView = keyboardView;
    this.smsError = smsError;
    this.smsInputVerificationCode = smsInputVerificationCode;
    this.smsLabel = smsLabel;
    this.smsPaste = smsPaste;
    this.smsPasteCode = smsPasteCode;
    this.smsProgressBar = smsProgressBar;
    this.smsResendCode = smsResendCode;
    this.smsTitle = smsTitle;
  }

  /**
   * Abstract so the subclass decides whether a new service also marks views dirty and schedules a
   * rebind.
   */
  public abstract void setTranslationService(@Nullable TranslationService translationService);

  @Nullable
  public TranslationService getTranslationService() {
    return mTranslationService;
  }

  /**
   * Abstract like setTranslationService; the subclass alone decides what a new view model
   * triggers.
   */
  public abstract void setViewModel(@Nullable TwoFactorVerificationViewModel viewModel);

  @Nullable
  public TwoFactorVerificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTwoFactorVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, so any binding adapters registered on it apply to this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTwoFactorVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot follows LayoutInflater: true adds the inflated view to root, false only uses
    // root for layout parameters.
    return DataBindingUtil.<FragmentTwoFactorVerificationBinding>inflate(inflater, R.layout.fragment_two_factor_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTwoFactorVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTwoFactorVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return DataBindingUtil.<FragmentTwoFactorVerificationBinding>inflate(inflater, R.layout.fragment_two_factor_verification, null, false, component);
  }

  public static FragmentTwoFactorVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTwoFactorVerificationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on view being the root of a fragment_two_factor_verification inflation.
    return (FragmentTwoFactorVerificationBinding)bind(component, view, R.layout.fragment_two_factor_verification);
  }
}
