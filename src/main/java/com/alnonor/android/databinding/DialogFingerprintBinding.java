/*
 * Declares the typed handle for the dialog_fingerprint layout: an image, a login button and three
 * text views, one translation service variable, and static factories that inflate the layout or
 * wrap an existing view. Each factory supplies the default binding component when none is given
 * and casts the library's result to this type. The setter is abstract and the subclass chooses
 * which views it refreshes; the getter just returns the stored field.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;

public abstract class DialogFingerprintBinding extends ViewDataBinding {
  /**
   * The five views are stored once in public final fields and never reassigned; localFieldCount
   * reserves observable slots for the subclass.
   */
  protected DialogFingerprintBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView fingerprintImage, Button fingerprintLogin,
      TextView fingerprintOr, TextView fingerprintTitle, TextView fingerprintUsername) {
    super(bindingComponent, root, localFieldCount);
    this.fingerprintImage = fingerprintImage;
    this.fingerprintLogin = fingerprintLogin;
    this.fingerprintOr = fingerprintOr;
    this.fingerprintTitle = fingerprintTitle;
    this.fingerprintUsername = fingerprintUsername;
  }

  @NonNull
  public final ImageView fingerprintImage;

  @NonNull
  public final Button fingerprintLogin;

  @NonNull
  public final TextView fingerprintOr;

  @NonNull
  public final TextView fingerprintTitle;

  @NonNull
  public final TextView fingerprintUsername;

  /**
   * Null until the subclass setter runs; the getter returns it unchanged.
   */
  @Bindable
  protected TranslationService mTranslationService;

  public abstract void setTranslationService(@Nullable TranslationService translationService);

  @Nullable
  public TranslationService getTranslationService() {
    return mTranslationService;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated view is added to root.
   */
  @NonNull
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogFingerprintBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_fingerprint, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and attachToRoot false, so the caller adds the root view
   * itself.
   */
  @NonNull
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogFingerprintBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_fingerprint, null, false, bindingComponent);
  }

  public static DialogFingerprintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from dialog_fingerprint; the cast depends on that layout mapping
   * to this binding type.
   */
  public static DialogFingerprintBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogFingerprintBinding)bind(bindingComponent, view, R.layout.dialog_fingerprint);
  }
}
