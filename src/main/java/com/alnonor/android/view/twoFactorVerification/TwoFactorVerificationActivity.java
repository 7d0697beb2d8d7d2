/*
 * Hosts the two-factor verification screens. openActivity packs the first-step token, auth type,
 * blocked flag and login data into the intent. Its flags make an existing instance on top receive
 * onNewIntent instead of a new instance being created. onCreate and onNewIntent both pass the
 * intent to initUi, which has the view model show either the too-many-attempts screen or the
 * code-entry screen. Back presses go to the fragment that last registered itself as listener, or
 * otherwise open the login screen.
 */
package com.alnonor.android.view.twoFactorVerification;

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
import com.alnonor.android.view.authorization.LoginActivity;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationActivityViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.AuthType;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

public class TwoFactorVerificationActivity extends BaseActivity {
    /**
     * Public, and the same string as TwoFactorVerificationFragment.LOGIN_CREDENTIAL_ARG, though
     * that one keys fragment arguments, not this intent.
     */
    public static final String LOGIN_CREDENTIAL_ARG = "login_credential_arg";
    private static final String TOKEN_FIRST_STEP_ARG = "token_first_step_arg";
    private static final String AUTH_TYPE_ARG = "auth_type_arg";
    private static final String IS_PLAYER_BLOCKED_ARG = "is_player_blocked_arg";

    private TwoFactorVerificationActivityViewModel viewModel;
    private BackPressListener backPressListener;
    private ActivitySmsVerificationBinding binding;

    public static void openActivity(Activity activity,
                                    AuthType authType,
                                    String firstStepToken,
                                    boolean isPlayerBlocked,
                                    LoginData loginCredential) {
        Intent intent = new Intent(activity, TwoFactorVerificationActivity.class);

        // CLEAR_TOP with SINGLE_TOP removes activities above an existing instance and delivers the
        // intent to it through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra(TOKEN_FIRST_STEP_ARG, firstStepToken);
        intent.putExtra(AUTH_TYPE_ARG, authType);
        intent.putExtra(IS_PLAYER_BLOCKED_ARG, isPlayerBlocked);
        intent.putExtra(LOGIN_CREDENTIAL_ARG, loginCredential);

        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initUi(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the entry slide applies to this activity's opening
        // transition.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        super.onCreate(savedInstanceState);
        // The login theme must be set before setContentView so the layout is inflated with it.
        setScreenTheme(appConfigModel.getAppConfig().getTheme().getLoginTheme());
        viewModel =
                ViewModelProviders.of(this).get(TwoFactorVerificationActivityViewModel.class);
        getLifecycle().addObserver(viewModel);
        viewModel.onCreate(this);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_sms_verification);
        binding.setViewModel(viewModel);
        // On a new instance this reads the launch intent; later launches arrive through
        // onNewIntent instead.
        initUi(getIntent());
    }

    private void initUi(Intent intent) {
        // A missing flag reads as false, so the screen is not treated as blocked.
        boolean isPlayerBlocked = intent.getBooleanExtra(IS_PLAYER_BLOCKED_ARG, false);
        String token = intent.getStringExtra(TOKEN_FIRST_STEP_ARG);
        LoginData loginData = intent.getParcelableExtra(LOGIN_CREDENTIAL_ARG);
        AuthType authType = (AuthType) intent.getSerializableExtra(AUTH_TYPE_ARG);

        // The blocked flag wins even when login data is present; without login data there is
        // nothing to verify, so the screen is left as if back were pressed.
        if (isPlayerBlocked) {
            viewModel.startTooManyAttemptsFragment(this);
        } else if (loginData == null) {
            onBackPressed();
        } else {
            viewModel.startTwoStepVerificationFragment(this, token, authType, loginData);
        }
    }

    @Override
    public void onBackPressed() {
        // Because the base fragment's handleBackPress always returns true, any registered listener
        // takes the press; only when none is set does the user go to the login screen.
        if (backPressListener != null && backPressListener.handleBackPress())
            backPressListener.handleFragmentBackPress();
        else {
            LoginActivity.openLoginActivity(this, null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves exactly like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the reverse slide replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    /**
     * Only one listener is kept; each fragment that creates its view replaces the previous one.
     */
    public void setBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }
}
