/*
 * Holds the app update service and the CMS config, and starts an app update using the update
 * settings taken from that config.
 */
package com.alnonor.android.viewmodel;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alnonor.android.MainApplication;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.AppUpdateService;

import io.reactivex.Single;

import javax.inject.Inject;

public class UpdateViewModel extends BaseViewModel {
    @Inject
    AppUpdateService appUpdateService;
    @Inject
    AppConfigModel appConfigModel;

    public UpdateViewModel(@NonNull Application application) {
        super(application);
        // Injection runs in the constructor, so both fields are set before startAppUpdate can be
        // called.
        MainApplication.getComponent().inject(this);
    }

    public Single<Boolean> startAppUpdate(Context context) {
        return appUpdateService.updateApp(context, appConfigModel.getCmsConfig().getUpdateConfiguration());
    }
}
