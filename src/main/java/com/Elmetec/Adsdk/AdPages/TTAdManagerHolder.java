/*
 * Holds one process-wide TTAdManager built from AppConfig.ADSDK_INIT_APPID. get returns null until
 * init has run, and each init replaces the previous manager.
 */
package com.Elmetec.Adsdk.AdPages;

import android.content.Context;

import com.Elmetec.Adsdk.common.AppConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;

public class TTAdManagerHolder {
    private static TTAdManager sManager;

    public static void init(Context context) {
        sManager = new TTAdManager(context, AppConfig.ADSDK_INIT_APPID);
    }

    public static TTAdManager get() {
        return sManager;
    }
}
