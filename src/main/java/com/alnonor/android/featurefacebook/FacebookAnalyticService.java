/*
 * Forwards registration and login tracking to Facebook app events: each override first runs the
 * base provider's handling, then logs one event through a logger built once from the constructor's
 * context.
 */
package com.alnonor.android.featurefacebook;

import android.content.Context;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.alnonor.commonanalytic.AnalyticProvider;
import com.alnonor.commonanalytic.entities.AnalyticUserInfo;

public class FacebookAnalyticService extends AnalyticProvider {

    /**
     * Login is logged under this custom name, while registration uses an SDK constant.
     */
    private static final String EVENT_NAME_LOGIN = "Login";

    private AppEventsLogger logger;

    public FacebookAnalyticService(Context context) {
        logger = AppEventsLogger.newLogger(context);
    }

    @Override
    public void trackRegistration(Context context, String registrationMethod) {
        super.trackRegistration(context, registrationMethod);
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
    }

    @Override
    public void trackLogin(Context context, AnalyticUserInfo analyticUserInfo) {
        super.trackLogin(context, analyticUserInfo);
        logger.logEvent(EVENT_NAME_LOGIN);
    }
}
