package com.mob;

import android.content.Context;

/** Stand-in for the share SDK's entry point: it keeps the context that the host gives it. */
public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Ignored here; the real SDK records consent.
     */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
