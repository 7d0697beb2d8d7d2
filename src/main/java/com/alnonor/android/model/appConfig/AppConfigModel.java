/*
 * Keeps the app's CMS configuration and translations in the shared State, loading them from
 * ConfigurationRepository and caching the CMS JSON through StorageService. The constructor puts
 * the cached CMS config, or an empty one, into State straight away. loadRemoteConfigurations
 * combines the translations and CMS loads with zip. The CMS branch parses and caches the config,
 * preloads loading-screen images and the jackpot video, stores the config in State, and may wait
 * for a landing background image before emitting. The landing-screen steps also set
 * showLandingVideo and landingVideoUri, which hold their final values only after that load has
 * run.
 */
package com.alnonor.android.model.appConfig;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.alnonor.android.MainApplication;
import com.alnonor.android.api.errors.CmsConfigParserException;
import com.alnonor.android.api.errors.TranslationsParserException;
import com.alnonor.android.api.repository.ConfigurationRepository;
import com.alnonor.android.api.repository.DownloadRepository;
import com.alnonor.android.commontrackingperformance.PerformanceMonitoringService;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.config.cms.Background;
import com.alnonor.android.entities.config.cms.CmsConfig;
import com.alnonor.android.entities.config.cms.LoadingScreenConfiguration;
import com.alnonor.android.entities.config.cms.PreferredType;
import com.alnonor.android.entities.config.cms.landing.DefaultUserConfiguration;
import com.alnonor.android.entities.config.cms.landing.LandingScreenConfiguration;
import com.alnonor.android.entities.config.cms.landing.NewUserConfiguration;
import com.alnonor.android.entities.config.cms.landing.Page;
import com.alnonor.android.entities.config.local.AppConfig;
import com.alnonor.android.services.ScreenService;
import com.alnonor.android.services.StorageService;
import com.alnonor.jackpot.JackpotConfiguration;
import com.alnonor.jackpot.download.DownloadJackpotVideoIntentService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppConfigModel {

    private Application application;

    private State state;

    private ConfigurationRepository configurationRepository;

    private DownloadRepository downloadRepository;

    private PerformanceMonitoringService performanceMonitoringService;

    private Gson gson;

    /**
     * Set by shouldShowLandingVideo during the remote load; false until then.
     */
    private boolean showLandingVideo;

    /**
     * Stays null when no video is chosen or its URL is empty, and becomes Uri.EMPTY when the
     * download or save fails.
     */
    private Uri landingVideoUri;

    public AppConfigModel(Application application, State state,
                          ConfigurationRepository configurationRepository,
                          DownloadRepository downloadRepository,
                          PerformanceMonitoringService performanceMonitoringService) {
        this.application = application;
        this.state = state;
        this.configurationRepository = configurationRepository;
        this.downloadRepository = downloadRepository;
        this.performanceMonitoringService = performanceMonitoringService;

        // CmsConfig is read through CmsResponseDeserializer, and SkipSerialization fields are left
        // out only when writing. gson must exist before the next line, which parses the cache.
        gson = new GsonBuilder()
                .addSerializationExclusionStrategy(new AnnotationSerializationExclusionStrategy())
                .registerTypeAdapter(CmsConfig.class, new CmsResponseDeserializer())
                .create();
        state.setCmsConfig(getCachedCmsConfig());
    }

    public boolean isLandingVideoShown() {
        return showLandingVideo;
    }

    public Uri getLandingVideoUri() {
        return landingVideoUri;
    }

    public AppConfig getAppConfig() {
        return state.getAppConfig();
    }

    public CmsConfig getCmsConfig() {
        return state.getCmsConfig();
    }

    public Map<String, String> getTranslations() {
        return state.getTranslations();
    }

    /**
     * initializeBaseUrl is subscribed on the IO scheduler, and its result is delivered on the main
     * thread.
     */
    public Single<String> getInitialUrl(String baseUrl) {
        return ((MainApplication) application).initializeBaseUrl(baseUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<CmsConfig> loadRemoteConfigurations() {
        // doOnEvent stops the timer on both success and error.
        performanceMonitoringService.startTrackPerformance("RemoteConfigurationDownloading");
        // Only the CMS config is emitted; the translations matter only for their side effect on
        // State. A CMS failure fails the whole Single, while a translations failure has already
        // been turned into an empty map.
        return Single.zip(
                updateTranslationsFromRemote(),
                updateCmsConfigFromRemote(),
                (translations, cmsConfig) -> cmsConfig
        ).doOnEvent((cmsConfig, throwable) -> performanceMonitoringService.stopTrackPerformance("RemoteConfigurationDownloading"));
    }

    private Single<CmsConfig> updateCmsConfigFromRemote() {
        // Side effects run in the written order: the JSON is cached before any preloading, and
        // State gets the new config before the jackpot step. A parse error ends the chain before
        // anything is cached or stored.
        return configurationRepository.getCmsConfig()
                .map(this::deserializeCmsConfig)
                .doOnSuccess(this::cacheCmsConfig)
                .doOnSuccess(this::preloadNativeLoadingImages)
                .doOnSuccess(cmsConfig -> state.setCmsConfig(cmsConfig))
                .doOnSuccess(this::preloadJackpotVideo)
                .flatMap(cmsConfig -> {
                    Single<CmsConfig> landingScreenObservable = preloadLandingScreenImages(cmsConfig);
                    if (landingScreenObservable != null)
                        return landingScreenObservable;
                    return Single.just(cmsConfig);
                });
    }

    /**
     * Any error, from the network or from parsing, becomes an empty map. That empty map is still
     * written to State and replaces earlier translations.
     */
    private Single<Map> updateTranslationsFromRemote() {
        return configurationRepository.getTranslations()
                .map(this::deserializeTranslations)
                .onErrorReturnItem(Collections.emptyMap())
                .doOnSuccess(state::setTranslations);

    }

    /**
     * Tablets never get the video. Otherwise only a preferred type of video qualifies: a non-empty
     * remote videoUrl wins, and failing that the presence of a packaged video decides. The result
     * is both returned and stored in showLandingVideo.
     */
    private boolean shouldShowLandingVideo(Context context, LandingScreenConfiguration landingScreenConfiguration) {
        if (ScreenService.isTablet(context)) {
            showLandingVideo = false;
            return false;
        }

        if (landingScreenConfiguration.getPreferredType() == PreferredType.video) {
            if (landingScreenConfiguration.getVideoUrl() != null && !landingScreenConfiguration.getVideoUrl().isEmpty()) {
                showLandingVideo = true;
                return true;
            }
            showLandingVideo = StorageService.hasPackagedVideo(context);
            return StorageService.hasPackagedVideo(context);
        }
        showLandingVideo = false;
        return false;
    }

    /**
     * Blocks the calling thread until the file is downloaded and saved. It returns null for an
     * empty URL and Uri.EMPTY when the download or save fails.
     */
    private Uri downloadLandingVideoToCache(Context activity, String url) {
        if (!TextUtils.isEmpty(url)) {
            return StorageService
                    .saveToCache(activity, downloadRepository.getFileContent(url))
                    .onErrorReturnItem(Uri.EMPTY)
                    .blockingGet();
        }
        return null;
    }

    /**
     * Gson parse errors are rethrown as TranslationsParserException, which the caller's
     * onErrorReturnItem absorbs.
     */
    private Map deserializeTranslations(String jsonString) throws TranslationsParserException {
        try {
            return gson.fromJson(jsonString, Map.class);
        } catch (JsonParseException jpe) {
            throw new TranslationsParserException(jpe.getMessage());
        }
    }

    public boolean isCachedCmsConfigAvailable() {
        return StorageService.getCmsConfig(application) != null;
    }

    /**
     * Never returns null: a missing or unparsable cache yields a new empty CmsConfig.
     */
    private CmsConfig getCachedCmsConfig() {
        String cachedStringCmsConfig = StorageService.getCmsConfig(application);
        if (cachedStringCmsConfig == null) {
            return new CmsConfig();
        }

        try {
            return deserializeCmsConfig(cachedStringCmsConfig);
        } catch (CmsConfigParserException cmsParserError) {
            return new CmsConfig();
        }
    }

    private void cacheCmsConfig(CmsConfig cmsConfig) {
        StorageService.setCmsConfig(application, gson.toJson(cmsConfig, CmsConfig.class));
    }

    private CmsConfig deserializeCmsConfig(String jsonString) throws CmsConfigParserException {
        try {
            return gson.fromJson(jsonString, CmsConfig.class);
        } catch (JsonParseException jpe) {
            throw new CmsConfigParserException(jpe.getMessage());
        }
    }

    /**
     * A null config changes nothing. A config without a jackpot background video URL deletes any
     * video downloaded before.
     */
    private void preloadJackpotVideo(CmsConfig cmsConfig) {
        if (cmsConfig != null) {
            JackpotConfiguration jackpotConfiguration = cmsConfig.getJackpotConfiguration();
            if (jackpotConfiguration != null && jackpotConfiguration.getBackground() != null &&
                    jackpotConfiguration.getBackground().getVideoURL() != null) {
                DownloadJackpotVideoIntentService.downloadVideo(application,
                        jackpotConfiguration.getBackground().getVideoURL());
            } else {
                DownloadJackpotVideoIntentService.deleteExistingVideo(application);
            }
        }
    }

    /**
     * Only when the native loading screen is enabled, this fills Glide's cache with the background
     * and top images without waiting for them.
     */
    private void preloadNativeLoadingImages(CmsConfig cmsConfig) {
        if (cmsConfig != null) {
            LoadingScreenConfiguration loadingScreenConfiguration = cmsConfig.getLoadingScreenConfiguration();
            if (loadingScreenConfiguration != null && cmsConfig.getGlobalUIConfiguration().isShowNativeLoadingScreen()) {
                Background background = loadingScreenConfiguration.getBackground();
                if (background != null) {
                    preloadImage(background.getImageUrl());
                }

                preloadImage(loadingScreenConfiguration.getTopImageURL());
            }
        }
    }

    /**
     * Returns a Single that emits after the chosen background image has loaded, or null when there
     * is nothing to wait for. New users, meaning differentiation is on and the app was never
     * opened, use the new-user pages first. If that branch has no config or no pages, or chooses
     * video, control falls through to the default-user configuration, which may pick a background
     * of its own.
     */
    private Single<CmsConfig> preloadLandingScreenImages(CmsConfig cmsConfig) {
        if (cmsConfig != null && cmsConfig.getGlobalUIConfiguration().isShowLandingScreen()) {
            LandingScreenConfiguration landingScreenConfiguration = cmsConfig.getLandingScreenConfiguration();

            if (landingScreenConfiguration != null) {
                Boolean isNewUser = landingScreenConfiguration.differentiateNewAndReturningUsers();
                // isNewUser is a Boolean, so null is checked before unboxing.
                if (isNewUser != null && isNewUser && !StorageService.isAppOpenedSoFar(application)) {
                    NewUserConfiguration newUserConfiguration = landingScreenConfiguration.getNewUserConfiguration();
                    if (newUserConfiguration != null) {
                        preloadCardImages(newUserConfiguration.getPages());
                        if (!shouldShowLandingVideo(application, landingScreenConfiguration)) {
                            // Takes the backgrounds of the first page, when there is one.
                            List<Page> pages = newUserConfiguration.getPages();
                            if (pages != null && !pages.isEmpty()) {
                                String selectedBackgroundUrl = getRandomBackgroundUrl(pages.get(0).getBackgrounds());
                                newUserConfiguration.setSelectedBackgroundUrl(selectedBackgroundUrl);
                                return blockingPreload(cmsConfig, selectedBackgroundUrl);
                            }
                        } else {
                            landingVideoUri = downloadLandingVideoToCache(application, landingScreenConfiguration.getVideoUrl());
                        }
                    }
                }
                return preloadDefaultUserConfiguration(cmsConfig, landingScreenConfiguration);
            }
        }
        return null;
    }

    private String getRandomBackgroundUrl(List<String> backgrounds) {
        if (backgrounds != null && !backgrounds.isEmpty()) {
            // Picks one entry uniformly at random; with 3 backgrounds the index is 0, 1 or 2. Null
            // or empty input gives null.
            return backgrounds.get(new Random().nextInt(backgrounds.size()));
        }
        return null;
    }

    private Single<CmsConfig> preloadDefaultUserConfiguration(CmsConfig cmsConfig, LandingScreenConfiguration landingScreenConfiguration) {
        DefaultUserConfiguration defaultUserConfiguration = landingScreenConfiguration.getDefaultUserConfiguration();
        if (defaultUserConfiguration != null) {
            preloadCardImages(defaultUserConfiguration.getPages());
            if (!shouldShowLandingVideo(application, landingScreenConfiguration)) {
                List<Page> pages = defaultUserConfiguration.getPages();
                // Only the first page's backgrounds are used. With no pages the selected URL is
                // null, and blockingPreload then returns null.
                String selectedBackgroundUrl = pages != null && !pages.isEmpty()
                        ? getRandomBackgroundUrl(pages.get(0).getBackgrounds()) : null;
                defaultUserConfiguration.setSelectedBackgroundUrl(selectedBackgroundUrl);
                return blockingPreload(cmsConfig, selectedBackgroundUrl);
            } else {
                landingVideoUri = downloadLandingVideoToCache(application, landingScreenConfiguration.getVideoUrl());
                return null;
            }
        }
        return null;
    }

    private void preloadCardImages(List<Page> pages) {
        if (pages != null && !pages.isEmpty()) {
            for (Page page : pages) {
                preloadImage(page.getCardContentImageUrl());
            }
        }
    }

    /**
     * A path starting with "/" gets the base URL prepended, so "/img/a.png" becomes baseUrl +
     * "/img/a.png". Null or empty paths are skipped, and loading is not awaited.
     */
    private void preloadImage(String imagePathString) {
        if (imagePathString != null && !imagePathString.isEmpty()) {
            if (imagePathString.startsWith("/")) {
                imagePathString = getAppConfig().getBaseUrl() + imagePathString;
            }
            Glide.with(application.getBaseContext()).load(imagePathString).preload();
        }
    }

    /**
     * Emits the config once Glide reports the image as loaded or failed, so a bad image still lets
     * the chain go on. Returning false leaves Glide's own handling in place. A null or empty URL
     * returns null instead of a Single.
     */
    private Single<CmsConfig> blockingPreload(final CmsConfig cmsConfig, final String imageUrl) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            return Single.create(emitter ->
                    Glide.with(application)
                            .load(imageUrl)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e,
                                                            Object model, Target<Drawable> target,
                                                            boolean isFirstResource) {
                                    emitter.onSuccess(cmsConfig);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource,
                                                               Object model, Target<Drawable> target,
                                                               DataSource dataSource,
                                                               boolean isFirstResource) {
                                    emitter.onSuccess(cmsConfig);
                                    return false;
                                }
                            }).preload()
            );
        }
        return null;
    }
}
