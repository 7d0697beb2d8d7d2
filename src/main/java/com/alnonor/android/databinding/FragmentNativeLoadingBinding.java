/*
 * Declares the view references and two bindable inputs, a translation service and a view model,
 * for the native loading screen layout. A subclass supplies the two setters and must store into
 * the protected fields, since the getters only read them back. The static inflate methods create
 * the layout R.layout.fragment_native_loading and the bind methods wrap a view already inflated
 * from it. Overloads without a component fall back to DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.customViews.NativeLoadingGradientView;
import com.alnonor.android.customViews.NativeLoadingView;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.viewmodel.loading.NativeLoadingViewModel;

public abstract class FragmentNativeLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout grpLiveGame;

  @NonNull
  public final ConstraintLayout grpMainContainer;

  @NonNull
  public final LinearLayout grpNoLiveEvent;

  @NonNull
  public final ImageView imgAwayTeamPossessionIndicator;

  @NonNull
  public final ImageView imgBackgroundImage;

  @NonNull
  public final ImageView imgCmsImage;

  @NonNull
  public final ImageView imgHomeTeamPossessionIndicator;

  @NonNull
  public final ImageView imgVersus;

  @NonNull
  public final NativeLoadingView nativeLoading;

  @NonNull
  public final NativeLoadingGradientView nativeLoadingGradientView;

  @NonNull
  public final TextView txtAwayTeam;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHomeTeam;

  @NonNull
  public final TextView txtLeagueName;

  @NonNull
  public final TextView txtLiveIndicator;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtResultAway;

  @NonNull
  public final TextView txtResultHome;

  @NonNull
  public final TextView txtResultSplitter;

  @NonNull
  public final TextView txtSubHeader;

  @NonNull
  public final TextView txtTitle;

  /**
   * Protected so the subclass setter can write it directly. It stays null until that setter runs,
   * so getTranslationService can return null.
   */
  @Bindable
  protected TranslationService mTranslationService;

  /**
   * Same rule as mTranslationService: written only by the subclass setter and null before the
   * first call.
   */
  @Bindable
  protected NativeLoadingViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
   * subclass tracks. Every view argument is stored as given, so the subclass decides which found
   * view fills which field.
   */
  protected FragmentNativeLoadingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout grpLiveGame, ConstraintLayout grpMainContainer,
      LinearLayout grpNoLiveEvent, ImageView imgAwayTeamPossessionIndicator,
      ImageView imgBackgroundImage, ImageView imgCmsImage,
      ImageView imgHomeTeamPossessionIndicator, ImageView imgVersus,
      NativeLoadingView nativeLoading, NativeLoadingGradientView nativeLoadingGradientView,
      TextView txtAwayTeam, TextView txtDescription, TextView txtHomeTeam, TextView txtLeagueName,
      TextView txtLiveIndicator, TextView txtProgress, TextView txtResultAway,
      TextView txtResultHome, TextView txtResultSplitter, TextView txtSubHeader,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grpLiveGame = grpLiveGame;
    this.grpMainContainer = grpMainContainer;
    this.grpNoLiveEvent = grpNoLiveEvent;
    this.imgAwayTeamPossessionIndicator = imgAwayTeamPossessionIndicator;
    this.imgBackgroundImage = imgBackgroundImage;
    this.imgCmsImage = imgCmsImage;
    this.imgHomeTeamPossessionIndicator = imgHomeTeamPossessionIndicator;
    this.imgVersus = imgVersus;
    this.nativeLoading = nativeLoading;
    this.nativeLoadingGradientView = nativeLoadingGradientView;
    this.txtAwayTeam = txtAwayTeam;
    this.txtDescription = txtDescription;
    this.txtHomeTeam = txtHomeTeam;
    this.txtLeagueName = txtLeagueName;
    this.txtLiveIndicator = txtLiveIndicator;
    this.txtProgress = txtProgress;
    this.txtResultAway = txtResultAway;
    this.txtResultHome = txtResultHome;
    this.txtResultSplitter = txtResultSplitter;
    this.txtSubHeader = txtSubHeader;
    this.txtTitle = txtTitle;
  }

  /**
   * Overrides must assign mTranslationService, because getTranslationService reads only that
   * field.
   */
  public abstract void setTranslationService(@Nullable TranslationService translationService);

  @Nullable
  public TranslationService getTranslationService() {
    return mTranslationService;
  }

  /**
   * Overrides must assign mViewModel, because getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable NativeLoadingViewModel viewModel);

  @Nullable
  public NativeLoadingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Shorthand that passes DataBindingUtil's default component to the four-argument overload.
   */
  @NonNull
  public static FragmentNativeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNativeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id is fixed here, so this method can only create the native loading layout. The
    // result is cast to this binding type.
    return (FragmentNativeLoadingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_native_loading, root, attachToRoot, component);
  }

  /**
   * Parentless variant: it delegates with the default component and returns a view that is
   * attached to nothing.
   */
  @NonNull
  public static FragmentNativeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNativeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing null and false means no parent view and no attachment.
    return (FragmentNativeLoadingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_native_loading, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_native_loading, using the default
   * component, instead of inflating a new one.
   */
  public static FragmentNativeLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNativeLoadingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentNativeLoadingBinding)bind(component, view, R.layout.fragment_native_loading);
  }
}
