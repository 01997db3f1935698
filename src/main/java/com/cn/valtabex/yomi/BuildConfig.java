package com.cn.valtabex.yomi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cn.valtabex.yomi";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://api.sample-host.example";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.0.7";
}
