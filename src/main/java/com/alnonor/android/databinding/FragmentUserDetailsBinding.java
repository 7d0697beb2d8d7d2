/*
 * Declares the typed view holder for the fragment_user_details layout. It keeps final references
 * to seven menu buttons, the deposit and logout buttons, the title, subtitle and error texts, two
 * button containers, and a nested header binding for the toolbar. It carries two bindable
 * variables, a translation service and a user view model, whose setters subclasses implement. The
 * static inflate and bind methods reach DataBindingUtil or ViewDataBinding.bind with the
 * fragment_user_details layout id, using the default binding component when none is given.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.tools.UserMenuButton;
import com.alnonor.android.viewmodel.UserViewModel;

public abstract class FragmentUserDetailsBinding extends ViewDataBinding {
  @NonNull
  public final UserMenuButton userBalance;

  @NonNull
  public final LinearLayout userButtonsActions;

  @NonNull
  public final LinearLayout userButtonsLists;

  @NonNull
  public final Button userDeposit;

  @NonNull
  public final TextView userError;

  @NonNull
  public final UserMenuButton userFeedback;

  @NonNull
  public final UserMenuButton userFreeBets;

  @NonNull
  public final UserMenuButton userFreeSpins;

  @NonNull
  public final UserMenuButton userInbox;

  @NonNull
  public final Button userLogout;

  @NonNull
  public final UserMenuButton userOpenBets;

  @NonNull
  public final UserMenuButton userPreferences;

  @NonNull
  public final TextView userSubtitle;

  @NonNull
  public final TextView userTitle;

  /**
   * Holds a child binding rather than a view, so the toolbar's own variables and views are reached
   * through this object.
   */
  @NonNull
  public final LayoutHeaderTitleBinding userToolbar;

  /**
   * Only subclass setters assign this field, so the getter returns null until
   * setTranslationService runs.
   */
  @Bindable
  protected TranslationService mTranslationService;

  @Bindable
  protected UserViewModel mViewModel;

  /**
   * Stores each view argument unchanged into the final field of the same name, then links the
   * toolbar binding before the constructor returns.
   */
  protected FragmentUserDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, UserMenuButton userBalance, LinearLayout userButtonsActions,
      LinearLayout userButtonsLists, Button userDeposit, TextView userError,
      UserMenuButton userFeedback, UserMenuButton userFreeBets, UserMenuButton userFreeSpins,
      UserMenuButton userInbox, Button userLogout, UserMenuButton userOpenBets,
      UserMenuButton userPreferences, TextView userSubtitle, TextView userTitle,
      LayoutHeaderTitleBinding userToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userBalance = userBalance;
    this.userButtonsActions = userButtonsActions;
    this.userButtonsLists = userButtonsLists;
    this.userDeposit = userDeposit;
    this.userError = userError;
    this.userFeedback = userFeedback;
    this.userFreeBets = userFreeBets;
    this.userFreeSpins = userFreeSpins;
    this.userInbox = userInbox;
    this.userLogout = userLogout;
    this.userOpenBets = userOpenBets;
    this.userPreferences = userPreferences;
    this.userSubtitle = userSubtitle;
    this.userTitle = userTitle;
    this.userToolbar = userToolbar;
    // Registers the toolbar binding as contained in this one, so its rebind requests are routed
    // through this binding instead of being scheduled on their own.
    setContainedBinding(this.userToolbar);
  }

  public abstract void setTranslationService(@Nullable TranslationService translationService);

  @Nullable
  public TranslationService getTranslationService() {
    return mTranslationService;
  }

  /**
   * Abstract so the subclass decides whether a new view model marks views dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters registered on it also apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<FragmentUserDetailsBinding>inflate(inflater, R.layout.fragment_user_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // container itself.
    return DataBindingUtil.<FragmentUserDetailsBinding>inflate(inflater, R.layout.fragment_user_details, null, false, component);
  }

  public static FragmentUserDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on view being the root of a fragment_user_details inflation.
    return (FragmentUserDetailsBinding)bind(component, view, R.layout.fragment_user_details);
  }
}
