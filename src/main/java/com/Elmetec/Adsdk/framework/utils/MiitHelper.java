/*
 * Asks MdidSdkHelper for the device's OAID and passes it to the AppIdsUpdater given at
 * construction. When the device reports no support, the listener is never called, so callers get
 * no signal for that case.
 */
package com.Elmetec.Adsdk.framework.utils;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;

public class MiitHelper {
    private final AppIdsUpdater listener;

    public MiitHelper(AppIdsUpdater listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context context) {
        MdidSdkHelper.InitSdk(context, true, new MdidSdkHelper.IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, String oaid) {
                if (isSupport) {
                    listener.onIdsAvailable(oaid);
                }
            }
        });
    }

    public interface AppIdsUpdater {
        void onIdsAvailable(String ids);
    }
}
