/*
 * Builds the four endpoint URLs by appending fixed paths to the host; they stay null until init
 * runs.
 */
package com.Elmetec.Adsdk.common;

public class WebApi {
    public static String INIT_URL;
    public static String GET_JIMI_AD;
    public static String REPORT_AD_URL;
    public static String ONLINE_TIME_URL;

    public static void init(String host) {
        INIT_URL = host + "/sdk/init";
        GET_JIMI_AD = host + "/sdk/ad";
        REPORT_AD_URL = host + "/sdk/report";
        ONLINE_TIME_URL = host + "/sdk/online";
    }
}
