/*
 * Replaces Glide's loader for network URLs with one that adds a basic Authorization header to
 * every image request. The loader still fetches through Glide's HTTP loader. The header value is
 * built once from the static app config when Glide registers its components. Without config or
 * credentials, Glide's default loaders stay in place.
 */
package com.alnonor.android.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alnonor.android.entities.config.local.AppConfig;
import com.alnonor.android.entities.config.local.HttpCredentials;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.Credentials;

/**
 * Glide setup of the app: when the site sits behind HTTP basic authentication, image requests
 * carry the app config's credentials. The app config is handed over at start, before any image
 * loads.
 */
@GlideModule
public class PlatformGlideModule extends AppGlideModule {

    /**
     * Read only inside registerComponents, so a config set after Glide has registered its
     * components does not reach the loader.
     */
    private static AppConfig appConfig;

    public static void setAppConfig(AppConfig appConfig) {
        PlatformGlideModule.appConfig = appConfig;
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // No config, or a config without credentials, leaves the defaults untouched.
        HttpCredentials credentials = appConfig != null ? appConfig.getCredsForHttpAuthentication() : null;
        if (credentials == null) {
            return;
        }
        // Built once and captured by the loader below, so every request reuses the same header
        // value.
        String authorization = Credentials.basic(credentials.getUsername(), credentials.getPassword());
        // Replace rather than append, so no default loader for this model can take a URL without
        // the header.
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                // Does the actual HTTP fetch; this wrapper only swaps the URL it is given.
                ModelLoader<GlideUrl, InputStream> httpLoader = new HttpGlideUrlLoader();
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
                        // A new GlideUrl from the plain string, so only the Authorization header
                        // is sent; headers on the incoming GlideUrl are not copied.
                        GlideUrl authorizedUrl = new GlideUrl(url.toStringUrl(), new LazyHeaders.Builder()
                                .addHeader("Authorization", authorization)
                                .build());
                        return httpLoader.buildLoadData(authorizedUrl, width, height, options);
                    }

                    @Override
                    public boolean handles(@NonNull GlideUrl url) {
                        // Takes every GlideUrl, so all network images get the header.
                        return true;
                    }
                };
            }

            // Holds nothing to release.
            @Override
            public void teardown() {
            }
        });
    }
}
