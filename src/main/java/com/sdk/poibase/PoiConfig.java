/*
 * Compile-time constants: two host strings, debug and log switches, a version, an empty channel
 * and release build settings.
 */
package com.sdk.poibase;

public final class PoiConfig {
  public static final String packageName = "com.sdk.poibase";

  public static final String apiHost = "https://service.example";
  public static final String testHost = "http://203.0.113.40:8095";
  public static final boolean debugEnabled = false;
  public static final boolean logEnabled = false;
  public static final String version = "5.0.0";
  public static final String channel = "";
  public static final String buildType = "release";
  public static final int buildNumber = 1;
}
