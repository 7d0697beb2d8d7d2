/*
 * Shows the account screen, bound to a UserViewModel shared across the hosting activity, and turns
 * each menu button into a result for that activity. Most buttons hand an Endpoint back to the
 * caller under the "action" extra and finish the activity. Logout shows a blocking progress dialog
 * and opens the homepage endpoint on success. The logout subscription and the dialog live in
 * fields so that onDestroyView can dispose and dismiss them.
 */
package com.alnonor.android.view;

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
import com.alnonor.android.viewmodel.UserViewModel;

import io.reactivex.disposables.Disposable;

public class UserDetailsFragment extends Fragment {

    private FragmentUserDetailsBinding binding;
    private UserViewModel viewModel;

    private ProgressDialog progressDialog;
    private Disposable logoutDisposable;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_details, container, false);
        // The ViewModel is scoped to the activity, not the fragment, so other fragments of the
        // same activity share this instance and its state.
        viewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
        binding.setViewModel(viewModel);

        // The binding and the ViewModel must be assigned before this call, because initUI and the
        // listeners read both.
        initUI();
        initOnClickListeners();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Forces every binding expression to be evaluated again, so values that changed while the
        // fragment was paused are shown on return.
        binding.invalidateAll();
    }

    @Override
    public void onDestroyView() {
        // Disposing stops the logout callbacks from reaching views that are being torn down; the
        // field is null until logout has been tapped once.
        if (logoutDisposable != null) {
            logoutDisposable.dispose();
        }
        progressDialog.dismiss();
        super.onDestroyView();
    }

    private void initUI() {
        progressDialog = new ProgressDialog(getContext(), R.style.PlatformAlertDialog);
        progressDialog.setMessage(getString(R.string.label_loading));
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the user cannot dismiss the dialog while logout is still running.
        progressDialog.setCancelable(false);

        binding.userToolbar.toolbarTitle.setText(R.string.title_account);

        ((UserActivity) getActivity()).inflateUserMenuList(viewModel.getAccountMenuConfiguration(), binding.userButtonsActions, binding.userButtonsLists);
    }

    private void initOnClickListeners() {
        // Back reports RESULT_CANCELED with no extras, so the caller receives no endpoint.
        binding.userToolbar.toolbarBack.setOnClickListener(view -> {
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        });

        binding.userDeposit.setOnClickListener(view -> finishActivityAndOpenEndpoint(viewModel.getDepositEndpoint()));
        binding.userBalance.setOnClickListener(view -> finishActivityAndOpenEndpoint(viewModel.getTransferMoneyEndpoint()));
        binding.userInbox.setOnClickListener(view -> finishActivityAndOpenEndpoint(viewModel.getInboxEndpoint()));
        binding.userOpenBets.setOnClickListener(view -> finishActivityAndOpenEndpoint(viewModel.getOpenBetsEndpoint()));
        binding.userFreeBets.setOnClickListener(view -> finishActivityAndOpenEndpoint(viewModel.getBonusEndpoint()));
        binding.userPreferences.setOnClickListener(view -> startActivity(new Intent(getContext(), SettingsActivity.class)));
        binding.userFeedback.setOnClickListener(view -> viewModel.openMessageCenter(getContext()));
        // doOnEvent runs on both success and error before the subscriber callbacks, so the dialog
        // closes in either case. On error the message is shown in userError and the activity stays
        // open.
        binding.userLogout.setOnClickListener(view -> {
            progressDialog.show();
            logoutDisposable = viewModel.performLogout().doOnEvent((info, throwable) -> progressDialog.dismiss()).subscribe(t -> {
                finishActivityAndOpenEndpoint(viewModel.getHomepage());
            }, error -> {
                binding.userError.setText(error.getMessage());
            });
        });
    }

    /**
     * Returns without finishing when the endpoint has neither an href nor a JS action. For
     * example, an href of "" and a jsAction of "" leave the screen open. Otherwise the Endpoint is
     * passed back as the "action" extra with RESULT_OK.
     */
    private void finishActivityAndOpenEndpoint(Endpoint endpoint) {
        if (endpoint.getHref().isEmpty() && endpoint.getJsAction().isEmpty()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("action", endpoint);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
