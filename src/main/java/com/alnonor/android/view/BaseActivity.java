/*
 * Shared base for the app's screens. It injects dependencies and applies the stored locale while
 * the base context is attached, then sets the configured theme before the window is built. It also
 * keeps a connection-error dialog in step with the shared internet-availability flag. The flag
 * listener is created once in onCreate, registered in onResume and removed in onPause, so changes
 * made while paused are not seen and onResume re-checks the flag itself. At most one connection
 * dialog is held in a field, and each path that replaces or hides it cancels the old one and
 * clears the field first.
 */
package com.alnonor.android.view;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.config.local.AppTheme;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.LocaleService;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.utils.UIUtils;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.RulesInformation;

import io.reactivex.disposables.CompositeDisposable;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity {


    @Inject
    protected AppConfigModel appConfigModel;
    @Inject
    protected State state;
    @Inject
    protected VelveTecService velveTecService;
    @Inject
    TranslationService translationService;
    @Inject
    LocaleService localeService;

    private CompositeDisposable disposables;
    private AlertDialog debugVelveTecDialog;
    private boolean isInForeground;
    private Observable.OnPropertyChangedCallback internetConnectionListener;
    private AlertDialog connectionErrorDialog;


    /**
     * Injection runs here rather than in onCreate because attachBaseContext comes first in the
     * activity lifecycle and already needs appConfigModel and localeService; without it both would
     * still be null on the next lines.
     */
    @Override
    protected void attachBaseContext(Context newBase) {

        MainApplication.getComponent().inject(this);

        // The configured app locale is passed to StorageService as the second argument next to the
        // context; the string returned picks the locale the wrapped context is built for.
        String locale = StorageService.getLocale(newBase, appConfigModel.getAppConfig().getLocale());
        // super receives the context returned by localeService instead of newBase, so resources
        // loaded by this activity follow that locale.
        super.attachBaseContext(localeService.onAttach(newBase, locale));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place before any view is created;
        // subclasses may call setScreenTheme again before setContentView to swap it.
        setScreenTheme(appConfigModel.getAppConfig().getTheme().getMainTheme());

        super.onCreate(savedInstanceState);

        // Only builds the listener object; onResume attaches it, so this must run before the first
        // onResume.
        initConnectionListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Changes made while paused were not observed, so the current value is checked on each
        // resume: true cancels any leftover dialog, false shows a fresh one.
        if (state.isInternetAvailable().get()) {
            if (connectionErrorDialog != null) {
                connectionErrorDialog.cancel();
                connectionErrorDialog = null;
            }
        } else {
            getConnectionErrorDialog().show();
        }

        // Added on each resume and removed on each pause, so the same listener is never registered
        // twice while the activity is in front.
        state.isInternetAvailable().addOnPropertyChangedCallback(internetConnectionListener);
        isInForeground = true;
    }

    @Override
    protected void onPause() {
        isInForeground = false;
        state.isInternetAvailable().removeOnPropertyChangedCallback(internetConnectionListener);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the window of a destroyed activity.
        if (connectionErrorDialog != null) {
            connectionErrorDialog.dismiss();
            connectionErrorDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Only DARK picks the dark override style; any other value, null included, falls through to
     * the light one. A theme set this way affects only views created after the call.
     */
    protected void setScreenTheme(AppTheme.Theme theme) {
        if (theme == AppTheme.Theme.DARK)
            setTheme(R.style.AppTheme_Dark_Override);
        else
            setTheme(R.style.AppTheme_Light_Override);
    }


    private void initGeoCheckMessage() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        final BaseActivity activity = this;
        disposables.add(velveTecService.getVelveTecObservable()
                .doOnNext(velveTecEvent -> {
                    String statusMessage = "";
                    switch (velveTecEvent.getStatus()) {
                        case LOCATION_DISABLED:
                            statusMessage = "Disabled location services";
                            break;
                        case NO_PERMISSIONS:
                            statusMessage = "NO Location Permission";
                            break;
                        case SUCCESS:
                            statusMessage = "Successful geo check";
                            break;
                        case LOCATION_ERROR:
                            statusMessage = "Location error";
                            break;
                    }
                    String message = extractMessage(velveTecEvent.getRulesInformations(), statusMessage);
                    if (isInForeground) {
                        if (debugVelveTecDialog != null) {
                            debugVelveTecDialog.dismiss();
                            debugVelveTecDialog = null;
                        }
                        debugVelveTecDialog = new AlertDialog.Builder(activity)
                                .setTitle("Debug VelveTec")
                                .setMessage(message)
                                .setNeutralButton("ok", null)
                                .setOnDismissListener(dialog -> debugVelveTecDialog = null)
                                .create();
                        debugVelveTecDialog.show();
                    }
                })
                .subscribe());


    }

    /**
     * Builds the text as the status, one space, the current local date and time, a newline, then
     * one "Rule name = X, Message = Y," line per rule; a null or empty list yields just the first
     * line, for example "Location error" followed by the timestamp and a newline.
     */
    private String extractMessage(ArrayList<RulesInformation> rulesInformations, String statusMessage) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(statusMessage).append(" ").append(DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime())).append("\n");
        if (rulesInformations != null && !rulesInformations.isEmpty()) {
            for (RulesInformation rulesInformation : rulesInformations) {
                stringBuilder.append("Rule name = ").append(rulesInformation.getRuleName()).append(", Message = ").append(rulesInformation.getEnglishMessage()).append(",\n");
            }
        }
        return stringBuilder.toString();
    }

    private void initConnectionListener() {
        // Runs on every change of the flag; the cast assumes it is only registered on the
        // ObservableBoolean from state.isInternetAvailable(), as onResume does. True cancels and
        // forgets the dialog, false replaces it with a new one.
        internetConnectionListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (((ObservableBoolean) observable).get()) {
                    if (connectionErrorDialog != null) {
                        connectionErrorDialog.cancel();
                        connectionErrorDialog = null;
                    }
                } else {
                    getConnectionErrorDialog().show();
                }
            }
        };
    }

    /**
     * Always returns a new dialog from UIUtils after cancelling and dropping any dialog still
     * held, so repeated false signals do not stack dialogs; the caller must call show().
     */
    private AlertDialog getConnectionErrorDialog() {
        if (connectionErrorDialog != null) {
            connectionErrorDialog.cancel();
            connectionErrorDialog = null;
        }
        connectionErrorDialog = UIUtils.getConnectionErrorDialog(this);
        return connectionErrorDialog;
    }

    /**
     * Exposes the injected translation service, whose field is only package-visible.
     */
    public TranslationService getTranslationService() {
        return translationService;
    }
}
