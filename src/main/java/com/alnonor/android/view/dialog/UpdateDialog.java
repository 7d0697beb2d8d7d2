/*
 * Non-cancelable dialog that starts an app update through UpdateViewModel, where UpdateType
 * decides whether the user may back out. SOFT shows a cancel button that only dismisses the
 * dialog. Any other type hides cancel at first, and pressing it finishes the host activity. The
 * update button swaps in a progress indicator, then restores the buttons and shows an error when
 * the result is false.
 */
package com.alnonor.android.view.dialog;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alnonor.android.R;
import com.alnonor.android.databinding.DialogUpdateBinding;
import com.alnonor.android.entities.UpdateType;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.viewmodel.UpdateViewModel;

public class UpdateDialog extends DialogFragment {

    private static final String EXTRA_UPDATE_TYPE = "updateType";

    private DialogUpdateBinding binding;
    private UpdateViewModel viewModel;
    private UpdateType updateType;

    public static UpdateDialog getDialogInstance(UpdateType updateType) {
        UpdateDialog dialog = new UpdateDialog();

        Bundle arguments = new Bundle();
        // Stored as a Serializable argument so the type survives fragment re-creation.
        arguments.putSerializable(EXTRA_UPDATE_TYPE, updateType);
        dialog.setArguments(arguments);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_update, null, false);
        binding.setTranslationService(getTranslationService());

        viewModel = ViewModelProviders.of(this).get(UpdateViewModel.class);
        // Must be read before initUI and initClickListeners, because both branch on it.
        updateType = (UpdateType) getArguments().getSerializable(EXTRA_UPDATE_TYPE);

        initUI();
        initClickListeners();

        return binding.getRoot();
    }

    private TranslationService getTranslationService() {
        return ((BaseActivity) getActivity()).getTranslationService();
    }

    private void initUI() {
        setCancelable(false);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // cancel appears later.
        binding.updateCancel.setVisibility(updateType == UpdateType.SOFT ? View.VISIBLE : View.INVISIBLE);
    }

    private void initClickListeners() {
        binding.updateUpdate.setOnClickListener(v -> {
            // Cancel becomes visible for every type while an update runs, so even a FORCE update
            // can be abandoned, which finishes the activity.
            binding.updateCancel.setVisibility(View.VISIBLE);
            binding.updateUpdate.setVisibility(View.INVISIBLE);
            binding.updateProgress.setVisibility(View.VISIBLE);
            binding.updateError.setVisibility(View.INVISIBLE);
            viewModel.startAppUpdate(getContext())
                    .subscribe(success -> {
                        // A false result shows the error text. In either case progress is hidden
                        // and the update button returns for a retry, while FORCE hides cancel
                        // again.
                        if (!success) {
                            binding.updateError.setVisibility(View.VISIBLE);
                        }
                        binding.updateProgress.setVisibility(View.INVISIBLE);
                        binding.updateUpdate.setVisibility(View.VISIBLE);
                        if (updateType == UpdateType.FORCE) {
                            binding.updateCancel.setVisibility(View.INVISIBLE);
                        }
                    });
        });

        binding.updateCancel.setOnClickListener(v -> {
            // Any type other than SOFT, including a missing argument, closes the whole activity
            // instead of just the dialog.
            if (updateType == UpdateType.SOFT) {
                dismiss();
            } else {
                getActivity().finish();
            }
        });
    }
}
