/*
 * Loads an interaction express ad, renders it and shows it on the calling activity once rendering
 * succeeds. The loaded ad is kept in mTTAd between the load callback and the render callback,
 * because onRenderSuccess needs it to show the ad. The game's listener gets success on dismissal,
 * and fail on a load error or a render failure. Reports are sent when the ad is shown and when it
 * is clicked.
 */
package com.Elmetec.Adsdk.AdPages;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.Elmetec.Adsdk.callback.AdListener;
import com.Elmetec.Adsdk.common.AppConfig;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class InteractionExpressAd extends BaseVideoAd {
    private static Context mContext;
    private static AdListener mAdListener;
    /**
     * Set in onNativeExpressAdLoad before render(), read in onRenderSuccess and set back to null
     * in onAdDismiss.
     */
    private static TTNativeExpressAd mTTAd;

    public static void showVideoAd(Context context, String interaction_id, AdListener adListener) {
        mContext = context;
        mAdListener = adListener;
        TTAdNative adNative = createAdNative(context, interaction_id, AppConfig.AD_INTERACTION, adListener);
        if (adNative != null) {
            adNative.loadInteractionExpressAd(new AdSlot.Builder().setCodeId(AppConfig.INTERACTION_EXPRESSAD_ID).build(), mLoadListener);
        }
    }

    private static TTNativeExpressAd.AdInteractionListener mInteractionListener = new TTNativeExpressAd.AdInteractionListener() {
        @Override
        public void onAdDismiss() {
            // The listener hears success only when the player dismisses the ad, not when the ad is
            // shown.
            success("", mAdListener);
            mTTAd = null;
        }

        @Override
        public void onAdClicked(View view, int type) {
            reportAdRequest(mContext, AppConfig.AD_PLATFORM_CSJ, AppConfig.AD_INTERACTION, AppConfig.AD_ACTION_CLICK);
        }

        @Override
        public void onAdShow(View view, int type) {
            reportAdRequest(mContext, AppConfig.AD_PLATFORM_CSJ, AppConfig.AD_INTERACTION, AppConfig.AD_ACTION_START_PLAY);
        }

        @Override
        public void onRenderFail(View view, String message, int code) {
            mAdListener.fail(message);
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            // The cast requires the context given to showVideoAd to be an Activity.
            mTTAd.showInteractionExpressAd((Activity) mContext);
        }
    };

    private static TTAdNative.NativeExpressAdListener mLoadListener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            mAdListener.fail(message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // Only the first ad is used; it is stored before render() because onRenderSuccess
            // reads it from this field.
            mTTAd = ads.get(0);
            mTTAd.setExpressInteractionListener(mInteractionListener);
            mTTAd.render();
        }
    };
}
