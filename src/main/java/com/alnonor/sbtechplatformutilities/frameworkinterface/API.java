package com.alnonor.sbtechplatformutilities.frameworkinterface;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;

import io.reactivex.Single;

/**
 * Process-wide entry point: holds the Configuration and runs operations with it.
 */
public class API {

    private static API instance;

    private Configuration configuration;

    private API() {
    }

    public static synchronized API getInstance() {
        if (instance == null) {
            instance = new API();
        }
        return instance;
    }

    public void configure(Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * Hands the current Configuration to the operation and returns its Single; nothing is sent
     * until it is subscribed.
     */
    public <T> Single<T> executeOperation(BaseFrameworkOperation<T> operation) {
        operation.setConfiguration(configuration);
        return operation.execute();
    }
}
