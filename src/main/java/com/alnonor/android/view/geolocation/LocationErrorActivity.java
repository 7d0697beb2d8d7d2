/*
 * Shows a location error screen. Its description lists the messages of the RulesInformation
 * entries passed under KEY_ERRORS, or a translated default subtitle when there are none. While the
 * screen is resumed, it listens to velveTecService events and either moves to the block screen or
 * the main screen, or replaces the description. When the configuration requires location services,
 * it also starts the geolocation sequence on resume and stops it on pause. onPause clears the
 * subscriptions rather than disposing the container, so the same CompositeDisposable takes new
 * ones on the next resume.
 */
package com.alnonor.android.view.geolocation;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.databinding.ActivityLocationErrorBinding;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.viewmodel.geolocation.LocationErrorViewModel;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.RulesInformation;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class LocationErrorActivity extends BaseActivity {
    /**
     * Extras key under which FindingYourLocationActivity stores the list of errors.
     */
    public static String KEY_ERRORS = "errors";

    private ActivityLocationErrorBinding binding;
    /**
     * Created once per activity; onPause only clears it, so onResume can keep adding to it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private LocationErrorViewModel viewModel;

    /**
     * Declared here as well as on the base class, so the injector sets both fields.
     */
    @Inject
    VelveTecService velveTecService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        super.onCreate(savedInstanceState);
        MainApplication.getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_error);
        binding.setTranslationService(this.getTranslationService());

        viewModel = ViewModelProviders.of(this).get(LocationErrorViewModel.class);
        getLifecycle().addObserver(viewModel);
        initUI();
    }

    private void initUI() {
        // Null extras and a missing key both lead to a null list, which produces the default
        // subtitle.
        final Bundle args = getIntent().getExtras();
        String title = getTranslationService().getString("geoBlockScreen_commonErrorTitle");

        ArrayList<RulesInformation> rulesInformation = (args != null) ? args.getParcelableArrayList(KEY_ERRORS) : null;
        binding.tvDescription.setText(getErrorTextFromRulesInformation(rulesInformation));
        binding.tvTitle.setText(title);
    }

    /**
     * Appends each entry's English message followed by a newline. Example: two entries with
     * messages "A" and "B" give "A\nB\n". A null or empty list leaves the builder empty, so the
     * translated subtitle is returned.
     */
    private String getErrorTextFromRulesInformation(ArrayList<RulesInformation> rulesInformation) {
        String errorText = getTranslationService().getString("geoBlockScreen_subTitleLabelText");

        if (rulesInformation != null) {
            StringBuilder errorBuilder = new StringBuilder();

            for (RulesInformation info : rulesInformation) {
                errorBuilder.append(info.getEnglishMessage()).append('\n');
            }

            // The builder is empty only when the list has no entries, since each entry appends at
            // least a newline.
            if (!TextUtils.isEmpty(errorBuilder.toString())) {
                errorText = errorBuilder.toString();
            }
        }
        return errorText;
    }

    @Override
    public void onBackPressed() {
        // Back navigation is blocked on this screen.
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added on each resume and removed by clear() in onPause, so only one subscription is
        // active at a time.
        disposables.add(velveTecService.getVelveTecObservable()
                .doOnNext(velveTecEvent -> {
                    switch (velveTecEvent.getStatus()) {
                        case LOCATION_DISABLED:
                        case NO_PERMISSIONS:
                            startActivity(new Intent(this, LocationBlockActivity.class));
                            break;
                        case SUCCESS:
                            MainActivity.openMainActivity(this);
                            break;
                        case LOCATION_ERROR:
                            // The value is assigned to an ArrayList with no cast, so no copy is
                            // made here, unlike in FindingYourLocationActivity.
                            ArrayList<RulesInformation> rulesInformations = velveTecEvent.getRulesInformations();
                            // Keep the errors passed via extras when the event carries none
                            if (rulesInformations != null || getIntent().getExtras() == null) {
                                // Example: an event with a null list on a screen opened without
                                // extras shows the default subtitle; with a non-null list, the
                                // event's messages replace the current text.
                                binding.tvDescription.setText(getErrorTextFromRulesInformation(rulesInformations));
                            }
                            break;
                    }
                })
                .subscribe());

        // The same configuration check guards the stop in onPause, so a sequence is stopped only
        // if one may have been started.
        if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired()) {
            velveTecService.startGeoLocationSequence(this, false, "SessionStart");
        }
    }

    @Override
    protected void onPause() {
        // clear() rather than dispose(), so the container stays usable when onResume adds the next
        // subscription.
        disposables.clear();
        if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isLocationServicesRequired()) {
            velveTecService.stopGeoLocationSequence();
        }
        super.onPause();
    }

    private void showLocationBlockScreen() {
        startActivity(new Intent(this, LocationBlockActivity.class));
    }
}
