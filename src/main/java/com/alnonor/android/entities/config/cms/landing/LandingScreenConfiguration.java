/*
 * Gson model of the landing screen settings. The two flags are boxed and the preferred type is an
 * object, so a missing key reads as null rather than false, and callers have to handle that.
 */
package com.alnonor.android.entities.config.cms.landing;

import com.alnonor.android.entities.config.cms.PreferredType;
import com.google.gson.annotations.SerializedName;

/**
 * Landing screen pages for new and returning users, and the landing video. Absent keys stay null.
 */
public class LandingScreenConfiguration {

    @SerializedName("differentiateNewAndReturningUsers")
    private Boolean differentiateNewAndReturningUsers;

    @SerializedName("displayLandingOnlyOnFirstOpenOfTheApp")
    private Boolean displayLandingOnlyOnFirstOpenOfTheApp;

    @SerializedName("preferredType")
    private PreferredType preferredType;

    @SerializedName("videoUrl")
    private String videoUrl;

    @SerializedName("newUserConfiguration")
    private NewUserConfiguration newUserConfiguration;

    @SerializedName("defaultUserConfiguration")
    private DefaultUserConfiguration defaultUserConfiguration;

    /**
     * Named without a get prefix. The Boolean may be null, so using it directly in a condition
     * would throw on unboxing when the key is absent.
     */
    public Boolean differentiateNewAndReturningUsers() {
        return differentiateNewAndReturningUsers;
    }

    public Boolean displayLandingOnlyOnFirstOpenOfTheApp() {
        return displayLandingOnlyOnFirstOpenOfTheApp;
    }

    public PreferredType getPreferredType() {
        return preferredType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Null when the key is absent, like the default configuration.
     */
    public NewUserConfiguration getNewUserConfiguration() {
        return newUserConfiguration;
    }

    public DefaultUserConfiguration getDefaultUserConfiguration() {
        return defaultUserConfiguration;
    }
}
