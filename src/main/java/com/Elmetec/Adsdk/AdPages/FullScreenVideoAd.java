/*
 * Loads a full-screen video ad and shows it on the calling activity as soon as it loads. Static
 * fields keep the context and listener from the latest showVideoAd call for the shared listeners.
 * Reports go out for a click on the video bar, a completed video and a skipped one. The game's
 * listener gets success only when the ad closes, and fail on a load error.
 */
package com.Elmetec.Adsdk.AdPages;

import android.app.Activity;
import android.content.Context;

import com.Elmetec.Adsdk.callback.AdListener;
import com.Elmetec.Adsdk.common.AppConfig;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoAd extends BaseVideoAd {
    private static Context mContext;
    private static AdListener mAdListener;

    public static void showVideoAd(Context context, String fullscreen_id, AdListener adListener) {
        mContext = context;
        mAdListener = adListener;
        // A null ad native ends the request with no callback from this class.
        TTAdNative adNative = createAdNative(context, fullscreen_id, AppConfig.AD_FULLSCREEN, adListener);
        if (adNative != null) {
            // The code id comes from AppConfig.FULLSCREEN_VIDEOAD_ID, not from fullscreen_id.
            adNative.loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(AppConfig.FULLSCREEN_VIDEOAD_ID).build(), mLoadListener);
        }
    }

    private static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdVideoBarClick() {
            reportAdRequest(mContext, AppConfig.AD_PLATFORM_CSJ, AppConfig.AD_FULLSCREEN, AppConfig.AD_ACTION_CLICK);
        }

        @Override
        public void onAdClose() {
            // Success is sent on close whether the video was completed or skipped; the two cases
            // differ only in the report sent before it.
            success("", mAdListener);
        }

        @Override
        public void onVideoComplete() {
            reportAdRequest(mContext, AppConfig.AD_PLATFORM_CSJ, AppConfig.AD_FULLSCREEN, AppConfig.AD_ACTION_FINISH);
        }

        @Override
        public void onSkippedVideo() {
            reportAdRequest(mContext, AppConfig.AD_PLATFORM_CSJ, AppConfig.AD_FULLSCREEN, AppConfig.AD_ACTION_NOT_FINISH);
        }
    };

    private static TTAdNative.FullScreenVideoAdListener mLoadListener = new TTAdNative.FullScreenVideoAdListener() {
        @Override
        public void onError(int code, String message) {
            mAdListener.fail(message);
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            ad.setFullScreenVideoAdInteractionListener(mInteractionListener);
            // Shown at once on load, without waiting for onFullScreenVideoCached, which does
            // nothing. The cast requires mContext to be an Activity.
            ad.showFullScreenVideoAd((Activity) mContext);
        }

        @Override
        public void onFullScreenVideoCached() {
        }
    };
}
