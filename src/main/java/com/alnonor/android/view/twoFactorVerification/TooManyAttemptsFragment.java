/*
 * Shows the screen for a player blocked after too many attempts. onCreateView inflates the
 * data-bound layout, gets a fragment-scoped view model, and registers it for lifecycle events. It
 * binds the view model and the host's translation service, fades the content in, and sets a single
 * button. That button leaves for the main activity; no action on this screen retries verification.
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
import com.alnonor.android.databinding.FragmentTooManyAttemptsBinding;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.viewmodel.twoFactorVerification.TooManyAttemptsViewModel;

public class TooManyAttemptsFragment extends AbstractTwoFactorVerificationBaseFragment {

    private FragmentTooManyAttemptsBinding binding;
    private TooManyAttemptsViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_too_many_attempts,
                container, false);

        viewModel =
                ViewModelProviders.of(this).get(TooManyAttemptsViewModel.class);
        // Adding the view model as an observer lets it react to this fragment's lifecycle events.
        getLifecycle().addObserver(viewModel);

        binding.setViewModel(viewModel);
        binding.setTranslationService(getTranslationService());

        initUI();
        initClickListeners();

        return binding.getRoot();
    }

    private TranslationService getTranslationService() {
        // Requires a BaseActivity host; the cast throws otherwise.
        return ((BaseActivity) getActivity()).getTranslationService();
    }

    private void initUI() {
        animationUtils.fadeIn(binding.clContent);
    }

    private void initClickListeners() {
        binding.smsBackToSportsbook.setOnClickListener(v -> MainActivity.openMainActivity(getActivity()));
    }

}
