/*
 * Base of platform calls: configuration is null until setConfiguration runs, and subclasses read
 * it inside execute, so that setter must come first.
 */
package com.alnonor.sbtechplatformutilities.base;

import com.alnonor.sbtechplatformutilities.frameworkinterface.Configuration;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;

import io.reactivex.Single;

/**
 * One platform call. API.executeOperation sets the configuration before execute runs.
 */
public abstract class BaseFrameworkOperation<T> {

    protected Configuration configuration;

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    protected abstract FrameworkEntryPointType getEntryPointType();

    public abstract Single<T> execute();
}
