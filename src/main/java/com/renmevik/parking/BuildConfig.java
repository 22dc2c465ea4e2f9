package com.renmevik.parking;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renmevik.tingche";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "shimin";
  public static final int VERSION_CODE = 67;
  public static final String VERSION_NAME = "4.0.8";
  public static final String TINKER_ID = "4.0.8";
  public static final String MESSAGE = "I am the base apk";
  public static final String PLATFORM = "all";
}
