/*
 * Hosts the SMS verification step of login. Callers start it through openActivity, which packs the
 * first-step token, a blocked flag and the login credentials into the intent. onResume reads them
 * back and asks the view model to show either the too-many-attempts screen or the code entry
 * screen. Back presses go to the registered fragment listener, or otherwise reopen the login
 * screen.
 */
package com.alnonor.android.view.smsVerification;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.alnonor.android.R;
import com.alnonor.android.databinding.ActivitySmsVerificationBinding;
import com.alnonor.android.utils.listeners.BackPressListener;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.LoginActivity;
import com.alnonor.android.viewmodel.smsVerification.SmsVerificationActivityViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

/**
 * Sms Verification Activity.
 */
public class SmsVerificationActivity extends BaseActivity {
    /**
     * Same key string as SmsVerificationFragment.LOGIN_CREDENTIAL_ARG, though the two constants
     * are separate.
     */
    public static final String LOGIN_CREDENTIAL_ARG = "login_credential_arg";
    private static final String TOKEN_FIRST_STEP_ARG = "token_first_step_arg";
    private static final String IS_PLAYER_BLOCKED_ARG = "is_player_blocked_arg";
    private SmsVerificationActivityViewModel viewModel;
    private ActivitySmsVerificationBinding binding;
    private BackPressListener backPressListener;

    public static void openActivity(Activity activity, String tokenFirstStep, boolean isPlayerBlocked, LoginData loginCredential) {
        Intent intent = new Intent(activity, SmsVerificationActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing instance and clears activities above it.
        // The new intent then arrives through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(TOKEN_FIRST_STEP_ARG, tokenFirstStep);
        intent.putExtra(IS_PLAYER_BLOCKED_ARG, isPlayerBlocked);
        intent.putExtra(LOGIN_CREDENTIAL_ARG, loginCredential);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so the following onResume reads its extras instead of those from
        // the first launch.
        setIntent(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the enter slide applies to this activity's opening.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        super.onCreate(savedInstanceState);
        setScreenTheme(appConfigModel.getAppConfig().getTheme().getLoginTheme());
        viewModel = ViewModelProviders.of(this).get(SmsVerificationActivityViewModel.class);
        getLifecycle().addObserver(viewModel);
        viewModel.onCreate(this);
        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_sms_verification);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Extras are read on every resume, so the chosen fragment is started again each time the
        // activity returns. The blocked flag takes priority. Without it, a missing credential
        // triggers onBackPressed, which opens the login screen while no listener is set.
        boolean isPlayerBlocked = getIntent().getBooleanExtra(IS_PLAYER_BLOCKED_ARG, false);
        String tokenFirstStep = getIntent().getStringExtra(TOKEN_FIRST_STEP_ARG);
        LoginData loginCredential = getIntent().getParcelableExtra(LOGIN_CREDENTIAL_ARG);
        if (isPlayerBlocked) {
            viewModel.startTooManyAttemptsFragment(this);
        } else {
            if (loginCredential == null)
                onBackPressed();
            else
                viewModel.startSmsVerificationFragment(this, tokenFirstStep, loginCredential);
        }
    }

    @Override
    public void onBackPressed() {
        // A fragment sets the listener in onViewCreated. Since its handleBackPress returns true,
        // back then goes to the navigator.
        if (backPressListener != null && backPressListener.handleBackPress()) {
            backPressListener.handleFragmentBackPress();
        } else {
            LoginActivity.openLoginActivity(this, null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // Reverse slide so closing mirrors the opening animation.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    public void setBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }
}
