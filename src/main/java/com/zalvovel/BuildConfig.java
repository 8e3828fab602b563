package com.zalvovel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalvovel.store";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "store";
  public static final int VERSION_CODE = 48;
  public static final String VERSION_NAME = "1.1.48-store";
  public static final String BASE_URL = "https://api.example/";
}
