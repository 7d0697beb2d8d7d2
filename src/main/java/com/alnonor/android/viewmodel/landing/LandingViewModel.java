/*
 * Chooses which landing-screen configuration to show and exposes its first page and its background
 * for the view. onScreenReady reads the CMS landing configuration. When new and returning users
 * are told apart, a new user gets the new-user configuration if one exists, and everyone else gets
 * the default configuration. Relative URLs that start with a slash are made absolute with the app
 * config's base URL. The first page is published through loadPages. The background URL is kept in
 * a plain field rather than LiveData, so the view must read it after onScreenReady.
 */
package com.alnonor.android.viewmodel.landing;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.net.Uri;

import com.alnonor.android.MainApplication;
import com.alnonor.android.entities.config.cms.landing.DefaultUserConfiguration;
import com.alnonor.android.entities.config.cms.landing.LandingScreenConfiguration;
import com.alnonor.android.entities.config.cms.landing.NewUserConfiguration;
import com.alnonor.android.entities.config.cms.landing.Page;
import com.alnonor.android.model.appConfig.AppConfigModel;

import java.util.List;

import javax.inject.Inject;

public class LandingViewModel extends ViewModel {

    @Inject
    protected AppConfigModel appConfigModel;

    private MutableLiveData<Page> loadPages = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldRemoveLandingScreen = new MutableLiveData<>();
    private String backgroundUrl;
    private long bottomButtonClickMillis;
    private static final long CLICK_OFFSET = 1000;

    /**
     * Injection runs in the constructor, so appConfigModel is set before any other method runs.
     */
    public LandingViewModel() {
        MainApplication.getComponent().inject(this);
    }

    public void onScreenReady(boolean isReturningUser) {
        LandingScreenConfiguration landingScreenConfiguration = appConfigModel.getCmsConfig().getLandingScreenConfiguration();

        if (landingScreenConfiguration != null) {
            // A null flag counts as false and leads to the default configuration.
            Boolean differentiateUsers = landingScreenConfiguration.differentiateNewAndReturningUsers();

            if (differentiateUsers != null && differentiateUsers) {

                if (isReturningUser) {
                    loadDefaultConfiguration(landingScreenConfiguration);
                } else {
                    NewUserConfiguration newUserConfiguration = landingScreenConfiguration.getNewUserConfiguration();

                    // A missing new-user configuration falls back to the default one. A present
                    // one with no pages publishes nothing but keeps the background it set.
                    if (newUserConfiguration != null) {
                        backgroundUrl = newUserConfiguration.getSelectedBackgroundUrl();

                        if (backgroundUrl != null && backgroundUrl.startsWith("/")) {
                            // For example, a selected background of /media/bg.jpg becomes the base
                            // URL followed by /media/bg.jpg. Values without a leading slash are
                            // kept as they are.
                            backgroundUrl = appConfigModel.getAppConfig().getBaseUrl() + backgroundUrl;
                        }

                        List<Page> pages = newUserConfiguration.getPages();

                        if (pages != null && !pages.isEmpty()) {
                            // Only the first page is used; later pages in the list are ignored.
                            loadPages.setValue(checkImageUrls(pages.get(0)));
                        }
                    } else {
                        loadDefaultConfiguration(landingScreenConfiguration);
                    }
                }
            } else {
                loadDefaultConfiguration(landingScreenConfiguration);
            }
        }
    }

    /**
     * If the default configuration is null, nothing is published and backgroundUrl keeps any
     * earlier value.
     */
    private void loadDefaultConfiguration(LandingScreenConfiguration landingScreenConfiguration) {
        DefaultUserConfiguration configuration = landingScreenConfiguration.getDefaultUserConfiguration();
        if (configuration != null) {
            backgroundUrl = configuration.getSelectedBackgroundUrl();

            if (backgroundUrl != null && backgroundUrl.startsWith("/")) {
                backgroundUrl = appConfigModel.getAppConfig().getBaseUrl() + backgroundUrl;
            }

            List<Page> pages = configuration.getPages();

            if (pages != null && !pages.isEmpty()) {
                loadPages.setValue(checkImageUrls(pages.get(0)));
            }
        }
    }

    /**
     * Changes the page in place and returns the same object, so the configuration's own Page is
     * altered too. A null page is passed through as null.
     */
    private Page checkImageUrls(Page page) {
        if (page != null) {
            String imgUrl = page.getCardContentImageUrl();

            if (imgUrl != null && imgUrl.startsWith("/")) {
                page.setCardContentImageUrl(appConfigModel.getAppConfig().getBaseUrl() + imgUrl);
            }
        }

        return page;
    }

    public void onBottomButtonClicked() {

        // The same one-second debounce with strict greater-than that the card buttons use.
        boolean canClick = System.currentTimeMillis() > bottomButtonClickMillis + CLICK_OFFSET;

        if (canClick) {
            bottomButtonClickMillis = System.currentTimeMillis();
            shouldRemoveLandingScreen.setValue(true);
        }
    }

    public MutableLiveData<Page> getLoadPages() {
        return loadPages;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public MutableLiveData<Boolean> getShouldRemoveLandingScreen() {
        return shouldRemoveLandingScreen;
    }

    public boolean shouldShowVideo(){
        return appConfigModel.isLandingVideoShown();
    }

    /**
     * Video and background image are mutually exclusive, so exactly one of the two is shown.
     */
    public boolean shouldShowBackgroundImg(){
        return !shouldShowVideo();
    }


    public Uri getLandingVideoUri(){
        return appConfigModel.getLandingVideoUri();
    }

}
