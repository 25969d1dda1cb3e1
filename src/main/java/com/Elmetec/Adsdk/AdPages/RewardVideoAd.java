/*
 * Loads and shows a rewarded video. showVideoAd checks the network, resolves the code id via
 * getADid, sets up the SDK and starts a load with mLoadRewardVideoAdListener. On load, that
 * listener attaches mRewardAdInteractionListener and shows the ad on the stored context, which
 * must be an Activity. All state is static, so a new call replaces the context, listener and slot
 * used by the callbacks of an earlier one. Clicks, completions and skips are reported to the
 * server, and closing the ad reports success.
 */
package com.Elmetec.Adsdk.AdPages;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.Elmetec.Adsdk.callback.AdListener;
import com.Elmetec.Adsdk.common.AppConfig;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoAd extends BaseVideoAd{
    private static TTAdNative mTTAdNative;
    /*ad参数*/
    private static Context mContext;
    private static AdSlot mAdSlot;
    /**
     * Counts reloads after load errors; showVideoAd resets it.
     */
    private static int retryTimes = 0;
    /*回调*/
    private static AdListener mAdListener;
    /*广告变量*/
    private static TTRewardVideoAd mTTRewardVideoAd;

    public static void showVideoAd(Context context, String reward_id, AdListener adListener ) {
        mContext = context;
        mAdListener = adListener;
        /*检测网络*/
        if (!isNetworkConnected(context)){
            adListener.fail("网络未连接");
            return;
        }
        Log.i("adsdk", "reward_id --> " + reward_id);
        // Reset so each show gets its own retry budget.
        retryTimes = 0;
/*获取adsdk_config中的广告id*/
        getADid(reward_id,AppConfig.AD_REWARD);
        //step1:初始化SDK
        TTAdManagerHolder.init(context.getApplicationContext());
        //step2:创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context.getApplicationContext());

        // The code id is read from AppConfig.REWARD_VIDEOAD_ID, which getADid fills only for ad
        // type "1". The slot is kept in mSlot-style static state for reuse by retries.
        mAdSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.REWARD_VIDEOAD_ID)
                .setSupportDeepLink(true)
                .setMediaExtra("media_extra") //主要用于标识广告位，开发者可用于标识自己的广告位。
                .build();
        mTTAdNative.loadRewardVideoAd(mAdSlot, mLoadRewardVideoAdListener);
    }

    private static TTRewardVideoAd.RewardAdInteractionListener mRewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdVideoBarClick() {
            Log.i("adsdk","onAdVideoBarClick==========");
            reportAdRequest(mContext,AppConfig.AD_PLATFORM_CSJ,AppConfig.AD_REWARD,AppConfig.AD_ACTION_CLICK);
        }

        @Override
        public void onAdClose() {
            // Success is reported on every close, whether the video was finished or skipped. The
            // ad reference is then dropped.
            Log.i("adsdk","onAdClose==========");
            success("",mAdListener);
            if (mTTRewardVideoAd != null){
                mTTRewardVideoAd = null;
            }
        }

        @Override
        public void onVideoComplete() {
            Log.i("adsdk","onVideoComplete==========");
            reportAdRequest(mContext,AppConfig.AD_PLATFORM_CSJ,AppConfig.AD_REWARD,AppConfig.AD_ACTION_FINISH);
        }

        @Override
        public void onVideoError() {
            // A playback error reaches the caller's listener as a failure.
            mAdListener.fail("onVideoError");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

        }

        @Override
        public void onSkippedVideo() {
            Log.i("adsdk","onSkippedVideo==========");
            reportAdRequest(mContext,AppConfig.AD_PLATFORM_CSJ,AppConfig.AD_REWARD,AppConfig.AD_ACTION_NOT_FINISH);
        }
    };
    private static TTAdNative.RewardVideoAdListener mLoadRewardVideoAdListener = new TTAdNative.RewardVideoAdListener() {
        @Override
        public void onError(int i, String s) {
            Log.e("adsdk", "onError========== "+s);
            // retryTimes starts at 0, so errors seen at counts 0 through 4 each trigger a reload.
            // That gives five reloads, or six load attempts in all. The next error, at count 5,
            // goes to fail.
            if (retryTimes>4){
                mAdListener.fail(s);
            }else {
                retryTimes++;
                if (mTTAdNative != null){
                    mTTAdNative.loadRewardVideoAd(mAdSlot,mLoadRewardVideoAdListener);
                }
            }
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
            Log.i("adsdk","onRewardVideoAdLoad==========");
            // Callback --> loaded
            if (ttRewardVideoAd != null) {
                Log.i("adsdk", "ad != null");
                mTTRewardVideoAd = ttRewardVideoAd;
                mTTRewardVideoAd.setRewardAdInteractionListener(mRewardAdInteractionListener);
                // This cast throws ClassCastException if showVideoAd was given a context that is
                // not an Activity.
                mTTRewardVideoAd.showRewardVideoAd((Activity) mContext);
            } else {
                Log.i("adsdk", "ad == null");
                // A null ad only shows a toast; the listener is not told of a failure.
                showToast(mContext, "TTRewardVideoAd is null");
            }
        }

        @Override
        public void onRewardVideoCached() {
            Log.i("adsdk","onRewardVideoCached==========");
        }
    };

}
