/*
 * Runs the username/password login form, where the zip, SSN and captcha fields appear only after a
 * failed login's LoginException asks for them, and a birthday overlay takes part whenever it is
 * visible. onCreateView inflates the binding, attaches the view model to the lifecycle, prefills
 * the username and replays any exception passed in the arguments. After every binding pass it
 * rebuilds a stream that enables the login button once each visible field is filled. performLogin
 * reads the fields, hides the extra ones, shows a blocking progress dialog and subscribes to the
 * view model's login: success finishes the activity with RESULT_OK, and failure goes to
 * handleException, which may show the fields again. All subscriptions share one
 * CompositeDisposable, which is cleared in onDestroyView.
 */
package com.alnonor.android.view.authorization;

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
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.utils.UIUtils;
import com.alnonor.android.utils.listeners.SimpleActionMode;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.viewmodel.login.LoginPasswordViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import static android.app.Activity.RESULT_OK;

/**
 * Login form
 */

public class LoginPasswordFragment extends Fragment {
    /**
     * Argument keys read by initUI, which needs getArguments() to be non-null: the serializable
     * under EXTRA_EXCEPTION is cast to LoginException, and the EXTRA_USERNAME string prefills the
     * username field.
     */
    public static final String EXTRA_EXCEPTION = "exception";
    public static final String EXTRA_USERNAME = "username";

    private FragmentLoginPasswordBinding binding;
    private LoginPasswordViewModel viewModel;

    /**
     * Kept apart so that a repeated login or a rebuilt button stream can remove the previous
     * subscription from `disposables` (remove also disposes it) before adding the new one.
     */
    private Disposable disposableLogin, disposableLoginBtEnable;
    private CompositeDisposable disposables;

