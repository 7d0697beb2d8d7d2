package com.alnonor.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.example.app.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "exampleClient";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "2.0.0";
  public static final String homepage = "";
}
