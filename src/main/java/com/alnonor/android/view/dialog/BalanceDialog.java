/*
 * Dialog that shows a balance breakdown from BalanceViewModel and offers deposit and transfer
 * actions. onCreateView builds everything. It binds the view model and the host's translation
 * service to the layout, lets the view model follow the fragment lifecycle, wires the two buttons
 * and picks the four balance titles from the wallet type. The host must be a BaseActivity for
 * translations, and the buttons only trigger a web view action when the host is a MainActivity.
 */
package com.alnonor.android.view.dialog;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alnonor.android.R;
import com.alnonor.android.databinding.DialogBalanceBinding;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.viewmodel.BalanceViewModel;

public class BalanceDialog extends DialogFragment {

    private DialogBalanceBinding binding;
    private BalanceViewModel viewModel;

    public static BalanceDialog getDialogInstance() {
        return new BalanceDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, and that
        // happens after this method returns the root.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Inflated with no parent, because the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_balance, null, false);
        // ViewModelProviders scopes the view model to this fragment. It is registered as a
        // lifecycle observer and started with onCreate before the switch below reads its wallet
        // type.
        viewModel = ViewModelProviders.of(this).get(BalanceViewModel.class);
        getLifecycle().addObserver(viewModel);
        binding.setViewModel(viewModel);
        binding.setTranslationService(getTranslationService());

        viewModel.onCreate(this);

        // set on click listeners
        binding.balanceDeposit.setOnClickListener(v -> {
            // Only a MainActivity host is asked to open the deposit endpoint; the dialog is
            // dismissed in every case.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).performWebViewAction(viewModel.getDepositEndpoint());
            }
            dismiss();
        });
        binding.balanceTransfer.setOnClickListener(v -> {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).performWebViewAction(viewModel.getTransferMoneyEndpoint());
            }
            dismiss();
        });

        // Each wallet type selects four translation keys for the sport real, sport bonus, casino
        // real and casino bonus rows. singleWithoutRingFence uses the generic balance and bonus
        // titles for the sport rows. A wallet type not listed here keeps the layout's own titles.
        switch (viewModel.getWalletType()) {
            case singleWithoutRingFence:
                setBalanceLabels(
                        getTranslationService().getString("balanceBreakdownScreen_balanceTitle"),
                        getTranslationService().getString("balanceBreakdownScreen_bonusBalanceTitle"),
                        getTranslationService().getString("balanceBreakdownScreen_casinoRealBalanceTitle"),
                        getTranslationService().getString("balanceBreakdownScreen_casinoBonusBalanceTitle"));
                break;
            case dual:
                setBalanceLabels(
                        getTranslationService().getString("balanceBreakdownScreen_sportRealBalanceTitle"),
                        getTranslationService().getString("balanceBreakdownScreen_sportBonusBalanceTitle"),
                        getTranslationService().getString("balanceBreakdownScreen_casinoRealBalanceTitle"),
                        getTranslationService().getString("balanceBreakdownScreen_casinoBonusBalanceTitle"));
                break;
            case singleWithRingFence:
                setBalanceLabels(
                        getTranslationService().getString("balanceBreakdownScreen_sportRealBalanceRingFenceTitle"),
                        getTranslationService().getString("balanceBreakdownScreen_sportBonusBalanceRingFenceTitle"),
                        getTranslationService().getString("balanceBreakdownScreen_casinoRealBalanceRingFenceTitle"),
                        getTranslationService().getString("balanceBreakdownScreen_casinoBonusBalanceRingFenceTitle"));
        }

        return binding.getRoot();
    }

    /**
     * Arguments are positional: the first two go to the sport real and bonus rows, and the last
     * two go to the casino rows.
     */
    private void setBalanceLabels(String redeemableBalanceTitle,
                                  String bonusBalanceTitle,
                                  String SECBalanceTitle,
                                  String SECBonusBalanceTitle) {
        binding.balanceSportReal.setTitle(redeemableBalanceTitle);
        binding.balanceSportBonus.setTitle(bonusBalanceTitle);
        binding.balanceCasinoReal.setTitle(SECBalanceTitle);
        binding.balanceCasinoBonus.setTitle(SECBonusBalanceTitle);
    }

    /**
     * The host activity must be a BaseActivity, otherwise the cast throws ClassCastException.
     */
    private TranslationService getTranslationService() {
        return ((BaseActivity) getActivity()).getTranslationService();
    }
}
