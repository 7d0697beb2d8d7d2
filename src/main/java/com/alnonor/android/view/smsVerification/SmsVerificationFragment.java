/*
 * Code entry screen of the SMS verification step. Digit buttons feed an InputCodeView. When that
 * view calls action, the entered code is sent with the first-step token to performLoginSms while a
 * blocking progress dialog shows, and any failure is written under the input. A resend button asks
 * the view model to send a new code for the stored LoginData and locks the keypad until it
 * answers. Both requests live in one CompositeDisposable that is cleared when the view is
 * destroyed.
 */
package com.alnonor.android.view.smsVerification;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.R;
import com.alnonor.android.customViews.InputCodeView;
import com.alnonor.android.databinding.FragmentSmsVerificationBinding;
import com.alnonor.android.viewmodel.smsVerification.SmsVerificationViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Sms Verification Fragment {@link Fragment}.
 */
public class SmsVerificationFragment extends AbstractSmsVerificationBaseFragment {
    /**
     * Keys for the arguments bundle built in newInstance.
     */
    public static final String TOKEN_FIRST_STEP_ARG = "token_first_step_arg";
    public static final String LOGIN_CREDENTIAL_ARG = "login_credential_arg";
    private SmsVerificationViewModel viewModel;
    private FragmentSmsVerificationBinding binding;
    /**
     * Created in onCreateView and cleared in onDestroyView, so pending requests stop with the
     * view.
     */
    private CompositeDisposable disposables;
    /**
     * Latest resend and login subscriptions. Starting a new request removes the previous one from
     * the composite, which also disposes it.
     */
    private Disposable disposableResendCode;
    private Disposable disposableLogin;
    /**
     * Built in initUI. It is not cancelable, so the user cannot dismiss it while a login request
     * runs.
     */
    private ProgressDialog progressDialog;
    /**
     * Read from the arguments in onViewCreated and used by resend, so it is set only after the
     * view is created.
     */
    private LoginData loginData;

