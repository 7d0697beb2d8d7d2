/*
 * Shows how long the user has been logged in, plus a clock that moves forward from a stored server
 * time, on a strip that is visible only while logged in and enabled by configuration. Setting the
 * translation service and app state, or calling onResume, runs prepare, which does its work once
 * both are present. prepare registers a callback on the app state that re-runs startTimer on any
 * property change. The chronometer tick listener rewrites both texts each tick. onPause
 * unregisters the callback and stops the chronometer so the next onResume prepares again.
 */
package com.alnonor.android.customViews;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.databinding.LayoutNativeSessionTimerStripBinding;
import com.alnonor.android.entities.State;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.translations.TranslationService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Callers must set both the translation service and the app state before anything shows; until
 * then prepare does nothing and the view keeps its inflated state.
 */
public class SessionTimerStripView extends ConstraintLayout {

    private LayoutNativeSessionTimerStripBinding binding;
    /**
     * A time-only format in the default locale; prepare assigns its time zone.
     */
    private DateFormat timeFormat;
    private TranslationService translationService;
    /**
     * A format string whose single %s receives the hh:mm:ss text; ticks leave the texts alone
     * while it is null or empty.
     */
    private String timerTextTemplate;
    private State appState;
    /**
     * Guards prepare so the callback is registered once per resume cycle; onPause resets it.
     */
    private boolean isChronometerPrepared;
    /**
     * Set once startTimer has handled login so later state changes do not reset the base; it is
     * also set when no login time is stored, in which case nothing ticks.
     */
    private boolean isChronometerStarted;
    /**
     * Holds the current time only until startTimer reads the stored server time.
     */
    private long timeOfServer = System.currentTimeMillis();
    private Observable.OnPropertyChangedCallback callback;

    public SessionTimerStripView(Context context) {
        super(context);
        init();
    }

    public SessionTimerStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SessionTimerStripView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.layout_native_session_timer_strip, this, true);

        timeFormat = SimpleDateFormat.getTimeInstance();

        // Chronometer bases use the SystemClock.elapsedRealtime clock, so elapsed is measured on
        // that clock against the stored login time.
        binding.chronometer.setOnChronometerTickListener(chronometer -> {
            if (timerTextTemplate != null && !timerTextTemplate.isEmpty()) {
                long elapsed = SystemClock.elapsedRealtime() - chronometer.getBase();
                // For example, elapsed 3,725,000 ms gives hours 1, remainder 125,000, minutes 2
                // and seconds 5, so the text is "01:02:05"; hours above 99 print with more digits.
                long hours = (int) (elapsed / 3600000);
                long remainder = elapsed - hours * 3600000;
                long minutes = (int) remainder / 60000;
                long seconds = (int) (remainder - minutes * 60000) / 1000;

                String text = (hours < 10 ? "0" + hours : hours + "") + ":"
                        + (minutes < 10 ? "0" + minutes : minutes + "") + ":"
                        + (seconds < 10 ? "0" + seconds : seconds + "");

                // Replaces the chronometer's own text each tick with the translated template.
                binding.chronometer.setText(String.format(timerTextTemplate, text));

                //add the time that the chronometer was running to show the session server time
                long sessionTime = timeOfServer + elapsed;
                binding.txtDate.setText(timeFormat.format(sessionTime));
            }
        });

        // Reacts to any property change on the app state, so login or configuration changes show,
        // hide or start the strip.
        callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                startTimer();
            }
        };
    }

    public void onResume() {
        prepare();
    }

    /**
     * Removing the callback matters because prepare adds it again on the next resume.
     */
    public void onPause() {
        if (appState != null && callback != null) {
            appState.removeOnPropertyChangedCallback(callback);
        }

        isChronometerPrepared = false;
        if (isChronometerStarted) {
            isChronometerStarted = false;
            binding.chronometer.stop();
        }
    }

    /**
     * Stops ticking without unregistering the callback or clearing the prepared flag.
     */
    public void release() {
        if (isChronometerStarted) {
            isChronometerStarted = false;
            binding.chronometer.stop();
        }
    }

    public void setTranslationService(TranslationService translationService) {
        this.translationService = translationService;
        prepare();
    }


    public void setAppState(State appState) {
        this.appState = appState;
        prepare();
    }

    /**
     * Runs only after both dependencies are present; the second setter or onResume triggers the
     * work.
     */
    private void prepare() {
        if (!isChronometerPrepared && appState != null && translationService != null) {
            isChronometerPrepared = true;
            timerTextTemplate = translationService.getString("sessionTimer_loginTime");
            // The zone ID comes from app configuration; TimeZone.getTimeZone falls back to GMT for
            // an ID it does not recognize.
            timeFormat.setTimeZone(TimeZone.getTimeZone(appState.getAppConfig().getSessionTimerTimeZone()));
            appState.addOnPropertyChangedCallback(callback);
            startTimer();
        }
    }

    private void startTimer() {
        // Both the configuration flag and the login state must hold; otherwise the strip is hidden
        // with GONE and the started flag is cleared so a later login restarts it.
        if (appState.getCmsConfig().getGlobalUIConfiguration().isShowSessionTimerStrip() && appState.isLoggedIn()) {
            setVisibility(View.VISIBLE);

            if (!isChronometerStarted) {
                isChronometerStarted = true;
                // Login and server times are read when the chronometer first starts; a login time
                // of zero or less leaves the chronometer idle.
                long timeOfLogin = StorageService.getTimeOfLogin(getContext());
                timeOfServer = StorageService.getTimeOfServer(getContext());
                if (timeOfLogin > 0) {
                    binding.chronometer.setBase(timeOfLogin);
                    binding.chronometer.start();
                }
            }
        } else {
            isChronometerStarted = false;
            setVisibility(View.GONE);
        }
    }

    /**
     * Re-reads the template, for example after translations change; the visible text updates on
     * the next tick.
     */
    public void refreshTimerText() {
        if (translationService != null)
            timerTextTemplate = translationService.getString("sessionTimer_loginTime");
    }
}
