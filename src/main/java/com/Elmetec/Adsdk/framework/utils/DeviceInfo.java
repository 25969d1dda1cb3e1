/*
 * Reads device and app facts from the given context and from the Build constants, querying the
 * system again on each call. getImei turns a SecurityException into an empty string, and
 * getNetwork returns an empty string when no network is active.
 */
package com.Elmetec.Adsdk.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceInfo {
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public String getUuid() {
        // A name-based version 3 UUID over the Android ID followed by the serial, so the same pair
        // always gives the same id; a null Android ID enters the input as the text null.
        return UUID.nameUUIDFromBytes((getSystemId() + Build.SERIAL).getBytes(StandardCharsets.UTF_8)).toString();
    }

    public String getImei() {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
    }

    public String getSystemId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getNetwork() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    public String getDeviceScreen() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height in pixels joined by an asterisk, for example 1080*1920.
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public String getOperator() {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
    }

    public boolean isCharged() {
        // BatteryManager.isCharging needs API level 23 or higher.
        return ((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE)).isCharging();
    }
}
