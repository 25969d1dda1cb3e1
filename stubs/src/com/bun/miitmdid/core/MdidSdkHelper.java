package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Stand-in for the device-identifier (OAID) service: the OAID is derived from the device's Android id. */
public class MdidSdkHelper {
    public static void InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.OnSupport(true, UUID.nameUUIDFromBytes(("oaid" + androidId).getBytes(StandardCharsets.UTF_8)).toString());
    }

    public interface IIdentifierListener {
        void OnSupport(boolean isSupport, String oaid);
    }
}
