package com.alnonor.android;

import com.alnonor.android.entities.config.local.AppConfig;
import com.velvetec.client.ClientConfig;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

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

    /**
     * The host has no Play services: the Facebook SDK's ad-id lookup binds a service that never
     * answers, and each app start leaves its worker waiting for good. On the shared AsyncTask pool
     * (which the sandbox keeps between tests) they would pile up and starve it, so the host gives
     * Facebook threads of its own before the app starts. The host also installs the platform's
     * AndroidKeyStore provider (stubs/androidkeystore), which saved credentials are encrypted with.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Executor ownThreads = command -> {
            Thread thread = new Thread(command, "facebook");
            thread.setDaemon(true);
            thread.start();
        };
        sandbox.getRobolectricClassLoader().loadClass("com.facebook.FacebookSdk")
                .getMethod("setExecutor", Executor.class).invoke(null, ownThreads);
        sandbox.getRobolectricClassLoader().loadClass("androidkeystore.AndroidKeyStoreProvider")
                .getMethod("install").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /**
     * Ends the test's "process": the app's connection listeners and polls run on the Rx thread
     * pools for the app's lifetime (a device ends them with the process), and the sandbox keeps
     * those pools between tests, so they are stopped and restarted after each test. Likewise the
     * view-model factory singleton keeps the application it was made with, which would hand the
     * next test's view models this test's application (and its saved settings).
     */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        super.afterTest(method, bootstrappedMethod);
        try {
            ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
            Class<?> schedulers = loader.loadClass("io.reactivex.schedulers.Schedulers");
            schedulers.getMethod("shutdown").invoke(null);
            schedulers.getMethod("start").invoke(null);
            java.lang.reflect.Field factory = loader.loadClass("android.arch.lifecycle.ViewModelProvider$AndroidViewModelFactory")
                    .getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
