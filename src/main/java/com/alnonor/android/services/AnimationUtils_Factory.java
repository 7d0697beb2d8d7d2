/*
 * Dagger factory for AnimationUtils: create hands out one shared factory instance, and get,
 * provideInstance and newAnimationUtils each construct a new AnimationUtils that has no
 * dependencies.
 */
package com.alnonor.android.services;

import dagger.internal.Factory;

public final class AnimationUtils_Factory implements Factory<AnimationUtils> {
  private static final AnimationUtils_Factory INSTANCE = new AnimationUtils_Factory();

  @Override
  public AnimationUtils get() {
    return provideInstance();
  }

  public static AnimationUtils provideInstance() {
    return new AnimationUtils();
  }

  public static AnimationUtils_Factory create() {
    return INSTANCE;
  }

  public static AnimationUtils newAnimationUtils() {
    return new AnimationUtils();
  }
}
