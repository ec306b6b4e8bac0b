package com.fenrolia.space.debug;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  @Deprecated
  public static final String APPLICATION_ID = "com.fenrolia.space.debug";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "2.2.1-SNAPSHOT";
  public static final String LIBRARY_PACKAGE_NAME = "com.fenrolia.space.debug";
}
