/*
 * Shows a waiting screen with a ripple animation while it listens for location-check events from
 * the velveTecService inherited from the base activity. It then routes to the main screen, the
 * location block screen or the location error screen, depending on each event's status. The
 * subscription is built in onResume and disposed in onPause, so events are handled only while the
 * screen is resumed. A performance trace named "VelveTecScreenShown" starts in onCreate and is
 * stopped by each event received.
 */
package com.alnonor.android.view.geolocation;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.commontrackingperformance.PerformanceMonitoringService;
import com.alnonor.android.databinding.ActivityFindingYourLocationBinding;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.MainActivity;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.RulesInformation;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class FindingYourLocationActivity extends BaseActivity {

    private ActivityFindingYourLocationBinding binding;

    private CompositeDisposable disposables;

    @Inject
    PerformanceMonitoringService performanceMonitoringService;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP means a start while this screen is already on top reuses it instead
     * of stacking a second copy.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, FindingYourLocationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the slide-in pair applies to this screen's entry; finish()
        // plays the reverse pair on exit.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        super.onCreate(savedInstanceState);
        // Must run before appConfigModel and performanceMonitoringService are read below, or those
        // fields would still be null.
        MainApplication.getComponent().inject(this);
        // The theme is applied before the layout is inflated.
        setScreenTheme(appConfigModel.getAppConfig().getTheme().getFindingLocationTheme());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_finding_your_location);
        binding.setTranslationService(this.getTranslationService());
        performanceMonitoringService.startTrackPerformance("VelveTecScreenShown");
    }

    @Override
    protected void onResume() {
        super.onResume();
        initUI();

        // Rebuilt on every resume because onPause disposes the previous container, and a disposed
        // CompositeDisposable immediately disposes anything added to it later.
        disposables = new CompositeDisposable();
        // subscribe() takes no callbacks, so all of the work happens in the doOnNext side effect.
        disposables.add(velveTecService.getVelveTecObservable()
                .doOnNext(velveTecEvent -> {
                    // Stopped before the switch, so the trace ends whatever the status is.
                    performanceMonitoringService.stopTrackPerformance("VelveTecScreenShown");
                    // There is no default branch, so a status without a case leaves this screen
                    // waiting.
                    switch (velveTecEvent.getStatus()) {
                        case SUCCESS:
                            MainActivity.openMainActivity(this);
                            break;
                        case LOCATION_DISABLED:
                        case NO_PERMISSIONS:
                            startActivity(new Intent(this, LocationBlockActivity.class));
                            break;
                        case LOCATION_ERROR:
                            Bundle args = new Bundle();
                            // The list is copied into an ArrayList for putParcelableArrayList, and
                            // null stays null; LocationErrorActivity then shows its translated
                            // default subtitle.
                            ArrayList<RulesInformation> rulesInformations = (velveTecEvent.getRulesInformations() != null)
                                    ? new ArrayList<>(velveTecEvent.getRulesInformations())
                                    : null;
                            args.putParcelableArrayList(LocationErrorActivity.KEY_ERRORS, rulesInformations);
                            final Intent intent = new Intent(this, LocationErrorActivity.class);
                            // With CLEAR_TOP, an existing LocationErrorActivity in the task is
                            // brought forward and the activities above it are removed, instead of
                            // a new copy being stacked.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtras(args);
                            startActivity(intent);
                            break;
                    }
                })
                .subscribe());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The animation is restarted by initUI on the next onResume, so it runs only while the
        // screen is resumed.
        binding.waveView.stopRippleAnimation();
        // Ends the subscription so that an event arriving while paused cannot start navigation.
        disposables.dispose();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is blocked on this screen.
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit uses the reverse of the slide pair set in
        // onCreate.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    /**
     * Called from every onResume to match the stop in onPause.
     */
    private void initUI() {
        binding.waveView.startRippleAnimation();
    }
}
