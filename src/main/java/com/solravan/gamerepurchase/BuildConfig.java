package com.solravan.gamerepurchase;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.wswyjr.fqy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fenqy_qt_db";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