    public static Fragment newInstance(String tokenFirstStep, LoginData loginCredential) {
        SmsVerificationFragment fragment = new SmsVerificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TOKEN_FIRST_STEP_ARG, tokenFirstStep);
        bundle.putParcelable(LOGIN_CREDENTIAL_ARG, loginCredential);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_sms_verification, container, false);
        disposables = new CompositeDisposable();
        viewModel = ViewModelProviders.of(this).get(SmsVerificationViewModel.class);
        getLifecycle().addObserver(viewModel);
        binding.setViewModel(viewModel);
        initUI();
        initClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Parcelable placed by newInstance; null if the caller passed no credentials.
        loginData = getArguments().getParcelable(LOGIN_CREDENTIAL_ARG);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        progressDialog.dismiss();
        super.onDestroyView();
    }

    private void initClickListeners() {
        binding.smsResendCode.setOnClickListener(view -> actionResendCode());
        // Each digit button appends its own label text, so each label must be the digit itself.
        binding.bt0.setOnClickListener(view -> binding.smsInputVerificationCode.putDigit(binding.bt0.getText().toString()));
        binding.bt1.setOnClickListener(view -> binding.smsInputVerificationCode.putDigit(binding.bt1.getText().toString()));
        binding.bt2.setOnClickListener(view -> binding.smsInputVerificationCode.putDigit(binding.bt2.getText().toString()));
        binding.bt3.setOnClickListener(view -> binding.smsInputVerificationCode.putDigit(binding.bt3.getText().toString()));
        binding.bt4.setOnClickListener(view -> binding.smsInputVerificationCode.putDigit(binding.bt4.getText().toString()));
        binding.bt5.setOnClickListener(view -> binding.smsInputVerificationCode.putDigit(binding.bt5.getText().toString()));
        binding.bt6.setOnClickListener(view -> binding.smsInputVerificationCode.putDigit(binding.bt6.getText().toString()));
        binding.bt7.setOnClickListener(view -> binding.smsInputVerificationCode.putDigit(binding.bt7.getText().toString()));
        binding.bt8.setOnClickListener(view -> binding.smsInputVerificationCode.putDigit(binding.bt8.getText().toString()));
        binding.bt9.setOnClickListener(view -> binding.smsInputVerificationCode.putDigit(binding.bt9.getText().toString()));
        binding.ibRemove.setOnClickListener(view -> binding.smsInputVerificationCode.removeLastDigit());
    }

    private void initUI() {
        animationUtils.fadeInAndMoveTopToBottom(binding.clHeader);
        animationUtils.fadeInAndMoveBottomToTop(binding.clInputContent);
        progressDialog = new ProgressDialog(getContext(), R.style.PlatformAlertDialog);
        progressDialog.setMessage(getString(R.string.label_loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        binding.smsInputVerificationCode.setActionCallBackListener(new InputCodeView.DoAction() {
            @Override
            public void positionChanged() {
                // When hideError returns true, the resend button is shown again and the error text
                // is hidden with INVISIBLE, so it keeps its place in the layout.
                if (binding.smsInputVerificationCode.hideError()) {
                    binding.smsResendCode.setVisibility(View.VISIBLE);
                    binding.smsError.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void action() {
                // Triggered by InputCodeView, not by a button in this fragment.
                verifySmsCode();
            }
        });
    }

    private void actionResendCode() {
        // Until the request answers, lockedKeyboardView covers the keypad, the typed code is
        // cleared and the input is dimmed to half opacity.
        binding.smsProgressBar.setVisibility(View.VISIBLE);
        binding.smsResendCode.setVisibility(View.INVISIBLE);
        binding.lockedKeyboardView.setVisibility(View.VISIBLE);
        binding.smsInputVerificationCode.clearInputCode();
        binding.smsInputVerificationCode.setAlpha(0.5f);

        if (disposableResendCode != null) {
            // CompositeDisposable.remove disposes the removed subscription, so a second tap drops
            // the first request's callbacks.
            disposables.remove(disposableResendCode);
        }

        disposableResendCode = viewModel
                .resendCode((AppCompatActivity) getActivity(), loginData)
                .doOnEvent((value, err) -> {
                    binding.smsProgressBar.setVisibility(View.GONE);
                    binding.lockedKeyboardView.setVisibility(View.GONE);
                    binding.smsInputVerificationCode.setAlpha(1.0f);
                    // This exception type shows the resend button with the confirmation icon and
                    // text. Any other error shows its message and puts the input in error state. A
                    // success with no error leaves the resend button hidden.
                    if (err instanceof SecondStepAuthorizationApiException)
                        showCompletableViewStateAndMoveToDefaultViewState();
                })
                .doOnError(error -> {
                    if (!(error instanceof SecondStepAuthorizationApiException)) {
                        binding.smsResendCode.setVisibility(View.INVISIBLE);
                        binding.smsError.setVisibility(View.VISIBLE);
                        binding.smsError.setText(error.getMessage());
                        binding.smsInputVerificationCode.showError();
                    }
                })
                .subscribe();
        disposables.add(disposableResendCode);
    }

    private void verifySmsCode() {
        progressDialog.show();
        if (disposableLogin != null) {
            disposables.remove(disposableLogin);
        }
        disposableLogin = viewModel.performLoginSms((AppCompatActivity) getActivity(),
                getArguments().getString(TOKEN_FIRST_STEP_ARG, ""),
                binding.smsInputVerificationCode.getCode())
                .doOnEvent((value, err) -> progressDialog.dismiss())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(error -> {
                    // The error stays until typing again makes positionChanged hide it.
                    binding.smsResendCode.setVisibility(View.INVISIBLE);
                    binding.smsError.setVisibility(View.VISIBLE);
                    binding.smsError.setText(error.getMessage());
                    binding.smsInputVerificationCode.showError();
                })
                .subscribe();
        disposables.add(disposableLogin);
    }

    private void showCompletableViewStateAndMoveToDefaultViewState() {
        binding.smsResendCode.setVisibility(View.VISIBLE);
        binding.smsResendCode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_okay, 0, 0, 0);
        binding.smsResendCode.setText(getText(R.string.button_resent_code));

        // After 2000 ms on the main thread, the button loses the icon and gets the normal resend
        // text back. onComplete and onError perform the same reset.
        Completable
                .timer(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        binding.smsResendCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        binding.smsResendCode.setText(getText(R.string.button_resend_code));
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.smsResendCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        binding.smsResendCode.setText(getText(R.string.button_resend_code));
                    }
                });
    }
}
