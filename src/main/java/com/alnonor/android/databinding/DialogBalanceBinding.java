/*
 * Declares the typed handle for the dialog_balance layout: ten view references, a balance view
 * model and a translation service, plus static factories that inflate the layout or wrap an
 * already-inflated view. Each factory supplies the default binding component when none is passed.
 * It then casts the data binding library's inflate or bind result to this type, which holds only
 * because the library maps dialog_balance to a subclass of it. The setters are abstract, so a
 * concrete subclass decides which views refresh when either variable changes, while the getters
 * here just return the stored fields.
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
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.tools.BalanceItem;
import com.alnonor.android.viewmodel.BalanceViewModel;

public abstract class DialogBalanceBinding extends ViewDataBinding {
  /**
   * localFieldCount is the number of observable slots the subclass reserves; each view argument is
   * stored as-is in the matching public final field, so these references never change for the life
   * of the binding.
   */
  protected DialogBalanceBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, BalanceItem balanceCasinoBonus, BalanceItem balanceCasinoReal,
      Button balanceDeposit, BalanceItem balanceFreeBets, BalanceItem balanceFreeSpins,
      BalanceItem balanceSportBonus, BalanceItem balanceSportReal, TextView balanceTotalLabel,
      TextView balanceTotalValue, Button balanceTransfer) {
    super(bindingComponent, root, localFieldCount);
    this.balanceCasinoBonus = balanceCasinoBonus;
    this.balanceCasinoReal = balanceCasinoReal;
    this.balanceDeposit = balanceDeposit;
    this.balanceFreeBets = balanceFreeBets;
    this.balanceFreeSpins = balanceFreeSpins;
    this.balanceSportBonus = balanceSportBonus;
    this.balanceSportReal = balanceSportReal;
    this.balanceTotalLabel = balanceTotalLabel;
    this.balanceTotalValue = balanceTotalValue;
    this.balanceTransfer = balanceTransfer;
  }

  @NonNull
  public final BalanceItem balanceCasinoBonus;

  @NonNull
  public final BalanceItem balanceCasinoReal;

  @NonNull
  public final Button balanceDeposit;

  @NonNull
  public final BalanceItem balanceFreeBets;

  @NonNull
  public final BalanceItem balanceFreeSpins;

  @NonNull
  public final BalanceItem balanceSportBonus;

  @NonNull
  public final BalanceItem balanceSportReal;

  @NonNull
  public final TextView balanceTotalLabel;

  @NonNull
  public final TextView balanceTotalValue;

  @NonNull
  public final Button balanceTransfer;

  /**
   * Written only through the subclass setter; the getter below returns whatever was last set, or
   * null before any call.
   */
  @Bindable
  protected BalanceViewModel mViewModel;

  @Bindable
  protected TranslationService mTranslationService;

  public abstract void setViewModel(@Nullable BalanceViewModel viewModel);

  @Nullable
  public BalanceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setTranslationService(@Nullable TranslationService translationService);

  @Nullable
  public TranslationService getTranslationService() {
    return mTranslationService;
  }

  /**
   * Passes the default component, so any adapters set through DataBindingUtil.setDefaultComponent
   * apply; attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static DialogBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogBalanceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_balance, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached and the
   * caller must add it somewhere.
   */
  @NonNull
  public static DialogBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogBalanceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_balance, null, false, bindingComponent);
  }

  public static DialogBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBalanceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogBalanceBinding)bind(bindingComponent, view, R.layout.dialog_balance);
  }
}
