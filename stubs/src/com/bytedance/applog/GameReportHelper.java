package com.bytedance.applog;

/** Stand-in for the analytics SDK's game events: they go to AppLog. */
public class GameReportHelper {
    public static void onEventRegister(String method, boolean success) {
        AppLog.events.add("register " + method + " " + success);
    }
}
