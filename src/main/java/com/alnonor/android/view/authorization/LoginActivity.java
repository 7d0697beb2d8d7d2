/*
 * Hosts the login screen: a ViewPager with one page per supported login provider, tabs shown only
 * when there are at least two, and a loading overlay that other code can raise through the public
 * showLoadingScreen. It is started for a result with REQUEST_CODE_LOGIN and CLEAR_TOP with
 * SINGLE_TOP. A relaunch while it is on top therefore arrives in onNewIntent, which rebuilds the
 * pages with the new LoginException. While the overlay exists, both back paths dismiss it and
 * cancel the current page's login through LoginOperations. Otherwise the toolbar back button
 * returns RESULT_CANCELED.
 */
package com.alnonor.android.view.authorization;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.customViews.NativeLoadingCustomView;
import com.alnonor.android.databinding.ActivityLoginBinding;
import com.alnonor.android.services.Constants;
import com.alnonor.android.utils.UIUtils;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.viewmodel.login.LoginViewModel;

public class LoginActivity extends BaseActivity {

    /**
     * Key for an optional LoginException that is handed to each provider's UI; the extra is absent
     * when openLoginActivity was given null.
     */
    public static final String EXTRA_EXCEPTION = "exception";

    private LoginViewModel viewModel;
    private ActivityLoginBinding binding;
    private NativeLoadingCustomView nativeLoadingCustomView;

    private LoginProvidersPagerAdapter pagerAdapter;
    private ViewPager viewPager;

