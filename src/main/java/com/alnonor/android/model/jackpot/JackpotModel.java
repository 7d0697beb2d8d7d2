/*
 * Wraps the jackpot repository: marking jackpots as received passes straight through, while
 * jackpot history is fetched only when the CMS platform configuration enables jackpots and is
 * otherwise an immediately emitted empty list.
 */
package com.alnonor.android.model.jackpot;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.repository.JackpotRepository;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.sbtechplatformutilities.jackpot.model.JackpotHistory;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

public class JackpotModel {

    private JackpotRepository jackpotRepository;

    private AppConfigModel appConfigModel;

    public JackpotModel(JackpotRepository jackpotRepository, AppConfigModel appConfigModel) {
        MainApplication.getComponent().inject(this);
        this.jackpotRepository = jackpotRepository;
        this.appConfigModel = appConfigModel;
    }

    public Single<ResponseBody> markJackpotReceived(String sessionToken, List<String> jackpotIds) {
        return jackpotRepository.markJackpotReceived(sessionToken, jackpotIds);
    }

    public Single<List<JackpotHistory>> getJackpotsHistory(String sessionToken) {
        // The feature flag is read on every call, so a configuration change applies to the next
        // request; when it is off, the repository and session token are never touched.
        if (appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isJackpotEnabled()) {
            return jackpotRepository.getHistoryJackpotsConfigurations(sessionToken);
        } else {
            return Single.just(Collections.emptyList());
        }
    }
}
