package com.rennofen.store;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rennofen.store";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 452;
  public static final String VERSION_NAME = "4.5.2";
  public static final boolean LOG_ENABLED = false;
}
