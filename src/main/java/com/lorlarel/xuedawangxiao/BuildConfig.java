package com.lorlarel.xuedawangxiao;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorlarel.xuedawangxiao";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 203;
  public static final String VERSION_NAME = "1.11.2";
  public static final boolean ENABLE_DEBUG_OPTIONS = false;
}
