/*
 * Fans each analytics call out to every provider in a static list. Each override first logs
 * through the base class, then forwards the same arguments to the registered providers in the
 * order they were added. With none registered, only the log line is written. The list is static,
 * so all instances share it and registration is global.
 */
package com.alnonor.commonanalytic;

import android.content.Context;

import com.alnonor.commonanalytic.entities.AnalyticUserInfo;

import java.util.ArrayList;
import java.util.List;

public class AnalyticService extends AnalyticProvider {

    /**
     * Duplicates are kept, so a provider added twice receives each event twice.
     */
    private static List<AnalyticProvider> analyticProviders = new ArrayList<>();

    public AnalyticService() {
    }

    public static void addAnalyticProvider(AnalyticProvider analyticProvider) {
        analyticProviders.add(analyticProvider);
    }

    @Override
    public void trackUserInfo(Context context, AnalyticUserInfo analyticUserInfo) {
        super.trackUserInfo(context, analyticUserInfo);
        for (AnalyticProvider analyticProvider: analyticProviders) {
            analyticProvider.trackUserInfo(context, analyticUserInfo);
        }
    }

    @Override
    public void trackRegistration(Context context, String userId) {
        super.trackRegistration(context, userId);
        for (AnalyticProvider analyticProvider: analyticProviders) {
            analyticProvider.trackRegistration(context, userId);
        }
    }

    @Override
    public void trackButtonPress(Context context, String buttonName) {
        super.trackButtonPress(context, buttonName);
        for (AnalyticProvider analyticProvider: analyticProviders) {
            analyticProvider.trackButtonPress(context, buttonName);
        }
    }

    @Override
    public void trackLogin(Context context, AnalyticUserInfo analyticUserInfo) {
        super.trackLogin(context, analyticUserInfo);
        for (AnalyticProvider analyticProvider: analyticProviders) {
            analyticProvider.trackLogin(context, analyticUserInfo);
        }
    }
}
