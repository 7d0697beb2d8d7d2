/*
 * Logs in with a Swedish personal ID typed on an in-app keypad instead of the system keyboard.
 * Each text change updates a clear icon and a format error, and enables the proceed button only
 * when SwedishIdValidator reports the ID complete. performLogin asks the view model for a token;
 * on success it shows the activity's loading screen and subscribes to viewModel.loginSubject,
 * where an emitted user finishes the activity with RESULT_OK and errors appear in a dialog.
 * cancel(), called through LoginActivity.LoginOperations, stops that wait. Subscriptions are
 * gathered in one CompositeDisposable, which is cleared in onDestroyView.
 */
package com.alnonor.android.view.authorization;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.alnonor.android.R;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.customViews.KeyboardCustomView;
import com.alnonor.android.databinding.FragmentLoginSwedishIdBinding;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.authorization.utils.SwedishIdValidator;
import com.alnonor.android.viewmodel.login.LoginSwedishIdViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import static android.app.Activity.RESULT_OK;

public class LoginSwedishIdFragment extends Fragment implements LoginActivity.LoginOperations {

    private LoginSwedishIdViewModel viewModel;
    private FragmentLoginSwedishIdBinding binding;
    /**
     * disposableLoginSwedishId is kept on its own so that cancel() can dispose the wait on
     * loginSubject.
     */
    private Disposable disposableBankId, disposableLogin, disposableLoginSwedishId;
    private CompositeDisposable disposables;
    private TranslationService translationService;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_swedish_id, container, false);
        translationService = ((BaseActivity) getActivity()).getTranslationService();
        disposables = new CompositeDisposable();
        viewModel = ViewModelProviders.of(this).get(LoginSwedishIdViewModel.class);
        getLifecycle().addObserver(viewModel);
        binding.setViewModel(viewModel);
        binding.setTranslationService(translationService);

        initUI();
        initClickListeners();

        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initUI() {
        // The custom keypad supplies input, but the field still takes focus and shows a caret for
        // inserting and deleting.
        binding.bankId.setShowSoftInputOnFocus(false);
        // Two filters: input is capped at 12 characters, and if the validator rejects an inserted
        // chunk, returning "" drops the whole chunk, while null keeps it unchanged.
        binding.bankId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12),
                (source, start, end, dest, dstart, dend) -> {
                    if (!SwedishIdValidator.validateAllowedSymbols(source)) {
                        return "";
                    }
                    return null;
                }});

        disposableBankId =
                RxTextView.textChanges(binding.bankId)
                        .subscribe(charSequence -> {
                            // The clear icon appears only while there is text, tinted with
                            // colorShade3.
                            if (TextUtils.isEmpty(charSequence.toString()))
                                binding.bankId.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            else {
                                binding.bankId.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close, 0);
                                Drawable drawable = binding.bankId.getCompoundDrawables()[2];
                                if (drawable != null) {
                                    drawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorShade3), PorterDuff.Mode.SRC_ATOP);
                                }
                            }

                            // The error is cleared before validating, so only the current format
                            // problem is shown.
                            String dateTimeString = binding.bankId.getText().toString();
                            try {
                                binding.bankIdLayout.setError(null);
                                SwedishIdValidator.validateFormat(translationService, dateTimeString);
                            } catch (SwedishIdValidator.ValidateSwedishIdException ex) {
                                binding.bankIdLayout.setError(ex.getMessage());
                            }

                            // Enabling depends only on isIdComplete, not on whether a format error
                            // was just shown.
                            binding.proceedBankId.setEnabled(SwedishIdValidator.isIdComplete(dateTimeString));

                        });

        // clear the input when the trailing close icon is tapped
        binding.bankId.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A release within the end compound padding, which includes the close icon's
                // width, counts as a tap on the icon. Returning false leaves normal touch handling
                // in place.
                if (event.getX() >= binding.bankId.getWidth() - binding.bankId.getCompoundPaddingEnd()) {
                    binding.bankId.setText("");
                    return false;
                }
            }
            return false;
        });

        disposables.add(disposableBankId);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    private void initClickListeners() {
        binding.keyboardView.setKeyboardClickListener(new KeyboardCustomView.KeyboardClickListener() {
            @Override
            public void onClicked(char value) {
                setValueToInputField(value);
            }

            @Override
            public void onRemoveLastValue() {
                removeLastCharFromInputField();
            }
        });

        binding.proceedBankId.setOnClickListener(v -> performLogin());
    }

    private void setValueToInputField(char value) {
        // Inserts at the caret (selection end) without replacing a selected range.
        // setTextKeepState keeps the selection and state.
        binding.bankId.setTextKeepState(binding.bankId.getText().insert(binding.bankId.getSelectionEnd(), String.valueOf(value)));
    }

    private void removeLastCharFromInputField() {
        // Does nothing on empty text or with the caret at the start, since there is nothing before
        // it to delete.
        if (TextUtils.isEmpty(binding.bankId.getText()) || binding.bankId.getSelectionEnd() == 0)
            return;
        // With no selection it deletes the character before the caret: a caret at 5 removes [4,5).
        // With a selection from 2 to 6 it removes [2,6).
        int start = Math.min(binding.bankId.getSelectionStart(), binding.bankId.getSelectionEnd());
        int end = Math.max(binding.bankId.getSelectionStart(), binding.bankId.getSelectionEnd());
        binding.bankId.setTextKeepState(binding.bankId.getText().delete(start == end ? start - 1 : start, end));
    }

    private void performLogin() {
        showLoadingIndicator();
        // Order matters: the loader is hidden on any outcome, then errors go to the dialog, and
        // only a token success shows the loading screen and starts listening for the final login.
        disposableLogin = viewModel.getTokenForSwedenBankID(getContext(), binding.bankId.getText().toString().trim())
                .doOnEvent((swedenIdTokenResponse, throwable) -> hideLoadingIndicator())
                .doOnError(throwable -> {
                    // The token error is cast and passed to handleLoginError as a LoginException.
                    handleLoginError((LoginException) throwable);
                }).doOnSuccess(swedenIdTokenResponse -> showLoadingScreen())
                .doOnSuccess(swedenIdTokenResponse -> {
                    // Subscribed only after a token arrives. Every event from loginSubject (item,
                    // error or completion) hides the loading screen first.
                    disposableLoginSwedishId = viewModel.loginSubject.doOnEach(rxEvent -> hideLoadingScreen())
                            .doOnNext(userInfoEntity -> {
                                getActivity().setResult(RESULT_OK);
                                getActivity().finish();
                            })
                            .doOnError(throwable -> {
                                showErrorDialog(throwable.getMessage());
                            })
                            .subscribe();
                    disposables.add(disposableLoginSwedishId);
                }).subscribe();

        disposables.add(disposableLogin);
    }

    private void handleLoginError(LoginException ex) {
        // The code is checked for null first; INVALID_CREDENTIALS shows the translated no-player
        // text instead of the server message.
        if (ex.getCode() != null && ex.getCode().equals("INVALID_CREDENTIALS")) {
            showErrorDialog(translationService.getString("loginError_swedishBankIdNoPlayerText"));
        } else {
            showErrorDialog(ex.getMessage());
        }
    }

    private void showErrorDialog(String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.PlatformAlertDialog);
        // Non-cancelable, so the dialog closes only through its OK button.
        builder.setCancelable(false);

        builder.setMessage(error);
        builder.setPositiveButton(translationService.getString("loginError_swedishBankIdDialogButtonOkText"), (dialog, which) -> {
            dialog.dismiss();
        });

        builder.show();
    }

    /**
     * Replaces the button label with a spinner and locks both the button and the keypad while the
     * token request runs.
     */
    private void showLoadingIndicator() {
        binding.proceedBankId.setEnabled(false);
        binding.proceedBankId.setText("");
        binding.bpProceedButtonLoader.setVisibility(View.VISIBLE);
        binding.keyboardView.setEnable(false);
    }

    /**
     * Restores the translated button label and re-enables the button and the keypad.
     */
    private void hideLoadingIndicator() {
        binding.proceedBankId.setEnabled(true);
        binding.proceedBankId.setText(translationService.getString("loginScreen_swedishBankIdButtonProceedWithBankIdText"));
        binding.bpProceedButtonLoader.setVisibility(View.GONE);
        binding.keyboardView.setEnable(true);
    }

    /**
     * Requires the host activity to be a LoginActivity, because of the cast.
     */
    private void showLoadingScreen() {
        ((LoginActivity) getActivity()).showLoadingScreen();
    }

    private void hideLoadingScreen() {
        ((LoginActivity) getActivity()).hideLoadingScreen();
    }

    @Override
    public void cancel() {
        // Stops the login on the view model's side first, then disposes the local subscription if
        // it is still live.
        viewModel.unsubscribeSwedishIdLogin();
        if (disposableLoginSwedishId != null && !disposableLoginSwedishId.isDisposed())
            disposableLoginSwedishId.dispose();
    }
}
