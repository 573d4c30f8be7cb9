package com.brilalix.dalvotor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.kdbkq.zj";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dalvotor";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String splashPic = "dalvotor_splash_mqfqt_dalvotor";
  public static final int LOGIN_TYPE = 1;
}
