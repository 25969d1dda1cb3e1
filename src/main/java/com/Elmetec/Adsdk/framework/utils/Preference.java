/*
 * Each call opens the named private SharedPreferences file through the context, so different
 * Preference instances read and write the same data.
 */
package com.Elmetec.Adsdk.framework.utils;

import android.content.Context;

/**
 * String values in a SharedPreferences file; a missing key reads as "".
 */
public class Preference {
    private final Context context;

    public Preference(Context context) {
        this.context = context;
    }

    public String getPreferenceData(String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public void savePreferenceData(String file, String key, String value) {
        // apply writes to disk asynchronously, but getPreferenceData sees the new value at once.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