    /**
     * Holds the last picked birth date, so the date picker reopens on that day and not on today.
     */
    private Calendar calendar;
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_password, container, false);
        disposables = new CompositeDisposable();
        viewModel = ViewModelProviders.of(this).get(LoginPasswordViewModel.class);
        getLifecycle().addObserver(viewModel);
        binding.setViewModel(viewModel);
        binding.setTranslationService(getTranslationService());

        initUI();
        initClickListeners();

        // onBound runs after each binding pass, including the one forced in onResume. Rebuilding
        // the button stream there makes it read field visibility as data binding has just set it.
        binding.addOnRebindCallback(new OnRebindCallback() {
            @Override
            public void onBound(ViewDataBinding binding) {
                initLoginButtonVisibilityListeners();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces a full rebind, which in turn fires the onBound callback above.
        binding.invalidateAll();
    }


    @Override
    public void onDestroyView() {
        // clear() disposes every subscription, so no text-change or login callback reaches views
        // that are gone; onCreateView makes a fresh container when the view is created again.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Dismissed here because the login subscription that would dismiss it is cleared in
        // onDestroyView and may never reach its doOnEvent.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void initUI() {
        calendar = Calendar.getInstance();
        // Indeterminate and non-cancelable, so the form is blocked until performLogin's doOnEvent
        // dismisses the dialog.
        progressDialog = new ProgressDialog(getContext(), R.style.PlatformAlertDialog);
        progressDialog.setMessage(getTranslationService().getString("progressDialog_loading"));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        binding.passwordUsername.setCustomSelectionActionModeCallback(new SimpleActionMode());
        binding.passwordPassword.setCustomSelectionActionModeCallback(new SimpleActionMode());
        binding.passwordCaptchaDigits.setCustomSelectionActionModeCallback(new SimpleActionMode());

        // A caller-supplied exception is replayed before the username is set, so the form opens
        // with its message and any fields it asks for.
        LoginException exception = (LoginException) getArguments().getSerializable(EXTRA_EXCEPTION);
        if (exception != null) {
            handleException(exception);
        }
        binding.passwordUsername.setText(getArguments().getString(EXTRA_USERNAME));
    }

    private TranslationService getTranslationService() {
        return ((BaseActivity) getActivity()).getTranslationService();
    }

    private void initClickListeners() {
        binding.passwordLogin.setOnClickListener(v -> {
            UIUtils.hideSoftwareKeyboard(getActivity());
            performLogin();
        });
        // show date picker after confirming password input
        binding.passwordPassword.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard stays up only while zip or captcha is still shown for typing. Returning
            // false at the end keeps the default editor-action handling.
            if (binding.passwordZipLayout.getVisibility() != View.VISIBLE && binding.passwordCaptchaDigits.getVisibility() != View.VISIBLE) {
                UIUtils.hideSoftwareKeyboard(getActivity());
            }
            // With the birthday overlay visible, the Next action opens the date picker instead of
            // moving focus on.
            if (binding.overlayBirthdayView.getVisibility() == View.VISIBLE && actionId == EditorInfo.IME_ACTION_NEXT) {
                UIUtils.hideSoftwareKeyboard(getActivity());
                openDatePickerDialog();
            }
            return false;
        });
        // Forgot-password and registration don't navigate here; they return the endpoint to the
        // caller as a result.
        binding.passwordForgot.setOnClickListener(v -> finishActivityAndOpenEndpoint(viewModel.getForgotPasswordEndpoint()));
        binding.passwordRegister.setOnClickListener(v -> finishActivityAndOpenEndpoint(viewModel.getRegistrationEndpoint()));

        binding.passwordRememberSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.setRememberMeEnabled(isChecked));
        binding.passwordFingerprintSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.setFingerPrintEnabled(isChecked));
        binding.overlayBirthdayView.setOnClickListener(v -> openDatePickerDialog());
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void initLoginButtonVisibilityListeners() {
        // save disposables to be able to clear them on re-bind and prevent the emitting of onNext
        Observable<Boolean> enterUsername = RxTextView.textChanges(binding.passwordUsername).map(o -> !TextUtils.isEmpty(o));
        Observable<Boolean> enterPassword = RxTextView.textChanges(binding.passwordPassword).map(o -> !TextUtils.isEmpty(o));
        // Optional fields count as filled while hidden, and visibility is read again on each text
        // change; for example, a GONE zip layout with empty text still maps to true.
        Observable<Boolean> enterBirthday = RxTextView.textChanges(binding.passwordBirth).map(o -> binding.overlayBirthdayView.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(o));
        Observable<Boolean> enterZip = RxTextView.textChanges(binding.passwordZip).map(o -> binding.passwordZipLayout.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(o));
        Observable<Boolean> enterSsn = RxTextView.textChanges(binding.passwordSsn).map(o -> binding.passwordSsnLayout.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(o));
        Observable<Boolean> enterCaptcha = RxTextView.textChanges(binding.passwordCaptchaDigits).map(o -> binding.passwordCaptchaDigits.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(o));

        // Removing the old combined stream first means only one subscription sets the button
        // state.
        if (disposableLoginBtEnable != null)
            disposables.remove(disposableLoginBtEnable);
        // combineLatest emits only after all six sources have emitted. textChanges emits the
        // current text on subscribe, so the button state is set at once, before any typing.
        disposableLoginBtEnable = Observable.combineLatest(
                enterUsername, enterPassword, enterBirthday, enterZip, enterSsn, enterCaptcha, (username, password, birthday, zip, ssn, captcha) -> username && password && birthday && zip && ssn && captcha
        ).subscribe(isCorrect -> binding.passwordLogin.setEnabled(isCorrect));

        disposables.add(disposableLoginBtEnable);
    }

    private void openDatePickerDialog() {
        // The picked date is stored in `calendar` and written in the default locale's date format.
        // Focus then moves to the captcha when it is shown.
        DatePickerDialog dialog = new DatePickerDialog(getContext(), R.style.PlatformDatePicker, (view, year, month, dayOfMonth) -> {
            DateFormat dateFormat = SimpleDateFormat.getDateInstance();
            calendar.set(year, month, dayOfMonth);
            binding.passwordBirth.setText(dateFormat.format(calendar.getTime()));
            if (binding.passwordCaptchaDigits.getVisibility() == View.VISIBLE) {
                binding.passwordCaptchaDigits.requestFocus();
                UIUtils.showSoftwareKeyboard(getActivity());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // This local calendar shadows the field. Subtracting 18 years from now makes any later
        // birth date unpickable.
        Calendar calendar = Calendar.getInstance();// current date
        calendar.add(Calendar.YEAR, -18);
        dialog.getDatePicker().setMaxDate(calendar.getTime().getTime());  // age > 18 years long only
        dialog.show();
    }

    private void performLogin() {
        binding.passwordError.setText("");

        progressDialog.show();
        // All values are trimmed except the birth date, which is sent exactly as the picker
        // formatted it.
        LoginData data = new LoginData(binding.passwordUsername.getText().toString().trim(), binding.passwordPassword.getText().toString().trim(), binding.passwordBirth.getText().toString(), binding.passwordCaptchaDigits.getText().toString().trim(), binding.passwordZip.getText().toString().trim(), binding.passwordSsn.getText().toString().trim());
        // Must run after LoginData is built, because it empties the captcha, zip and SSN text;
        // swapping the order would send blanks.
        hideRequiredFields();

        // Removing also disposes any login still pending, so its callbacks can't finish the
        // activity or overwrite the error later.
        if (disposableLogin != null) disposables.remove(disposableLogin);
        // doOnEvent dismisses the progress dialog on either outcome, before the success or error
        // consumer runs.
        disposableLogin = viewModel.performLogin(getActivity(), data).doOnEvent((userInfoEntity, throwable) -> progressDialog.dismiss()).subscribe(success -> {
            getActivity().setResult(RESULT_OK);
            getActivity().finish();
        }, throwable -> handleException(throwable));
        disposables.add(disposableLogin);
    }

    private void finishActivityAndOpenEndpoint(Endpoint endpoint) {
        // The endpoint travels under the "action" extra, which the activity's caller reads from
        // the result.
        Intent intent = new Intent();
        intent.putExtra("action", endpoint);
        getActivity().setResult(RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Only a LoginException can ask for further fields. Second-step and blocked-player errors
     * clear the error text instead of showing a message.
     */
    private void handleException(Throwable throwable) {
        if (throwable instanceof SecondStepAuthorizationApiException || throwable instanceof PlayerBlockedException) {
            binding.passwordError.setText("");
        } else if (throwable instanceof LoginException && "PASSWORD_CHANGE_REQUIRED".equals(((LoginException) throwable).getCode())) {
            // This code sends the user to the forgot-password endpoint and closes the activity.
            finishActivityAndOpenEndpoint(viewModel.getForgotPasswordEndpoint());
        } else if (!TextUtils.isEmpty(throwable.getMessage())) {
            binding.passwordError.setText(throwable.getMessage());
        }
        // Runs after the message branches for every LoginException, whatever its code, so required
        // fields can appear alongside the message.
        if (throwable instanceof LoginException) showRequiredFields((LoginException) throwable);
    }

    private void showRequiredFields(LoginException exception) {
        if (exception.isShowCaptcha()) {
            // The captcha arrives as Base64 text. If the bytes don't form an image, BitmapFactory
            // returns null and the image view is left empty.
            byte[] bytes = Base64.decode(exception.getCaptchaImage(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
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
            // Focus goes to zip only when it is empty; otherwise the captcha keeps the focus it
            // was given above.
            if (TextUtils.isEmpty(binding.passwordZip.getText())) binding.passwordZip.requestFocus();
        }
        // Rebuilt after visibility changes so that the combined stream re-reads which fields are
        // required right away.
        initLoginButtonVisibilityListeners();
    }

    private void hideRequiredFields() {
        // Clearing the text before hiding the fields means a hidden field never keeps a stale
        // value into the next LoginData.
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
