package com.alnonor.android.entities.config.local;

import com.alnonor.android.BuildConfig;
import com.alnonor.android.services.LocaleService;
import com.alnonor.sbtechplatformutilities.frameworkinterface.Environment;
import com.alnonor.sbtechplatformutilities.frameworkinterface.LoginApiVersion;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.Sport;

/**
 * The client's local settings: the site, its ids, locale, theme and the endpoints derived from the
 * base URL. Every endpoint is worked out from the base URL when it is read, so setBaseUrl moves
 * them all.
 */
public class AppConfig {

    /**
     * System property that replaces the site's base URL (and so every endpoint derived from it and
     * the connectivity probe), e.g. to point a run or test at a server on this machine.
     */
    public static final String BASE_URL_PROPERTY = "alnonor.baseUrl";

    /**
     * System property that places the platform API on other servers: four comma-separated base
     * URLs, in the order login, feed, jackpot, geo verifier. Unset, the platform API is on the
     * site's base URL.
     */
    public static final String API_ENDPOINTS_PROPERTY = "alnonor.apiEndpoints";

    private static final String CMS_PATH = "/mobile-app/cms-config";
    private static final String TRANSLATIONS_PATH = "/mobile-app/translations";

    private final long siteId;
    private String baseUrl;
    private String operatorName;
    private long operatorId;
    private LoginApiVersion loginApiVersion = LoginApiVersion.V1;
    private String locale = LocaleService.PlatformLocale.en.name();
    private AppTheme theme = new AppTheme(AppTheme.Theme.DARK);
    private HttpCredentials credsForHttpAuthentication;
    private UserInfoMapper userInfoMapper = new UserInfoMapper();
    private long loginRequestDelay;
    private String sessionTimerTimeZone = "UTC";
    private Sport[] naiveLoadingSportsPriority = {Sport.SOCCER, Sport.BASKETBALL, Sport.TENNIS};
    private String goToSiteUrl;

    public AppConfig(long siteId, String baseUrl) {
        this.siteId = siteId;
        this.baseUrl = baseUrl;
    }

    public long getSiteId() {
        return siteId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The page the web view opens first: the build's homepage, or the base URL when the build
     * names none.
     */
    public String getHomepage() {
        return BuildConfig.homepage.isEmpty() ? baseUrl : BuildConfig.homepage;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public long getOperatorId() {
        return operatorId;
    }

    /**
     * The platform API endpoints: those of the alnonor.apiEndpoints property when it is set, else
     * all on the site's base URL.
     */
    public Environment getApiEnvironment() {
        String apiEndpoints = System.getProperty(API_ENDPOINTS_PROPERTY);
        if (apiEndpoints != null) {
            String[] endpoints = apiEndpoints.split(",");
            return new Environment(endpoints[0].trim(), endpoints[1].trim(), endpoints[2].trim(), endpoints[3].trim());
        }
        String endpoint = baseUrl + "/";
        return new Environment(endpoint, endpoint, endpoint, endpoint);
    }

    public LoginApiVersion getLoginApiVersion() {
        return loginApiVersion;
    }

    public void setLoginApiVersion(LoginApiVersion loginApiVersion) {
        this.loginApiVersion = loginApiVersion;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(LocaleService.PlatformLocale locale) {
        this.locale = locale.name();
    }

    public AppTheme getTheme() {
        return theme;
    }

    public void setTheme(AppTheme theme) {
        this.theme = theme;
    }

    /**
     * The site page whose settings script holds the CMS configuration.
     */
    public String getCmsEndpoint() {
        return baseUrl + CMS_PATH;
    }

    /**
     * The site page whose settings script holds the translations.
     */
    public String getTranslationsEndpoint() {
        return baseUrl + TRANSLATIONS_PATH;
    }

    /**
     * The server of /config/mobile/{siteId}.
     */
    public String getAppConfigurationServer() {
        return baseUrl;
    }

    /**
     * Null when the site needs no HTTP basic authentication.
     */
    public HttpCredentials getCredsForHttpAuthentication() {
        return credsForHttpAuthentication;
    }

    public UserInfoMapper getUserInfoMapper() {
        return userInfoMapper;
    }

    /**
     * Seconds a successful login is held back before it is reported.
     */
    public long getLoginRequestDelay() {
        return loginRequestDelay;
    }

    public String getSessionTimerTimeZone() {
        return sessionTimerTimeZone;
    }

    /**
     * Sports in the order the native loading screen looks for a live event.
     */
    public Sport[] getNaiveLoadingSportsPriority() {
        return naiveLoadingSportsPriority;
    }

    /**
     * Null unless set; the location error screen then opens the homepage.
     */
    public String getGoToSiteUrl() {
        return goToSiteUrl;
    }
}
