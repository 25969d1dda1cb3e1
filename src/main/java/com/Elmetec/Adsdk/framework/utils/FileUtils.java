/*
 * Loads adsdk_config.properties from the app's assets as UTF-8 and copies four keys into an
 * ADSdkParams. A missing or unreadable file is only logged, and the result then has every field
 * null; a key absent from the file also gives null.
 */
package com.Elmetec.Adsdk.framework.utils;

import android.content.Context;
import android.util.Log;

import com.Elmetec.Adsdk.common.ADSdkParams;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class FileUtils {
    public static ADSdkParams getPropertiesParams(Context context) {
        Properties properties = new Properties();
        // try-with-resources closes the asset stream even when load fails.
        try (InputStream in = context.getAssets().open("adsdk_config.properties")) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w("adsdk", "adsdk_config.properties: " + e);
        }
        ADSdkParams params = new ADSdkParams();
        params.host = properties.getProperty("host");
        params.appid = properties.getProperty("appid");
        params.appkey = properties.getProperty("appkey");
        params.version = properties.getProperty("version");
        return params;
    }
}
