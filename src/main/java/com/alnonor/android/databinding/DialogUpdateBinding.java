/*
 * Declares the typed handle for the dialog_update layout: cancel and update buttons, title,
 * message and error text views and a progress bar. It also holds a translation service variable
 * and factories that inflate the layout or wrap an existing view. The factories supply the default
 * binding component when none is given and cast the library's result to this type. Its only setter
 * is abstract, so a subclass decides which views the service refreshes.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;

public abstract class DialogUpdateBinding extends ViewDataBinding {
  /**
   * The six views are stored once in public final fields; localFieldCount reserves observable
   * slots for the subclass.
   */
  protected DialogUpdateBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button updateCancel, TextView updateError, TextView updateMessage,
      ProgressBar updateProgress, TextView updateTitle, Button updateUpdate) {
    super(bindingComponent, root, localFieldCount);
    this.updateCancel = updateCancel;
    this.updateError = updateError;
    this.updateMessage = updateMessage;
    this.updateProgress = updateProgress;
    this.updateTitle = updateTitle;
    this.updateUpdate = updateUpdate;
  }

  @NonNull
  public final Button updateCancel;

  @NonNull
  public final TextView updateError;

  @NonNull
  public final TextView updateMessage;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final TextView updateTitle;

  @NonNull
  public final Button updateUpdate;

  /**
   * Null until the subclass setter assigns it; the getter returns it unchanged.
   */
  @Bindable
  protected TranslationService mTranslationService;

  public abstract void setTranslationService(@Nullable TranslationService translationService);

  @Nullable
  public TranslationService getTranslationService() {
    return mTranslationService;
  }

  /**
   * Uses the default component; attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogUpdateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_update, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and attachToRoot false, so the caller attaches the root
   * view.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogUpdateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_update, null, false, bindingComponent);
  }

  public static DialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from dialog_update; the cast holds only because that layout maps
   * to this type.
   */
  public static DialogUpdateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogUpdateBinding)bind(bindingComponent, view, R.layout.dialog_update);
  }
}
