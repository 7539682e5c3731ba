package com.selsano.client;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.selsano.client.mpluscare";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "mpluscare";

  public static final int VERSION_CODE = 121;

  public static final String VERSION_NAME = "3.34.0";
}
