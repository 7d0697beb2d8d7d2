/*
 * Non-cancelable dialog that shows a username and a fingerprint image, with a login button that
 * forwards taps to a listener the caller registers. The username is passed through fragment
 * arguments so it survives re-creation. The image reference is captured in onCreateView so that
 * setErrorStatus and setSuccessStatus can recolour it from outside the fragment.
 */
package com.alnonor.android.view.dialog;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.databinding.DialogFingerprintBinding;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.viewmodel.FingerprintViewModel;

public class FingerprintDialog extends DialogFragment {

    public static final String EXTRA_USERNAME = "username";
    private FingerprintViewModel viewModel;
    private ImageView imgFingerprint;
    private OnClickLoginLictener onClickLoginLictener;

    public static FingerprintDialog getDialogInstance(String userName) {
        FingerprintDialog fragment = new FingerprintDialog();
        Bundle bundle = new Bundle();
        bundle.putString(FingerprintDialog.EXTRA_USERNAME, userName);
        fragment.setArguments(bundle);
        // setCancelable(false) blocks back-press and outside-touch dismissal, so the dialog closes
        // only when code dismisses it.
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new FingerprintViewModel(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A fully transparent background removes the default dialog frame so only the layout's own
        // shape shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        DialogFingerprintBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fingerprint, container, false);
        binding.setTranslationService(getTranslationService());
        imgFingerprint = binding.fingerprintImage;
        Button buttonLogin = binding.fingerprintLogin;
        TextView tvUsername = binding.fingerprintUsername;
        // Falls back to an empty string when the argument is missing.
        String username = getArguments().getString(EXTRA_USERNAME, "");
        tvUsername.setText(username);

        buttonLogin.setOnClickListener(v -> {
            // Taps made before a listener is set are ignored.
            if (onClickLoginLictener != null) {
                onClickLoginLictener.onClick();
            }
        });

        return binding.getRoot();
    }

    private TranslationService getTranslationService() {
        return ((BaseActivity) getActivity()).getTranslationService();
    }

    /**
     * Flashes the image red for 500 ms and then restores the accent colour; before the view exists
     * the call does nothing. The isAdded check skips the reset if the dialog was removed during
     * the delay, because getResources needs an attached fragment. new Handler() binds to the
     * calling thread's Looper.
     */
    public void setErrorStatus() {
        if (imgFingerprint != null) {
            imgFingerprint.setColorFilter(Color.rgb(255, 0, 0));
            new Handler().postDelayed(() ->   {
                if (isAdded()) {
                    imgFingerprint.setColorFilter(getResources().getColor(R.color.colorAccent3));
                }
            }, 500);
        }
    }

    /**
     * Unlike setErrorStatus, this has no null check, so it must be called after onCreateView has
     * run.
     */
    public void setSuccessStatus() {
        imgFingerprint.setColorFilter(Color.rgb(0, 255, 0));
    }

    public void setOnClickLoginLictener(OnClickLoginLictener onClickLoginLictener) {
        this.onClickLoginLictener = onClickLoginLictener;
    }

    public interface OnClickLoginLictener {
        void onClick();
    }
}
