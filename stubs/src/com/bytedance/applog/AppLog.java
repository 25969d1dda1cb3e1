package com.bytedance.applog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Stand-in for the analytics SDK: it keeps the events, as "name params", instead of sending them. */
public class AppLog {
    public static final List<String> events = new ArrayList<String>();

    public static void setEnableLog(boolean enable) {
    }

    public static void init(Context context, InitConfig config) {
    }

    public static void onEventV3(String event, JSONObject params) {
        events.add(event + " " + params);
    }
}
