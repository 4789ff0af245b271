package com.sybebex.projects.appgasonetred;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.sybebex.projects.appgasonetred";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gms";
  public static final int VERSION_CODE = 34;
  public static final String VERSION_NAME = "1.5.0";
  public static final boolean DEBUG = false;
  public static final String Mobile_Service_Used = "gms";
  public static final String BASE_URL = "http://127.0.0.1:8080/api/";
}
