/*
 * Hosts login as a tab pager with one page per supported login provider from LoginViewModel,
 * themed from the app config and animated in and out with slide transitions. Callers start it
 * through openLoginActivity with request code 1. The toolbar back button returns RESULT_CANCELED.
 * Each page is built by its provider, which receives the LoginException from the start intent, if
 * one was passed.
 */
package com.alnonor.android.view;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.databinding.ActivityLoginBinding;
import com.alnonor.android.model.login.LoginProvider;
import com.alnonor.android.viewmodel.LoginViewModel;

public class LoginActivity extends BaseActivity {

  public static final String EXTRA_EXCEPTION = "exception";
  private LoginViewModel viewModel;
  private ActivityLoginBinding binding;

  private LoginProvidersPagerAdapter pagerAdapter;
  private ViewPager viewPager;

  public static void openLoginActivity(Activity activity, @Nullable LoginException exception) {
    Intent intent = new Intent(activity, LoginActivity.class);
    // SINGLE_TOP with CLEAR_TOP reuses a LoginActivity already on the stack and drops the
    // activities above it, instead of stacking a second copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

    if (exception != null) {
      intent.putExtra(LoginActivity.EXTRA_EXCEPTION, exception);
    }

    activity.startActivityForResult(intent, 1);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Sets the entry slide animation; finish sets the mirrored exit animation.
    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    super.onCreate(savedInstanceState);

    // The theme is applied before the binding sets the content view, so the inflated layout uses
    // it.
    setScreenTheme(appConfigModel.getAppConfig().getTheme().getLoginTheme());

    viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
    getLifecycle().addObserver(viewModel);
    viewModel.onCreate(this);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

    binding.setViewModel(viewModel);

    initUI();
    initClickListeners();
  }

  @Override public void finish() {
    super.finish();
    overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
  }

  private void initUI() {
    viewPager = findViewById(R.id.login_pager);

    pagerAdapter = new LoginProvidersPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);

    TabLayout tabs = findViewById(R.id.login_pager_tabs);
    // With fewer than two providers the tab strip is hidden, leaving a single page with no tabs.
    if (viewModel.getSupportedLoginProviders().size() < 2) {
      tabs.setVisibility(View.GONE);
    }

    tabs.setupWithViewPager(viewPager);

    binding.loginToolbar.toolbarTitle.setText(R.string.title_login);
  }

  private void initClickListeners() {
    binding.loginToolbar.toolbarBack.setOnClickListener(view -> {
      setResult(Activity.RESULT_CANCELED);
      finish();
    });
  }

  private void finishActivityAndSetUrl(String action) {
    Intent intent = new Intent();
    intent.putExtra("action", action);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  private class LoginProvidersPagerAdapter extends FragmentStatePagerAdapter {

    LoginProvidersPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    /**
     * Each page asks the provider at that position for its UI and passes it the same exception
     * extra; when no extra was sent, null is passed.
     */
    @Override public Fragment getItem(int position) {
      return ((LoginProvider) viewModel.getSupportedLoginProviders().get(position))
          .getConfiguredUi((LoginException) getIntent().getSerializableExtra(EXTRA_EXCEPTION));
    }

    /**
     * The count is read from the view model on every call, so it has to agree with the list that
     * getItem and getPageTitle index into.
     */
    @Override public int getCount() {
      return viewModel.getSupportedLoginProviders().size();
    }

    @Override public CharSequence getPageTitle(int position) {
      return ((LoginProvider) viewModel.getSupportedLoginProviders().get(position))
          .getProviderName(LoginActivity.this);
    }
  }
}
