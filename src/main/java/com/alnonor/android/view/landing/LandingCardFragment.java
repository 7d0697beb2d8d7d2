/*
 * Displays one landing page card bound to a view model and turns the view model's navigation flags
 * into screen changes. The view model raises LiveData flags, and the observers here reset each
 * flag before acting. They then open the login screen or ask the hosting MainActivity to open a
 * path. The parent supplies the page through setPage once the view exists.
 */
package com.alnonor.android.view.landing;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.R;
import com.alnonor.android.databinding.FragmentLandingCardBinding;
import com.alnonor.android.entities.config.cms.landing.Page;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.view.authorization.LoginActivity;
import com.alnonor.android.viewmodel.landing.LandingCardViewModel;

public class LandingCardFragment extends Fragment {

    public static final String TAG= "LandingCardFragment";

    private LandingCardViewModel viewModel;
    private FragmentLandingCardBinding binding;
    private Page page;


    public LandingCardFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel= ViewModelProviders.of(this).get(LandingCardViewModel.class);
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_landing_card, container, false);
        binding.setViewModel(viewModel);
        subscribeForEvents();
        return binding.getRoot();
    }

    private void subscribeForEvents() {
        // LiveData replays its latest value to a new observer, so resetting to false first keeps a
        // recreated view from opening login again.
        viewModel.getShouldNavigateToLoginScreen().observe(this, navigate -> {
            if (navigate!=null && navigate) {
                viewModel.getShouldNavigateToLoginScreen().setValue(false);
                LoginActivity.openLoginActivity(getActivity(), null);
            }
        });

        // pair.first is the trigger and pair.second is the path handed to MainActivity; under any
        // other host the flag is still cleared but nothing opens.
        viewModel.getShouldNavigateToCreateAccount().observe(this, pair -> {
            if (pair!=null && pair.first!=null && pair.first) {
                viewModel.getShouldNavigateToCreateAccount().setValue(new Pair<>(false, null));
                FragmentActivity activity= getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openPathFromHomePage(pair.second);
                }
            }
        });
    }

    /**
     * Uses binding, which exists only after onCreateView, so call this once the view is created;
     * executePendingBindings applies the page immediately rather than on the next frame.
     */
    public void setPage(Page page) {
        binding.setPage(page);
        binding.executePendingBindings();
        this.page= page;
    }

    public Page getPage() {
        return page;
    }
}
