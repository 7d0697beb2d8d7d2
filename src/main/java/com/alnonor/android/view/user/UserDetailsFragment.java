/*
 * First page of the account screen. It binds the shared UserViewModel and the activity's
 * translation service into the layout, fills the menu groups through the host's
 * inflateUserMenuList, and wires the fixed buttons. Most buttons end the activity with an Endpoint
 * result; preferences starts SettingsActivity, feedback asks the view model to open the message
 * center, and logout runs an asynchronous request behind a blocking progress dialog. The host must
 * be a UserActivity, since getActivity() is cast to it and to BaseActivity.
 */
package com.alnonor.android.view.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.R;
import com.alnonor.android.databinding.FragmentUserDetailsBinding;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.SettingsActivity;
import com.alnonor.android.viewmodel.UserViewModel;

import io.reactivex.disposables.Disposable;

public class UserDetailsFragment extends Fragment {

    private FragmentUserDetailsBinding binding;
    private ProgressDialog progressDialog;
    private UserViewModel viewModel;
    private Disposable logoutDisposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_details, container, false);
        // Scoped to the activity, so this is the same instance UserActivity created and registered
        // as a lifecycle observer.
        viewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
        binding.setViewModel(viewModel);
        binding.setTranslationService(getTranslationService());
        initUI();
        initOnClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-evaluates every binding on each resume, so values read from the view model reflect
        // changes made while the fragment was away.
        binding.invalidateAll();
    }

    @Override
    public void onDestroyView() {
        // Disposing stops a pending logout from calling back into a destroyed view; the dialog is
        // dismissed so its window does not outlive the view.
        if (logoutDisposable != null) {
            logoutDisposable.dispose();
        }
        progressDialog.dismiss();
        super.onDestroyView();
    }

    private void initUI() {
        this.progressDialog = new ProgressDialog(getContext(), R.style.PlatformAlertDialog);
        progressDialog.setMessage(getTranslationService().getString("progressDialog_loading"));
        progressDialog.setIndeterminate(true);
        // Not cancelable, so during logout it closes only through the doOnEvent callback.
        progressDialog.setCancelable(false);

        // Runs inside onCreateView, so the binding's button groups exist before the root view is
        // returned.
        binding.userToolbar.toolbarTitle.setText(getTranslationService().getString("userScreen_title"));
        ((UserActivity) getActivity()).inflateUserMenuList(viewModel.getAccountMenuConfiguration(), binding.userButtonsActions, binding.userButtonsLists);
    }

    private TranslationService getTranslationService() {
        return ((BaseActivity) getActivity()).getTranslationService();
    }

    private void initOnClickListeners() {
        binding.userToolbar.toolbarBack.setOnClickListener(view -> {
            // RESULT_CANCELED tells the caller that no endpoint was chosen.
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        });

        binding.userDeposit.setOnClickListener(view -> finishActivityAndOpenEndpoint(viewModel.getDepositEndpoint()));
        binding.userBalance.setOnClickListener(view -> finishActivityAndOpenEndpoint(viewModel.getTransferMoneyEndpoint()));
        binding.userInbox.setOnClickListener(view -> finishActivityAndOpenEndpoint(viewModel.getInboxEndpoint()));

        binding.userOpenBets.setOnClickListener(view -> finishActivityAndOpenEndpoint(viewModel.getOpenBetsEndpoint()));
        binding.userFreeBets.setOnClickListener(view -> finishActivityAndOpenEndpoint(viewModel.getBonusEndpoint()));
        binding.userFreeSpins.setOnClickListener(view -> finishActivityAndOpenEndpoint(viewModel.getFreeSpinsEndpoint()));

        binding.userPreferences.setOnClickListener(view -> startActivity(new Intent(getContext(), SettingsActivity.class)));

        binding.userFeedback.setOnClickListener(view -> viewModel.openMessageCenter(getContext()));
        binding.userLogout.setOnClickListener(view -> {
            progressDialog.show();
            // doOnEvent fires on both success and error, so the dialog closes before either
            // handler runs; success returns the homepage endpoint to the caller and an error shows
            // its message in userError.
            logoutDisposable = viewModel
                    .performLogout()
                    .doOnEvent((o, e) -> progressDialog.dismiss())
                    .subscribe(o -> finishActivityAndOpenEndpoint(viewModel.getHomepage()),
                            e -> binding.userError.setText(e.getMessage()));
        });
    }

    private void finishActivityAndOpenEndpoint(Endpoint endpoint) {
        // Same no-target rule as UserActivity's version: if both href and JS action are empty,
        // nothing happens.
        if (endpoint.getHref().isEmpty() && endpoint.getJsAction().isEmpty()) return;

        Intent intent = new Intent();
        intent.putExtra("action", endpoint);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
