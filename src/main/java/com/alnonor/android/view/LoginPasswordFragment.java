/*
 * Drives the username-and-password form: it pre-fills the username and any LoginException from the
 * arguments, and enables the login button only while every visible field is filled. Submitting
 * copies the inputs into LoginData, hides the extra fields, and runs the view model's login under
 * a modal progress dialog. Success finishes the activity with RESULT_OK; a failure shows the error
 * and reveals the captcha, SSN or ZIP fields the exception asks for. All Rx subscriptions share
 * one CompositeDisposable, which is cleared when the view is destroyed.
 */
package com.alnonor.android.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.OnRebindCallback;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.alnonor.android.R;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.errors.login.PlayerBlockedException;
import com.alnonor.android.databinding.FragmentLoginPasswordBinding;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.utils.UIUtils;
import com.alnonor.android.utils.listeners.SimpleActionMode;
import com.alnonor.android.viewmodel.LoginPasswordViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LoginPasswordFragment extends Fragment {
  public static final String EXTRA_USERNAME = "username";
  public static final String EXTRA_EXCEPTION = "exception";

  private LoginPasswordViewModel viewModel;
  private FragmentLoginPasswordBinding binding;

  /**
   * The current button-enable subscription, replaced each time the rule is rebuilt so that only
   * one subscription sets the button.
   */
  private Disposable disposableLoginBtEnable;
  /**
   * The login request in flight. Removing it from disposables before a new login disposes it.
   */
  private Disposable disposableLogin;
  private CompositeDisposable disposables;
  private ProgressDialog progressDialog;

  private Calendar calendar;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_login_password, container, false);

    disposables = new CompositeDisposable();

    viewModel = ViewModelProviders.of(this).get(LoginPasswordViewModel.class);
    getLifecycle().addObserver(viewModel);

    binding.setViewModel(viewModel);

    initUI();
    initClickListeners();

    // Every rebind rebuilds the enable rule, because rebinding can change which fields are
    // visible, and the rule only reads visibility when text changes.
    binding.addOnRebindCallback(new OnRebindCallback() {
      @Override public void onBound(ViewDataBinding binding) {
        initLoginButtonVisibilityListeners();
      }
    });

    return binding.getRoot();
  }

  @Override public void onResume() {
    super.onResume();
    // Forcing a full rebind on each resume triggers onBound, which rebuilds the enable rule.
    binding.invalidateAll();
  }

  @Override public void onDestroyView() {
    disposables.clear();
    // Clearing first drops any pending login callback; the dismiss then closes the progress dialog
    // if a login was still running.
    progressDialog.dismiss();
    super.onDestroyView();
  }

  private void initUI() {
    calendar = Calendar.getInstance();

    progressDialog = new ProgressDialog(getContext(), R.style.PlatformAlertDialog);
    progressDialog.setMessage(getString(R.string.label_loading));
    progressDialog.setIndeterminate(true);
    // The dialog is not cancelable, so the user cannot back out while a request runs; doOnEvent in
    // performLogin dismisses it on either outcome.
    progressDialog.setCancelable(false);

    binding.passwordUsername.setCustomSelectionActionModeCallback(new SimpleActionMode());
    binding.passwordPassword.setCustomSelectionActionModeCallback(new SimpleActionMode());
    binding.passwordCaptchaDigits.setCustomSelectionActionModeCallback(new SimpleActionMode());

    // An exception passed in the arguments is shown straight away, together with any fields it
    // requires.
    LoginException loginException =
        (LoginException) getArguments().getSerializable(EXTRA_EXCEPTION);
    if (loginException != null) {
      handleException(loginException);
    }

    binding.passwordUsername.setText(getArguments().getString(EXTRA_USERNAME));
  }

  private void initClickListeners() {

    binding.passwordLogin.setOnClickListener(view -> {
      UIUtils.hideSoftwareKeyboard(getActivity());
      performLogin();
    });

    binding.passwordPassword.setOnEditorActionListener((v, actionId, event) -> {
      // The keyboard stays open only while a ZIP or captcha field still follows the password.
      if (binding.passwordZipLayout.getVisibility() != View.VISIBLE
          && binding.passwordCaptchaDigits.getVisibility() != View.VISIBLE) {
        UIUtils.hideSoftwareKeyboard(getActivity());
      }
      // When the birthday overlay is shown and the action is Next, the date picker opens instead
      // of a keyboard for that field.
      if (binding.overlayBirthdayView.getVisibility() == View.VISIBLE && actionId
          == EditorInfo.IME_ACTION_NEXT) {
        UIUtils.hideSoftwareKeyboard(getActivity());
        openDatePickerDialog();
      }
      return false;
    });

    binding.passwordForgot.setOnClickListener(
        view -> finishActivityAndOpenEndpoint(viewModel.getForgotPasswordEndpoint()));
    binding.passwordRegister.setOnClickListener(
        view -> finishActivityAndOpenEndpoint(viewModel.getRegistrationEndpoint()));

    binding.passwordRememberSwitch.setOnCheckedChangeListener(
        (buttonView, isChecked) -> viewModel.setRememberMeEnabled(isChecked));

    binding.passwordFingerprintSwitch.setOnCheckedChangeListener(
        (buttonView, isChecked) -> viewModel.setFingerPrintEnabled(isChecked));

    binding.overlayBirthdayView.setOnClickListener(view -> openDatePickerDialog());
  }

  /**
   * Each source maps its text to whether that field is acceptable: username and password must be
   * non-empty, while birthday, ZIP, SSN and captcha count as filled whenever their view is not
   * visible. combineLatest ANDs the six flags. For example, with the captcha shown and empty, a
   * filled username and password still give false.
   */
  private void initLoginButtonVisibilityListeners() {
    Observable<Boolean> usernameObservable =
        RxTextView.textChanges(binding.passwordUsername).map(TextUtils::isEmpty).map(input -> !input);
    Observable<Boolean> passwordObservable =
        RxTextView.textChanges(binding.passwordPassword).map(TextUtils::isEmpty).map(input -> !input);
    Observable<Boolean> DOBObservable =
        RxTextView.textChanges(binding.passwordBirth)
            .map(str -> binding.overlayBirthdayView.getVisibility() != View.VISIBLE
                || !TextUtils.isEmpty(str));
    Observable<Boolean> postCodeObservable =
        RxTextView.textChanges(binding.passwordZip)
            .map(str -> binding.passwordZipLayout.getVisibility() != View.VISIBLE
                || !TextUtils.isEmpty(str));
    Observable<Boolean> ssnObservable =
        RxTextView.textChanges(binding.passwordSsn)
            .map(str -> binding.passwordSsnLayout.getVisibility() != View.VISIBLE
                || !TextUtils.isEmpty(str));
    Observable<Boolean> captchaObservable =
        RxTextView.textChanges(binding.passwordCaptchaDigits)
            .map(str -> binding.passwordCaptchaDigits.getVisibility() != View.VISIBLE
                || !TextUtils.isEmpty(str));

    // Removing the old subscription disposes it, so repeated rebuilds never leave two rules
    // setting the button.
    if (disposableLoginBtEnable != null) {
      disposables.remove(disposableLoginBtEnable);
    }
    disposableLoginBtEnable = Observable.combineLatest(usernameObservable, passwordObservable,
        DOBObservable, postCodeObservable, ssnObservable, captchaObservable,
        (usernameValid, passwordValid, DOBValid, postCodeValid, ssnValid, captchaValid) -> usernameValid
            && passwordValid
            && DOBValid
            && postCodeValid
            && ssnValid
            && captchaValid).subscribe(enabled -> binding.passwordLogin.setEnabled(enabled));

    disposables.add(disposableLoginBtEnable);
  }

  private void openDatePickerDialog() {
    DatePickerDialog datePickerDialog =
        new DatePickerDialog(getContext(), R.style.PlatformDatePicker,
            (view, year, month, dayOfMonth) -> {
              DateFormat dateFormat = SimpleDateFormat.getDateInstance();
              calendar.set(year, month, dayOfMonth);
              binding.passwordBirth.setText(dateFormat.format(calendar.getTime()));
              // If a captcha is shown, focus moves on to it so that input can continue.
              if (binding.passwordCaptchaDigits.getVisibility() == View.VISIBLE) {
                binding.passwordCaptchaDigits.requestFocus();
                UIUtils.showSoftwareKeyboard(getActivity());
              }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH));

    Calendar maxDate = Calendar.getInstance();
    // The latest selectable date is today's day and month eighteen years back.
    maxDate.add(Calendar.YEAR, -18);
    datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime().getTime());

    datePickerDialog.show();
  }

  private void performLogin() {
    binding.passwordError.setText("");
    progressDialog.show();

    // Only the birthday text is passed untrimmed.
    LoginData loginData =
        new LoginData(binding.passwordUsername.getText().toString().trim(),
            binding.passwordPassword.getText().toString().trim(), binding.passwordBirth.getText().toString(),
            binding.passwordCaptchaDigits.getText().toString().trim(),
            binding.passwordZip.getText().toString().trim(),
            binding.passwordSsn.getText().toString().trim());

    // The extra fields are cleared and hidden only after their values have been copied into
    // loginData, and they reappear only if the next error asks for them.
    hideRequiredFields();

    if (disposableLogin != null) {
      disposables.remove(disposableLogin);
    }

    // doOnEvent runs on both success and error, so the progress dialog closes before either
    // subscriber branch runs.
    disposableLogin = viewModel.performLogin(getActivity(), loginData)
        .doOnEvent((userInfo, throwable) -> progressDialog.dismiss())
        .subscribe(userInfo -> {
          getActivity().setResult(Activity.RESULT_OK);
          getActivity().finish();
        }, this::handleException);

    disposables.add(disposableLogin);
  }

  private void finishActivityAndOpenEndpoint(Endpoint endpoint) {
    Intent intent = new Intent();
    intent.putExtra("action", endpoint);
    getActivity().setResult(Activity.RESULT_OK, intent);
    getActivity().finish();
  }

  private void handleException(Throwable error) {
    // These two exception types clear the error text instead of showing their message; any other
    // error with an empty message leaves the error line as it is.
    if (error instanceof SecondStepAuthorizationApiException
        || error instanceof PlayerBlockedException) {
      binding.passwordError.setText("");
    } else if (!TextUtils.isEmpty(error.getMessage())) {
      binding.passwordError.setText(error.getMessage());
    }

    showRequiredFields((LoginException) error);
  }

  private void showRequiredFields(LoginException exception) {
    if (exception.isShowCaptcha()) {
      // The captcha image arrives as Base64 text and is decoded into a bitmap for display.
      byte[] imageAsBytes = Base64.decode(exception.getCaptchaImage(), Base64.DEFAULT);
      Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);

      binding.passwordCaptchaImage.setImageBitmap(bitmap);
      binding.passwordCaptchaLabel.setVisibility(View.VISIBLE);
      binding.passwordCaptchaDigits.setVisibility(View.VISIBLE);
      binding.passwordCaptchaImage.setVisibility(View.VISIBLE);
      binding.passwordCaptchaDigits.requestFocus();
    }

    if (exception.isShowSsn()) {
      binding.passwordSsnLayout.setVisibility(View.VISIBLE);
    }

    if (exception.isShowZip()) {
      binding.passwordZipLayout.setVisibility(View.VISIBLE);
      // Focus goes to the ZIP field only while it is empty; because this runs after the captcha
      // step, it takes precedence over the captcha's focus.
      if (TextUtils.isEmpty(binding.passwordZip.getText())) {
        binding.passwordZip.requestFocus();
      }
    }

    // Rebuilding right after the visibility changes makes the rule account for the newly shown
    // fields at once, without waiting for the next keystroke.
    initLoginButtonVisibilityListeners();
  }

  private void hideRequiredFields() {
    binding.passwordCaptchaDigits.setText("");
    binding.passwordZip.setText("");
    binding.passwordSsn.setText("");

    binding.passwordCaptchaLabel.setVisibility(View.GONE);
    binding.passwordCaptchaDigits.setVisibility(View.GONE);
    binding.passwordCaptchaImage.setVisibility(View.GONE);
    binding.passwordSsnLayout.setVisibility(View.GONE);
    binding.passwordZipLayout.setVisibility(View.GONE);

    initLoginButtonVisibilityListeners();
  }
}
