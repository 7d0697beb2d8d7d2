/*
 * Binds the balance dialog's eleven views to a BalanceViewModel and a TranslationService by
 * tracking what changed in a bit mask, mDirtyFlags, and applying only the affected views in
 * executeBindings. Setters and the observable callbacks in onFieldChange only set bits and ask for
 * a rebind. executeBindings later takes the mask under the lock, clears it and checks it against
 * three masks: 0x24 for translated labels, 0x2b for balances, visibility and free spins, and 0x3b
 * for the free-bets count. During that pass it also re-registers listeners on viewModel.state and
 * its userInfo, so later changes on those objects flow back through onFieldChange.
 */
package com.alnonor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class DialogBalanceBindingImpl extends DialogBalanceBinding  {

    /**
     * Both null: there are no included layouts, and every view reached by mapBindings is found by
     * its binding tag rather than by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DialogBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eleven-slot array from the inflated tree; the slot numbers are the
        // indices the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observable slots 0 (viewModel.state) and 1 (state.userInfo), the ids that
        // updateRegistration and onFieldChange use. Slot order: 0 root ScrollView, 1 total value,
        // 2 total label, 3 to 8 the balance items, 9 deposit, 10 transfer.
        super(bindingComponent, root, 2
            , (com.alnonor.android.view.tools.BalanceItem) bindings[6]
            , (com.alnonor.android.view.tools.BalanceItem) bindings[5]
            , (android.widget.Button) bindings[9]
            , (com.alnonor.android.view.tools.BalanceItem) bindings[7]
            , (com.alnonor.android.view.tools.BalanceItem) bindings[8]
            , (com.alnonor.android.view.tools.BalanceItem) bindings[4]
            , (com.alnonor.android.view.tools.BalanceItem) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[10]
            );
        // Clears the binding tags the layout placed on each bound view, so those tags no longer
        // hold binding markers once the views are mapped.
        this.balanceCasinoBonus.setTag(null);
        this.balanceCasinoReal.setTag(null);
        this.balanceDeposit.setTag(null);
        this.balanceFreeBets.setTag(null);
        this.balanceFreeSpins.setTag(null);
        this.balanceSportBonus.setTag(null);
        this.balanceSportReal.setTag(null);
        this.balanceTotalLabel.setTag(null);
        this.balanceTotalValue.setTag(null);
        this.balanceTransfer.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which every mask in executeBindings includes (0x24, 0x2b,
                // 0x3b). The next pass therefore refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from a setter or field change until
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 and 13 are the generated ids for translationService and viewModel; any other id leaves
        // both untouched and returns false.
        if (6 == variableId) {
            setTranslationService((com.alnonor.android.services.translations.TranslationService) variable);
        }
        else if (13 == variableId) {
            setViewModel((com.alnonor.android.viewmodel.BalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTranslationService(@Nullable com.alnonor.android.services.translations.TranslationService TranslationService) {
        this.mTranslationService = TranslationService;
        synchronized(this) {
            // Bit 2 feeds only the 0x24 mask, so a new translation service re-reads the five
            // strings without touching balances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.alnonor.android.viewmodel.BalanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is in both 0x2b and 0x3b, so a new view model refreshes every value-driven
            // view and re-registers on its state, but leaves the translated labels alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration: 0 is the registered state,
                // 1 its userInfo; returning false for an unknown slot tells the base class nothing
                // needs rebinding.
                return onChangeViewModelState((com.alnonor.android.entities.State) object, fieldId);
            case 1 :
                return onChangeViewModelStateUserInfo((com.alnonor.android.entities.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(com.alnonor.android.entities.State ViewModelState, int fieldId) {
        // fieldId 0 means any property of state changed and sets bit 0; fieldId 1 sets bit 1, the
        // same bit a change inside userInfo sets, so both lead to userInfo being re-read on the
        // next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateUserInfo(com.alnonor.android.entities.UserInfo ViewModelStateUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change that lands while views are
        // being set marks bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFreeSpinsCountToString = null;
        java.lang.String viewModelStateFreeSpinsTitleTranslateServiceGetString = null;
        java.lang.String viewModelGetCasinoRealBalance = null;
        java.lang.String viewModelFreeBetsCount = null;
        java.lang.String viewModelCasinoBonusBalance = null;
        com.alnonor.android.viewmodel.BalanceViewModel viewModel = mViewModel;
        com.alnonor.android.services.translations.TranslationService translationService = mTranslationService;
        boolean viewModelShowFreeBets = false;
        com.alnonor.android.entities.UserInfo viewModelStateUserInfo = null;
        boolean viewModelShowCasinoBalance = false;
        java.lang.String viewModelGetSportsBonusBalance = null;
        java.lang.String viewModelSportsRealBalance = null;
        boolean viewModelShowFreeSpins = false;
        java.lang.String viewModelGetTotalBalance = null;
        com.alnonor.android.entities.State viewModelState = null;
        java.lang.String translationServiceGetTransferMoneyButton = null;
        boolean viewModelShowTransferButton = false;
        java.lang.String translationServiceBalanceBreakdownScreenFreeBetsTitleJavaLangStringTranslationServiceGetTransferMoneyButton = null;
        java.lang.String translationServiceUserScreenDepositButton = null;
        java.lang.String translationServiceBalanceBreakdownScreenTotalBalanceJavaLangStringTranslationServiceGetTransferMoneyButton = null;
        java.lang.Integer viewModelFreeSpinsCount1 = null;

        // With a null translation service all five strings stay null and the views below get null
        // text or titles.
        if ((dirtyFlags & 0x24L) != 0) {

                if (translationService != null) {
                    viewModelStateFreeSpinsTitleTranslateServiceGetString = translationService.getString("balanceBreakdownScreen_freeSpinsTitle");
                    translationServiceBalanceBreakdownScreenFreeBetsTitleJavaLangStringTranslationServiceGetTransferMoneyButton = translationService.getString("balanceBreakdownScreen_freeBetsTitle");
                    translationServiceBalanceBreakdownScreenTotalBalanceJavaLangStringTranslationServiceGetTransferMoneyButton = translationService.getString("balanceBreakdownScreen_totalBalance");
                    translationServiceGetTransferMoneyButton = translationService.getString("balanceBreakdownScreen_transferMoneyButtonTitle");
                    translationServiceUserScreenDepositButton = translationService.getString("userScreen_depositButtonTitle");
                }
        }
        if ((dirtyFlags & 0x3bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }

                // Re-pointing slot 0 at the current state each pass keeps the listener on whatever
                // object the view model now returns; a null state leaves the slot with nothing to
                // observe.
                updateRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.userInfo
                    viewModelStateUserInfo = viewModelState.getUserInfo();
                }

                // Same for slot 1; userInfo is read only after state, so a state swap also moves
                // this listener to the new userInfo.
                updateRegistration(1, viewModelStateUserInfo);


                if ((dirtyFlags & 0x2bL) != 0) {


                    if (viewModelStateUserInfo != null) {
                        // read viewModel.state.userInfo.freeSpinsCount
                        viewModelFreeSpinsCount1 = viewModelStateUserInfo.getFreeSpinsCount();
                    }


                    // Free spins stay null when userInfo or its count is null, while the free-bets
                    // line below shows "0" in the same case; a count of 3 becomes "3".
                    if (viewModelFreeSpinsCount1 != null) {
                        // read viewModel.state.userInfo.freeSpinsCount.toString()
                        viewModelFreeSpinsCountToString = viewModelFreeSpinsCount1.toString();
                    }
                }

                // read viewModel.state.userInfo.freeBetsCount
                viewModelFreeBetsCount = java.lang.String.valueOf(viewModelStateUserInfo != null ? viewModelStateUserInfo.getFreeBetsCount() : 0);

                // The view model reads balances and visibility from state.userInfo, so flags 0, 1,
                // 3 and 5 refresh them: a polled userInfo shows its new balances.
                if ((dirtyFlags & 0x2bL) != 0) {

                    // A null view model leaves every flag false and every balance string null, so
                    // the views below receive false and null rather than keeping old values.
                    if (viewModel != null) {
                        // read viewModel.sportsRealBalance
                        viewModelSportsRealBalance = viewModel.getSportsRealBalance();
                        // read viewModel.showTransferButton
                        viewModelShowTransferButton = viewModel.isShowTransferButton();
                        // read viewModel.sportsBonusBalance
                        viewModelGetSportsBonusBalance = viewModel.getSportsBonusBalance();
                        // read viewModel.casinoBonusBalance
                        viewModelCasinoBonusBalance = viewModel.getCasinoBonusBalance();
                        // read viewModel.totalBalance
                        viewModelGetTotalBalance = viewModel.getTotalBalance();
                        // read viewModel.casinoRealBalance
                        viewModelGetCasinoRealBalance = viewModel.getCasinoRealBalance();
                        // read viewModel.showFreeBets
                        viewModelShowFreeBets = viewModel.isShowFreeBets();
                        // read viewModel.showCasinoBalance
                        viewModelShowCasinoBalance = viewModel.isShowCasinoBalance();
                        // read viewModel.showFreeSpins
                        viewModelShowFreeSpins = viewModel.isShowFreeSpins();
                    }
                }
        }
        // The two sport items and the total value get values but no visibility binding, so they
        // stay as the layout declares them; the casino pair share one flag.
        if ((dirtyFlags & 0x2bL) != 0) {

                com.alnonor.android.view.tools.BindingTools.setVisibility(this.balanceCasinoBonus, viewModelShowCasinoBalance);
                com.alnonor.android.view.tools.BindingTools.setButtonValue(this.balanceCasinoBonus, viewModelCasinoBonusBalance);
                com.alnonor.android.view.tools.BindingTools.setVisibility(this.balanceCasinoReal, viewModelShowCasinoBalance);
                com.alnonor.android.view.tools.BindingTools.setButtonValue(this.balanceCasinoReal, viewModelGetCasinoRealBalance);
                com.alnonor.android.view.tools.BindingTools.setVisibility(this.balanceFreeBets, viewModelShowFreeBets);
                com.alnonor.android.view.tools.BindingTools.setVisibility(this.balanceFreeSpins, viewModelShowFreeSpins);
                com.alnonor.android.view.tools.BindingTools.setButtonValue(this.balanceSportBonus, viewModelGetSportsBonusBalance);
                com.alnonor.android.view.tools.BindingTools.setButtonValue(this.balanceSportReal, viewModelSportsRealBalance);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceTotalValue, viewModelGetTotalBalance);
                com.alnonor.android.view.tools.BindingTools.setVisibility(this.balanceTransfer, viewModelShowTransferButton);
        }
        // Rewritten on bit 2 or 5, using the strings read in the first block.
        if ((dirtyFlags & 0x24L) != 0) {

                com.alnonor.android.view.tools.BindingTools.setButtonTitle(this.balanceFreeBets, translationServiceBalanceBreakdownScreenFreeBetsTitleJavaLangStringTranslationServiceGetTransferMoneyButton);
                com.alnonor.android.view.tools.BindingTools.setButtonTitle(this.balanceFreeSpins, viewModelStateFreeSpinsTitleTranslateServiceGetString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceTotalLabel, translationServiceBalanceBreakdownScreenTotalBalanceJavaLangStringTranslationServiceGetTransferMoneyButton);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceTransfer, translationServiceGetTransferMoneyButton);
        }
        // Same mask as the block above; the deposit text is set separately but under the same
        // condition.
        if ((dirtyFlags & 0x24L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceDeposit, translationServiceUserScreenDepositButton);
        }
        // This is the only view write under 0x3b, which is what lets bit 4 alone update the
        // free-bets count.
        if ((dirtyFlags & 0x3bL) != 0) {

                com.alnonor.android.view.tools.BindingTools.setButtonValue(this.balanceFreeBets, viewModelFreeBetsCount);
        }
        // Under 0x2b, so bit 4 does not refresh free spins.
        if ((dirtyFlags & 0x2bL) != 0) {

                com.alnonor.android.view.tools.BindingTools.setButtonValue(this.balanceFreeSpins, viewModelFreeSpinsCountToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.state.userInfo
        flag 2 (0x4L): translationService
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.state.userInfo property
        flag 5 (0x20L): null
    flag mapping end*/
}
