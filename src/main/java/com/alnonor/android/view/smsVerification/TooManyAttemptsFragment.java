/*
 * Screen shown when the player is blocked after too many attempts. It inflates a data-bound layout
 * and binds a fragment-scoped TooManyAttemptsViewModel that observes the fragment lifecycle. It
 * then fades the content in and offers one button that leads to the main screen. Back presses
 * follow the base class and go to the navigator.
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
import com.alnonor.android.databinding.FragmentTooManyAttemptsBinding;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.viewmodel.smsVerification.TooManyAttemptsViewModel;

public class TooManyAttemptsFragment extends AbstractSmsVerificationBaseFragment {
    private FragmentTooManyAttemptsBinding binding;
    private TooManyAttemptsViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_too_many_attempts, container, false);
        viewModel = ViewModelProviders.of(this).get(TooManyAttemptsViewModel.class);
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
        // Opens the main activity; the verification activity is not finished here.
        binding.smsBackToSportsbook.setOnClickListener(view -> MainActivity.openMainActivity(getActivity()));
    }
}
