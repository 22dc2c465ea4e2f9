package com.renmevik.base.tinker.utils;

/**
 * Build flags of the base module; release build, as in the app's BuildConfig.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
