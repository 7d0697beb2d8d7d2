/*
 * Shows the code-expired screen. onCreateView inflates the data-bound layout, gets a view model
 * scoped to this fragment, and adds it as a lifecycle observer. It binds the view model and the
 * host's translation service, fades the content in, and wires the two buttons. Cancel opens the
 * main activity; resend finishes the host activity and does not request a code itself.
 */
package com.alnonor.android.view.twoFactorVerification;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.R;
import com.alnonor.android.databinding.FragmentCodeExpiredBinding;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.viewmodel.twoFactorVerification.CodeExpiredViewModel;

public class CodeExpiredFragment extends AbstractTwoFactorVerificationBaseFragment {

    private FragmentCodeExpiredBinding binding;
    private CodeExpiredViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_code_expired,
                container, false);

        // ViewModelProviders.of(this) keys the view model to this fragment, so the same instance
        // comes back after a configuration change while the fragment lives.
        viewModel =
                ViewModelProviders.of(this).get(CodeExpiredViewModel.class);
        getLifecycle().addObserver(viewModel);

        binding.setViewModel(viewModel);
        binding.setTranslationService(getTranslationService());

        initUI();
        initClickListeners();

        return binding.getRoot();
    }

    private TranslationService getTranslationService() {
        // Requires the host activity to be a BaseActivity; any other host makes this cast throw.
        return ((BaseActivity) getActivity()).getTranslationService();
    }

    private void initUI() {
        animationUtils.fadeIn(binding.clContent);
    }

    private void initClickListeners() {
        binding.smsCancelLogin.setOnClickListener(v -> MainActivity.openMainActivity(getActivity()));
        // Only the verification activity is closed here, so the user leaves this screen without a
        // new code having been sent.
        binding.smsResendCode.setOnClickListener(v -> getActivity().finish());
    }

}
