package com.alnonor.android;

import com.alnonor.android.entities.config.local.AppConfig;
import com.velvetec.client.ClientConfig;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

import standin.StandIns;

/**
 * Runs a test under Robolectric with the app pointed, through its settings, at the stand-in
 * servers of stubs/ (started once for the whole run).
 */
public class StandInTestRunner extends RobolectricTestRunner {

    private static StandIns standIns;

    public StandInTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        standIns();
    }

    /**
     * The servers and this class stay outside the sandbox, so a test sees the instance the app talks to;
     * so do okhttp and okio, so a test can use the servers' MockWebServer, RecordedRequest and MockResponse.
     */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(StandInTestRunner.class)
                .doNotAcquirePackage("standin")
                .doNotAcquirePackage("okhttp3")
                .doNotAcquirePackage("okio")
                .build();
    }

    public static synchronized StandIns standIns() {
        if (standIns == null) {
            try {
                standIns = StandIns.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(AppConfig.BASE_URL_PROPERTY, standIns.siteUrl());
            System.setProperty(AppConfig.API_ENDPOINTS_PROPERTY, standIns.authUrl() + "," + standIns.feedUrl() + ","
                    + standIns.jackpotUrl() + "," + standIns.geoVerifierUrl());
            System.setProperty(ClientConfig.ENGINE_URL_PROPERTY, standIns.engineUrl());
        }
        return standIns;
    }
}
