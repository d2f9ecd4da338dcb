package com.obvadex.chat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dnchat.infinities.bot";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10033;
  public static final String VERSION_NAME = "1.3.3";
}
