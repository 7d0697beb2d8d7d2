/*
 * Shows a non-cancelable dialog offering an app update, with a cancel button visible up front only
 * for SOFT updates. show() does nothing for NONE and passes the type through fragment arguments,
 * which the fragment manager keeps across recreation. Tapping update shows progress, runs
 * UpdateViewModel.startAppUpdate and restores the buttons from its boolean result. Cancel
 * dismisses a SOFT dialog and otherwise finishes the host activity.
 */
package com.alnonor.android.view;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alnonor.android.R;
import com.alnonor.android.databinding.DialogUpdateBinding;
import com.alnonor.android.entities.UpdateType;
import com.alnonor.android.viewmodel.UpdateViewModel;

public class UpdateDialog extends DialogFragment{
	private static final String EXTRA_UPDATE_TYPE = "updateType";
	private DialogUpdateBinding binding;
	private UpdateViewModel viewModel;
	private UpdateType updateType;

	public static void show(AppCompatActivity activity, UpdateType updateType) {
		if(updateType == UpdateType.NONE){
			return;
		}

		UpdateDialog dialog = new UpdateDialog();
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_UPDATE_TYPE, updateType);
		dialog.setArguments(args);
		dialog.show(activity.getSupportFragmentManager(), null);
	}

	public UpdateDialog() {
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this comes before
		// inflating the layout.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_update, null, false);
		viewModel = ViewModelProviders.of(this).get(UpdateViewModel.class);

		updateType = (UpdateType) getArguments().getSerializable(EXTRA_UPDATE_TYPE);
		initUI();
		initClickListeners();

		return binding.getRoot();
	}

	private void initUI() {
		// Back presses and outside taps cannot close the dialog; only the buttons can.
		setCancelable(false);
		binding.updateCancel.setVisibility(updateType == UpdateType.SOFT ? View.VISIBLE : View.INVISIBLE);
	}

	private void initClickListeners() {
		binding.updateUpdate.setOnClickListener(v -> {
			// While an update runs, cancel is shown even for FORCE. For FORCE it ends the
			// activity, and it is hidden again once a result arrives.
			binding.updateCancel.setVisibility(View.VISIBLE);
			binding.updateUpdate.setVisibility(View.INVISIBLE);
			binding.updateProgress.setVisibility(View.VISIBLE);
			binding.updateError.setVisibility(View.INVISIBLE);

			viewModel.startAppUpdate(getContext())
					 .subscribe(result -> {
						 // A false result shows the error text; in both cases the update button
						 // comes back so the user can retry.
						 if (!result) {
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
			if (updateType == UpdateType.SOFT) {
				dismiss();
			} else {
				getActivity().finish();
			}
		});
	}
}
