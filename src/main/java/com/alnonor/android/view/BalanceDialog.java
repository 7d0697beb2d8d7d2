/*
 * Shows a title-less dialog with the user's balance, backed by a BalanceViewModel that observes
 * the dialog's lifecycle. Its two buttons ask the hosting MainActivity to open the deposit or
 * transfer endpoint in its web view, and then close the dialog.
 */
package com.alnonor.android.view;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alnonor.android.R;
import com.alnonor.android.databinding.DialogBalanceBinding;
import com.alnonor.android.viewmodel.BalanceViewModel;

public class BalanceDialog extends DialogFragment {

  private DialogBalanceBinding binding;
  private BalanceViewModel viewModel;

  public static void show(AppCompatActivity appCompatActivity) {
    BalanceDialog balanceDialog = new BalanceDialog();
    balanceDialog.showNow(appCompatActivity.getSupportFragmentManager(), null);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Window features can only be requested before the dialog's content is set, so this has to run
    // before the view is returned.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    binding =
        DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_balance, null,
            false);

    viewModel = ViewModelProviders.of(this).get(BalanceViewModel.class);
    getLifecycle().addObserver(viewModel);

    binding.setViewModel(viewModel);
    // The balance is bound once from the view model's state, before the view model's onCreate is
    // called.
    binding.setUserBalance(viewModel.getState().getUserBalance());

    viewModel.onCreate(this);

    binding.balanceDeposit.setOnClickListener(view -> {
      // When any other activity hosts the dialog, the button only dismisses it.
      if (getActivity() instanceof MainActivity) {
        ((MainActivity) getActivity()).performWebViewAction(
            viewModel.getDepositEndpoint());
      }
      dismiss();
    });
    binding.balanceTransfer.setOnClickListener(view -> {
      if (getActivity() instanceof MainActivity) {
        ((MainActivity) getActivity()).performWebViewAction(
            viewModel.getTransferMoneyEndpoint());
      }
      dismiss();
    });

    return binding.getRoot();
  }
}