    public static void openLoginActivity(Activity context, @Nullable LoginException loginException) {
        Intent startActivityIntent = new Intent(context, LoginActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing LoginActivity in the task,
        // removing activities above it, instead of stacking a new one; the new intent then reaches
        // onNewIntent.
        startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (loginException != null) {
            startActivityIntent.putExtra(EXTRA_EXCEPTION, loginException);
        }
        // Takes an Activity rather than any Context because the result comes back to the caller's
        // onActivityResult under REQUEST_CODE_LOGIN.
        context.startActivityForResult(startActivityIntent, Constants.REQUEST_CODE_LOGIN);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        super.onCreate(savedInstanceState);
        // The theme is applied before the layout is inflated below, so the inflated views pick it
        // up.
        setScreenTheme(appConfigModel.getAppConfig().getTheme().getLoginTheme());
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // The view model is registered as a lifecycle observer and initialised with the activity
        // before the layout is bound to it.
        getLifecycle().addObserver(viewModel);
        viewModel.onCreate(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setViewModel(viewModel);

        initUI((LoginException) getIntent().getSerializableExtra(EXTRA_EXCEPTION));
        initClickListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The overlay animation runs only while the activity is in the foreground; null means no
        // overlay is showing.
        if (nativeLoadingCustomView != null) {
            nativeLoadingCustomView.stopAnimating();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nativeLoadingCustomView != null) {
            nativeLoadingCustomView.startAnimating();
        }
    }

    @Override
    public void onBackPressed() {
        // nativeLoadingCustomView acts as the login-in-progress flag: showLoadingScreen sets it,
        // and hideLoadingScreen nulls it when the overlay goes away.
        if(nativeLoadingCustomView != null) {
            hideLoadingScreen();
            cancelLogin();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LoginException loginException = (LoginException) intent.getSerializableExtra(EXTRA_EXCEPTION);
        // An intent without an exception leaves the current pages as they are.
        if (loginException != null) {
            removePagerFragments();
            initUI(loginException);
        }
    }

    /**
     * Removes the fragments of the current adapter so that a new adapter builds its own.
     */
    private void removePagerFragments() {
        // Detaching the adapter first keeps the pager from re-adding pages while their fragments
        // are being removed.
        viewPager.setAdapter(null);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // For each position, instantiateItem returns the fragment the FragmentPagerAdapter already
        // holds, creating one through getItem only if none exists. That fragment is then queued
        // for removal, so the next adapter finds no old fragments under its tags and calls getItem
        // with the new exception.
        for (int position = 0; position < pagerAdapter.getCount(); position++) {
            transaction.remove((Fragment) pagerAdapter.instantiateItem(viewPager, position));
        }
        // Commits any transaction the adapter opened inside instantiateItem, before the removals
        // are committed synchronously.
        pagerAdapter.finishUpdate(viewPager);
        transaction.commitNowAllowingStateLoss();
    }

    private void initUI(LoginException loginException) {
        viewPager = binding.loginPager;
        pagerAdapter = new LoginProvidersPagerAdapter(getSupportFragmentManager(), loginException);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = binding.loginPagerTabs;
        // With one provider or none, the tab strip is hidden, although it is still linked to the
        // pager below.
        if(viewModel.getSupportedLoginProviders().size() < 2) {
            tabLayout.setVisibility(View.GONE);
        }
        tabLayout.setupWithViewPager(viewPager);

        binding.loginToolbar.toolbarTitle.setText(getTranslationService().getString("loginScreen_loginButtonText"));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) { }

            @Override
            public void onPageSelected(int i) {
                // Hides a keyboard left open by a text field on the previous page at each page
                // switch.
                UIUtils.hideSoftwareKeyboard(LoginActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int i) { }
        });
    }

    private void initClickListeners() {
        binding.loginToolbar.toolbarBack.setOnClickListener(view -> {
            // Same branching as onBackPressed, except that leaving here also sets RESULT_CANCELED
            // for the caller.
            if(nativeLoadingCustomView != null) {
                hideLoadingScreen();
                cancelLogin();
            }
            else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    private void finishActivityAndSetUrl(String code) {
        Intent intent = new Intent();
        // The result data carries the given code under the "action" extra key.
        intent.putExtra("action", code);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void showLoadingScreen() {
        // The toolbar title is cleared while the overlay shows; hideLoadingScreen restores it with
        // the same translation key that initUI uses.
        binding.loginToolbar.toolbarTitle.setText("");

        String title = getTranslationService().getString("loginScreen_swedishBankIdTitleAuthorisingLoginText");
        String subTitle = getTranslationService().getString("loginScreen_swedishBankIdHeaderLabelAuthorisingLoginText");

        nativeLoadingCustomView = new NativeLoadingCustomView(this);
        nativeLoadingCustomView.setTitle(title);
        nativeLoadingCustomView.setSubtitle(subTitle);

        binding.loadingContainerView.setVisibility(View.VISIBLE);
        binding.loadingContainerView.addView(nativeLoadingCustomView);
        // Starts right away; from then on onPause and onResume stop and restart the animation
        // along with the activity's visibility.
        nativeLoadingCustomView.startAnimating();
    }

    public void hideLoadingScreen() {
        // Does nothing when no overlay exists, so repeated calls have no effect.
        if(nativeLoadingCustomView != null) {
            binding.loginToolbar.toolbarTitle.setText(getTranslationService().getString("loginScreen_loginButtonText"));

            nativeLoadingCustomView.stopAnimating();
            binding.loadingContainerView.removeView(nativeLoadingCustomView);
            nativeLoadingCustomView = null;
            binding.loadingContainerView.setVisibility(View.GONE);
        }
    }

    private void cancelLogin() {
        // instantiateItem returns the fragment already held for the current page. Only a page that
        // implements LoginOperations can be told to cancel; for any other page this does nothing.
        Fragment fragmentWithLoginOperations = (Fragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());

        if(fragmentWithLoginOperations instanceof LoginOperations) {
            ((LoginOperations)fragmentWithLoginOperations).cancel();
        }
    }

    /**
     * Each call reads the view model's provider list, so count, pages and titles follow that list
     * by index, and every provider's UI receives the same LoginException.
     */
    private class LoginProvidersPagerAdapter extends FragmentPagerAdapter {

        private LoginException loginException;

        LoginProvidersPagerAdapter(FragmentManager fm, LoginException loginException) {
            super(fm);
            this.loginException = loginException;
        }

        @Override
        public Fragment getItem(int position) {
            return viewModel.getSupportedLoginProviders().get(position).getConfiguredUi(loginException);
        }

        @Override
        public int getCount() {
            return viewModel.getSupportedLoginProviders().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return viewModel.getSupportedLoginProviders().get(position).getProviderName(LoginActivity.this);
        }
    }

    /**
     * Implemented by a provider's page so that backing out of the loading overlay can stop a login
     * in progress.
     */
    public interface LoginOperations {
        void cancel();
    }
}
