/*
 * Binds the Swedish ID login screen's three text-bearing views to strings from a
 * TranslationService, using a 3-bit dirty mask in mDirtyFlags. invalidateAll and
 * setTranslationService raise bits and request a rebind. executeBindings then copies and clears
 * the mask and, when the service bit or the full-pass bit is set, reads three strings and writes
 * them as the ID field's hint, the proceed button's text and the description text. The view model
 * is only stored, no observable is registered, and onFieldChange ignores every callback.
 */
package com.alnonor.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.viewmodel.login.LoginSwedishIdViewModel;

public class FragmentLoginSwedishIdBindingImpl extends FragmentLoginSwedishIdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4–6 are the views found by id: the input layout, the loader and the keyboard. Slots
     * 0–3 are the root and the three views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bank_id_layout, 4);
        sViewsWithIds.put(R.id.bp_proceed_button_loader, 5);
        sViewsWithIds.put(R.id.keyboard_view, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a 7-slot array (indices 0–6), which the private constructor casts into the
     * typed fields.
     */
    public FragmentLoginSwedishIdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoginSwedishIdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observables, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.alnonor.android.customViews.KeyboardCustomView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.bankId.setTag(null);
        // Slot 0 is the root ConstraintLayout. The base class has no public field for it, so it is
        // held here so that its tag can be cleared.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.proceedBankId.setTag(null);
        this.txtDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 2 (0x4) is the full-pass bit. The 0x5 tests in executeBindings include it, so the
     * constructor's call fills all three texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings takes its snapshot and zeroes the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same ids as the password screen's binding: 6 for translationService and 13 for
     * viewModel. Any other id returns false, and an object of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: translationService, 13: viewModel
        if (6 == variableId) {
            setTranslationService((TranslationService) variable);
        }
        else if (13 == variableId) {
            setViewModel((LoginSwedishIdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises bit 0 (0x1) and notifies id 6. Since 0x1 falls inside the 0x5 mask, the requested
     * pass redoes all three strings.
     */
    @Override
    public void setTranslationService(@Nullable TranslationService TranslationService) {
        this.mTranslationService = TranslationService;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Only stores the reference. executeBindings reads nothing from mViewModel, so no bit is
     * raised and no rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable LoginSwedishIdViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * No observable is ever registered, so there is never a change to act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so a bit raised during this pass is kept for
     * the next one. 0x5 is bit 0 (service) or bit 2 (full pass). With a null service the three
     * strings stay null and are written as a null hint and null texts.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginScreenSwedishBankIdButtonProceedWithBankIdTextTranslationServiceString = null;
        com.alnonor.android.services.translations.TranslationService translationService = mTranslationService;
        java.lang.String loginScreenSwedishBankIdHeaderLabelTextTranslationServiceString = null;
        java.lang.String loginScreenSwedishBankIdPNumberPlaceholderTextTranslationServiceString = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (translationService != null) {
                    // read translationService.getString("loginScreen_swedishBankIdHeaderLabelText")
                    loginScreenSwedishBankIdHeaderLabelTextTranslationServiceString = translationService.getString("loginScreen_swedishBankIdHeaderLabelText");
                    // read translationService.getString("loginScreen_swedishBankIdPNumberPlaceholderText")
                    loginScreenSwedishBankIdPNumberPlaceholderTextTranslationServiceString = translationService.getString("loginScreen_swedishBankIdPNumberPlaceholderText");
                    // read translationService.getString("loginScreen_swedishBankIdButtonProceedWithBankIdText")
                    loginScreenSwedishBankIdButtonProceedWithBankIdTextTranslationServiceString = translationService.getString("loginScreen_swedishBankIdButtonProceedWithBankIdText");
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.bankId.setHint(loginScreenSwedishBankIdPNumberPlaceholderTextTranslationServiceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.proceedBankId, loginScreenSwedishBankIdButtonProceedWithBankIdTextTranslationServiceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, loginScreenSwedishBankIdHeaderLabelTextTranslationServiceString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translationService
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
