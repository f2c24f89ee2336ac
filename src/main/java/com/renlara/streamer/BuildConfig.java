package com.renlara.streamer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renlara.streamer";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 22000;
  public static final String VERSION_NAME = "220.0.1";
}
