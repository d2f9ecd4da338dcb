package com.obvadex.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.obvadex.base";

  public static final String BUILD_TYPE = "release";

  public static final Boolean HTTP_DEBUG = false;

  public static final String HTTP_URL = "https://api.example/";

  public static final String HTTP_URL_NEW = "https://api-new.example/";
}
