/*
 * Settings screen with a toolbar and one fingerprint switch bound to SettingsViewModel, entered
 * and left with horizontal slide animations.
 */
package com.alnonor.android.view;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alnonor.android.R;
import com.alnonor.android.databinding.ActivitySettingsBinding;
import com.alnonor.android.viewmodel.SettingsViewModel;

public class SettingsActivity extends BaseActivity {
    private ActivitySettingsBinding binding;
    private SettingsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the enter slide applies; finish sets the mirrored exit
        // slide.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        super.onCreate(savedInstanceState);
        // Replaces the main theme that BaseActivity just set with the user-menu theme; it must
        // stay before setContentView for the layout to use it.
        setScreenTheme(appConfigModel.getAppConfig().getTheme().getUserMenuTheme());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        viewModel = ViewModelProviders.of(this).get(SettingsViewModel.class);
        binding.setViewModel(viewModel);
        binding.setTranslationService(translationService);
        viewModel.onCreate(this);

        // The listener is attached before initUI sets the switch. If the stored value is true, the
        // setChecked call changes the unchecked switch, which fires the listener and writes true
        // back to the view model.
        initClickListeners();
        initUI();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    private void initUI() {
        binding.settingsToolbar.toolbarTitle.setText(translationService.getString("settingsScreen_titleText"));
        binding.settingsFingerprintSwitch.setChecked(viewModel.isFingerPrintEnabled());
    }

    private void initClickListeners() {
        final SettingsActivity activity = this;
        binding.settingsToolbar.toolbarBack.setOnClickListener(view -> {
            activity.finish();
        });
        binding.settingsFingerprintSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                activity.viewModel.setFingerPrintEnabled(isChecked));
    }
}
