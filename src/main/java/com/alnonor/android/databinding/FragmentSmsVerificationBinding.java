/*
 * Binds the SMS verification layout to typed fields. It resolves all 22 id-tagged views plus the
 * root in one pass at construction, through mapBindings. The static inflate and bind factories
 * create instances, and bind first checks the root's layout tag. The only variable is the view
 * model, which is stored for callers. executeBindings only clears the dirty flags, so no view is
 * ever updated from the model here.
 */
package com.alnonor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.viewmodel.smsVerification.SmsVerificationViewModel;

public class FragmentSmsVerificationBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use
     * slots 1 to 22, which fits the array size of 23 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 1);
        sViewsWithIds.put(R.id.sms_title, 2);
        sViewsWithIds.put(R.id.sms_label, 3);
        sViewsWithIds.put(R.id.cl_input_content, 4);
        sViewsWithIds.put(R.id.sms_input_verification_code, 5);
        sViewsWithIds.put(R.id.sms_resend_code, 6);
        sViewsWithIds.put(R.id.sms_error, 7);
        sViewsWithIds.put(R.id.sms_progress_bar, 8);
        sViewsWithIds.put(R.id.gl_keyboard, 9);
        sViewsWithIds.put(R.id.bt_1, 10);
        sViewsWithIds.put(R.id.bt_2, 11);
        sViewsWithIds.put(R.id.bt_3, 12);
        sViewsWithIds.put(R.id.bt_4, 13);
        sViewsWithIds.put(R.id.bt_5, 14);
        sViewsWithIds.put(R.id.bt_6, 15);
        sViewsWithIds.put(R.id.bt_7, 16);
        sViewsWithIds.put(R.id.bt_8, 17);
        sViewsWithIds.put(R.id.bt_9, 18);
        sViewsWithIds.put(R.id.bt_gone, 19);
        sViewsWithIds.put(R.id.bt_0, 20);
        sViewsWithIds.put(R.id.ib_remove, 21);
        sViewsWithIds.put(R.id.locked_keyboard_view, 22);
    }
    // views
    @NonNull
    public final android.widget.Button bt0;
    /**
     * The digit buttons are filled from slots 10 to 18 and slot 20 in the constructor, so bt0
     * comes after btGone in the array.
     */
    @NonNull
    public final android.widget.Button bt1;
    @NonNull
    public final android.widget.Button bt2;
    @NonNull
    public final android.widget.Button bt3;
    @NonNull
    public final android.widget.Button bt4;
    @NonNull
    public final android.widget.Button bt5;
    @NonNull
    public final android.widget.Button bt6;
    @NonNull
    public final android.widget.Button bt7;
    @NonNull
    public final android.widget.Button bt8;
    @NonNull
    public final android.widget.Button bt9;
    @NonNull
    public final android.widget.Button btGone;
    @NonNull
    public final android.support.constraint.ConstraintLayout clHeader;
    @NonNull
    public final android.support.constraint.ConstraintLayout clInputContent;
    @NonNull
    public final android.support.constraint.ConstraintLayout glKeyboard;
    @NonNull
    public final android.widget.ImageButton ibRemove;
    @NonNull
    public final android.view.View lockedKeyboardView;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView smsError;
    @NonNull
    public final com.alnonor.android.customViews.InputCodeView smsInputVerificationCode;
    @NonNull
    public final android.widget.TextView smsLabel;
    @NonNull
    public final com.alnonor.android.customViews.NativeProgressBar smsProgressBar;
    @NonNull
    public final com.alnonor.android.customViews.CenterIconButton smsResendCode;
    @NonNull
    public final android.widget.TextView smsTitle;
    /**
     * Set through setViewModel or setVariable. Nothing in this class reads it except getViewModel.
     */
    @Nullable
    private SmsVerificationViewModel mViewModel;

    /**
     * The 0 passed to super is the number of observed local fields, which matches onFieldChange
     * never reacting to changes.
     */
    public FragmentSmsVerificationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 23 entries: index 0 is the root view, and every other index is the slot given in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.bt0 = (android.widget.Button) bindings[20];
        this.bt1 = (android.widget.Button) bindings[10];
        this.bt2 = (android.widget.Button) bindings[11];
        this.bt3 = (android.widget.Button) bindings[12];
        this.bt4 = (android.widget.Button) bindings[13];
        this.bt5 = (android.widget.Button) bindings[14];
        this.bt6 = (android.widget.Button) bindings[15];
        this.bt7 = (android.widget.Button) bindings[16];
        this.bt8 = (android.widget.Button) bindings[17];
        this.bt9 = (android.widget.Button) bindings[18];
        this.btGone = (android.widget.Button) bindings[19];
        this.clHeader = (android.support.constraint.ConstraintLayout) bindings[1];
        this.clInputContent = (android.support.constraint.ConstraintLayout) bindings[4];
        this.glKeyboard = (android.support.constraint.ConstraintLayout) bindings[9];
        this.ibRemove = (android.widget.ImageButton) bindings[21];
        this.lockedKeyboardView = (android.view.View) bindings[22];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it, and setRootTag then links the root
        // back to this binding.
        this.mboundView0.setTag(null);
        this.smsError = (android.widget.TextView) bindings[7];
        this.smsInputVerificationCode = (com.alnonor.android.customViews.InputCodeView) bindings[5];
        this.smsLabel = (android.widget.TextView) bindings[3];
        this.smsProgressBar = (com.alnonor.android.customViews.NativeProgressBar) bindings[8];
        this.smsResendCode = (com.alnonor.android.customViews.CenterIconButton) bindings[6];
        this.smsTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag mask to 0x2, which makes hasPendingBindings report true until
                // executeBindings runs. requestRebind then schedules that run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 (BR.viewModel) is the only variable id accepted, and it is routed to setViewModel. Any
        // other id returns false so callers know nothing was set.
        if (13 == variableId) {
            setViewModel((SmsVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model. It does not mark anything dirty or request a rebind, since no
     * expression uses it.
     */
    public void setViewModel(@Nullable SmsVerificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public SmsVerificationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Always returns false because there are no observed fields to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock that invalidateAll uses, so a concurrent
        // invalidation is not lost. The flags start as all ones, and no bound expression consumes
        // them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
        // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Inflates with the default binding component. It delegates to the four-argument overload,
     * which goes through DataBindingUtil.
     */
    @NonNull
    public static FragmentSmsVerificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSmsVerificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSmsVerificationBinding)android.databinding.DataBindingUtil.<FragmentSmsVerificationBinding>inflate(inflater, R.layout.fragment_sms_verification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSmsVerificationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null parent, and binds directly. This does not go through
     * DataBindingUtil.
     */
    @NonNull
    public static FragmentSmsVerificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_sms_verification, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSmsVerificationBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSmsVerificationBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout was compiled with. Any other tag, including null,
        // throws before any view is looked up.
        if (!"layout/fragment_sms_verification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSmsVerificationBinding(bindingComponent, view);
    }
}
