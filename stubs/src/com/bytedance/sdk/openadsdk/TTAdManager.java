package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the ad network SDK's manager, started with the app's id on the ad network. */
public class TTAdManager {
    public final String appId;

    public TTAdManager(Context context, String appId) {
        this.appId = appId;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
