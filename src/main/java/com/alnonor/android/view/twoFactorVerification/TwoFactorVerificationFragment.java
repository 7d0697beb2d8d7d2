/*
 * Lets the user type or paste a verification code and submit it. newInstance stores the token,
 * login data and auth type as arguments, and onCreateView reads them before initUI. initUI sets
 * the label and resend button for the auth type, builds the progress dialog, and makes the input
 * view's action trigger verifyTwoFactorCode. Resend and login requests are subscribed in a
 * CompositeDisposable that onDestroyView clears, and that method also dismisses the dialog. On
 * each resume the paste button shows only when the clipboard holds a six-digit code.
 */
package com.alnonor.android.view.twoFactorVerification;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.R;
import com.alnonor.android.customViews.InputCodeView;
import com.alnonor.android.customViews.KeyboardCustomView;
import com.alnonor.android.databinding.FragmentTwoFactorVerificationBinding;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.utils.UIUtils;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.AuthType;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TwoFactorVerificationFragment extends AbstractTwoFactorVerificationBaseFragment {

    /**
     * These keys name entries in the fragment arguments only; their values match the activity's
     * intent keys but the two bundles are separate.
     */
    public static final String TOKEN_FIRST_STEP_ARG = "token_first_step_arg";
    public static final String LOGIN_CREDENTIAL_ARG = "login_credential_arg";
    public static final String AUTH_TYPE_ARG = "auth_type_arg";
    private FragmentTwoFactorVerificationBinding binding;
    private TwoFactorVerificationViewModel viewModel;
    private LoginData loginData;
    private AuthType authType;

    /**
     * Holds every live subscription of the current view, so one clear in onDestroyView cancels
     * them all.
     */
    private CompositeDisposable disposables;

    /**
     * Kept apart from the composite so a repeated tap can remove and dispose the previous request
     * first.
     */
    private Disposable disposableResendCode;
    private Disposable disposableLogin;

    private ProgressDialog progressDialog;

    /**
     * The only place arguments are set; creating the fragment any other way leaves getArguments
     * null and onCreateView would throw.
     */
    public static Fragment newInstance(String token,
                                       AuthType authType,
                                       LoginData loginCredential) {
        Fragment fragment = new TwoFactorVerificationFragment();
        Bundle args = new Bundle();
        args.putString(TwoFactorVerificationFragment.TOKEN_FIRST_STEP_ARG, token);
        args.putParcelable(TwoFactorVerificationFragment.LOGIN_CREDENTIAL_ARG, loginCredential);
        args.putSerializable(TwoFactorVerificationFragment.AUTH_TYPE_ARG, authType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_two_factor_verification,
                container, false);
        // A new composite per view, since onDestroyView clears the previous view's set.
        disposables = new CompositeDisposable();
        viewModel =
                ViewModelProviders.of(this).get(TwoFactorVerificationViewModel.class);
        getLifecycle().addObserver(viewModel);

        binding.setViewModel(viewModel);
        binding.setTranslationService(getTranslationService());

        loginData = getArguments().getParcelable(LOGIN_CREDENTIAL_ARG);
        // Read before initUI, which switches on authType.
        authType = (AuthType) getArguments().getSerializable(AUTH_TYPE_ARG);
        initUI();
        initClickListeners();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume because the clipboard may have changed while the screen was
        // hidden.
        togglePasteButton();
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes pending requests and the resend timer, so their callbacks cannot touch
        // the binding of a destroyed view.
        disposables.clear();

        if (progressDialog != null && progressDialog.isShowing()) {
            // The dialog is not cancelable, so a dialog still showing when the view goes away is
            // dismissed here.
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    private void initClickListeners() {
        binding.smsResendCode.setOnClickListener(v -> actionResendCode());
        // The clipboard is read again at tap time; if it no longer holds a valid code, an empty
        // string is passed.
        binding.smsPaste.setOnClickListener(v -> binding.smsInputVerificationCode.putDigits(getCodeFromClipboard()));
        binding.keyboardView.setKeyboardClickListener(new KeyboardCustomView.KeyboardClickListener() {
            @Override
            public void onClicked(char number) {
                binding.smsInputVerificationCode.putDigits(String.valueOf(number));
            }

            @Override
            public void onRemoveLastValue() {
                binding.smsInputVerificationCode.removeLastDigit();
            }
        });
    }

    private void initUI() {
        UIUtils.hideSoftwareKeyboard(getActivity());
        // authType must be non-null, as a switch on a null enum throws NullPointerException;
        // values not listed leave label and resend button unchanged.
        switch (authType) {
            case GA:
                binding.smsLabel.setText(getTranslationService().getString("googleAuthVerificationScreen_descriptionLabelText"));
                // INVISIBLE, not GONE, keeps the button's space so the layout does not shift.
                binding.smsResendCode.setVisibility(View.INVISIBLE);

                break;
            case SMS:
            case Email:
                binding.smsLabel.setText(getTranslationService().getString("twoFactorVerificationScreen_descriptionLabelText"));
                binding.smsResendCode.setVisibility(View.VISIBLE);

                break;
        }

        animationUtils.fadeInAndMoveTopToBottom(binding.clHeader);
        animationUtils.fadeInAndMoveBottomToTop(binding.clInputContent);

        // Built once per view and reused by each verifyTwoFactorCode call; not cancelable, so the
        // user cannot dismiss it while login is pending.
        progressDialog = new ProgressDialog(getContext(), R.style.PlatformAlertDialog);
        progressDialog.setMessage(getTranslationService().getString("progressDialog_loading"));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        binding.smsInputVerificationCode.setActionCallBackListener(new InputCodeView.DoAction() {

            @Override
            public void positionChanged() {
                // Editing the code clears a shown error; for SMS and Email this also brings back
                // the resend button that an error hid.
                if (authType==AuthType.SMS || authType==AuthType.Email){
                    binding.smsResendCode.setVisibility(View.VISIBLE);
                }
                binding.smsError.setVisibility(View.INVISIBLE);
            }

            @Override
            public void action() {
                verifyTwoFactorCode();
            }
        });
    }

    private TranslationService getTranslationService() {
        return ((BaseActivity) getActivity()).getTranslationService();
    }

    private void actionResendCode() {
        // While a resend is pending the keyboard is disabled and the input is emptied and dimmed
        // to half opacity.
        binding.smsProgressBar.setVisibility(View.VISIBLE);
        binding.smsResendCode.setVisibility(View.INVISIBLE);
        binding.keyboardView.setEnable(false);
        binding.smsInputVerificationCode.clearInputCode();
        binding.smsInputVerificationCode.setAlpha(0.5f);

        if (disposableResendCode != null) {
            // CompositeDisposable.remove also disposes the old subscription, so a second resend
            // tap cancels the first request's callbacks.
            disposables.remove(disposableResendCode);
        }

        disposableResendCode = viewModel.resendCode((AppCompatActivity) getActivity(), loginData)
                .doOnEvent((aBoolean, throwable) -> {
                    binding.smsProgressBar.setVisibility(View.GONE);
                    binding.keyboardView.setEnable(true);
                    binding.smsInputVerificationCode.setAlpha(1.0f);
                })
                // A resend that completes the login (no second step asked this time) ends like a
                // verified code.
                .doOnSuccess(userInfo -> MainActivity.openMainActivity(getActivity()))
                .doOnError(throwable -> {
                    // This exception is the outcome when a second step is still required after the
                    // resend, so it is shown as a sent code rather than as a failure.
                    if (throwable instanceof SecondStepAuthorizationApiException) {
                        showCompletableViewStateAndMoveToDefaultViewState();
                    } else {
                        // Any other error hides resend, shows the message and marks the input as
                        // wrong until the user edits it.
                        binding.smsResendCode.setVisibility(View.INVISIBLE);
                        binding.smsError.setVisibility(View.VISIBLE);
                        binding.smsError.setText(throwable.getMessage());
                        binding.smsInputVerificationCode.showError();
                    }
                })
                .subscribe();

        disposables.add(disposableResendCode);
    }

    private void verifyTwoFactorCode() {
        progressDialog.show();
        // As with resend, removing the old subscription disposes it, so only the latest login
        // attempt can finish.
        if (disposableLogin != null) {
            disposables.remove(disposableLogin);
        }

        // An absent token is sent as an empty string. The dismiss hook sits before observeOn and
        // runs on the thread the Single emits on; the success and error hooks after observeOn run
        // on the main thread.
        disposableLogin = viewModel.performTwoFactorLogin((AppCompatActivity) getActivity(),
                getArguments().getString(TOKEN_FIRST_STEP_ARG, ""), binding.smsInputVerificationCode.getCode())
                .doOnEvent((player, throwable) -> progressDialog.dismiss())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(player -> MainActivity.openMainActivity(getActivity()))
                .doOnError(throwable -> {
                    // Same error display as a failed resend: message shown, resend hidden, input
                    // marked.
                    binding.smsResendCode.setVisibility(View.INVISIBLE);
                    binding.smsError.setVisibility(View.VISIBLE);
                    binding.smsError.setText(throwable.getMessage());
                    binding.smsInputVerificationCode.showError();
                })
                .subscribe();

        disposables.add(disposableLogin);
    }

    /**
     * Shows the check icon and the resent text for 2,000 ms, then restores the plain resend text.
     */
    private void showCompletableViewStateAndMoveToDefaultViewState() {
        binding.smsResendCode.setVisibility(View.VISIBLE);
        binding.smsResendCode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_okay, 0, 0, 0);
        binding.smsResendCode.setText(getTranslationService().getString("twoFactorVerificationScreen_resentButtonText"));

        Completable.timer(2_000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the timer to the composite lets onDestroyView cancel it before it
                        // fires against a destroyed view.
                        disposables.add(d);

                    }

                    @Override
                    public void onComplete() {
                        binding.smsResendCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        binding.smsResendCode.setText(getTranslationService().getString("twoFactorVerificationScreen_resendButtonText"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors restore the same state as completion, so the button never keeps
                        // the check icon.
                        binding.smsResendCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        binding.smsResendCode.setText(getTranslationService().getString("twoFactorVerificationScreen_resendButtonText"));
                    }
                });
    }

    private void togglePasteButton() {
        // Each call reads the clipboard afresh; the label shows the same validated code the paste
        // action would insert.
        if (getCodeFromClipboard().isEmpty()) {
            binding.smsPaste.setVisibility(View.INVISIBLE);
        } else {
            binding.smsPaste.setVisibility(View.VISIBLE);
            binding.smsPasteCode.setText(getCodeFromClipboard());
        }
    }

    private String getCodeFromClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // No clip, or a clip with no items, yields an empty string.
        if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
            String code = clipboard.getPrimaryClip().getItemAt(0).coerceToText(getContext()).toString().trim();
            // Only exactly six digits pass: " 123456 " trims to "123456" and is kept, while
            // "12345" or "12a456" become "".
            if (code.length() != 6 || !code.matches("[0-9]+")) {
                code = "";
            }
            return code;
        }
        return "";
    }

}
