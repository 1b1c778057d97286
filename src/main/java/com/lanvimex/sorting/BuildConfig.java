package com.lanvimex.sorting;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lanvimex.sorting";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lanvimex";
  public static final int VERSION_CODE = 184;
  public static final String VERSION_NAME = "v9.0.4";
  public static final Integer APP_TYPE = 1;
}
