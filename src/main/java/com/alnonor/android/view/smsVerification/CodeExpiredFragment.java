/*
 * Screen shown when the SMS code has expired. It inflates a data-bound layout and binds a
 * fragment-scoped CodeExpiredViewModel that also observes the fragment lifecycle. It then fades
 * the content in and wires two buttons: one opens the main screen and one closes the verification
 * activity. Back presses follow the base class.
 */
package com.alnonor.android.view.smsVerification;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.R;
import com.alnonor.android.databinding.FragmentCodeExpiredBinding;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.viewmodel.smsVerification.CodeExpiredViewModel;

public class CodeExpiredFragment extends AbstractSmsVerificationBaseFragment {
    private CodeExpiredViewModel viewModel;
    private FragmentCodeExpiredBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_code_expired, container, false);
        // ViewModelProviders returns the same instance for this fragment across configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(CodeExpiredViewModel.class);
        getLifecycle().addObserver(viewModel);
        binding.setViewModel(viewModel);
        initUI();
        initClickListeners();
        return binding.getRoot();
    }

    private void initUI() {
        animationUtils.fadeIn((binding.clContent));
    }

    private void initClickListeners() {
        binding.smsCancelLogin.setOnClickListener(view -> MainActivity.openMainActivity(getActivity()));
        // Finishing the host activity ends the whole verification activity, not just this
        // fragment.
        binding.smsResendCode.setOnClickListener(view -> getActivity().finish());
    }
}
