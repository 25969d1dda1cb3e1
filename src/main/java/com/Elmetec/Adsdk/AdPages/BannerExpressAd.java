/*
 * Loads one banner express ad, renders it and adds it to the calling activity's content at the
 * given position and width. showVideoAd stores the context, listener and placement in static
 * fields that the shared static load and interaction listeners read later, so the values from the
 * most recent call are used. A load error or render failure goes to fail. A successful render adds
 * the view, reports start-play and then reports success, and a click reports a click.
 */
package com.Elmetec.Adsdk.AdPages;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.Elmetec.Adsdk.callback.AdListener;
import com.Elmetec.Adsdk.common.AppConfig;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerExpressAd extends BaseVideoAd {
    private static Context mContext;
    private static AdListener mAdListener;
    private static int mX;
    private static int mY;
    private static int mWidth;

    public static void showVideoAd(Context context, String banner_id, int x, int y, int width, AdListener adListener) {
        mContext = context;
        mAdListener = adListener;
        mX = x;
        mY = y;
        mWidth = width;
        // When createAdNative returns null, nothing is loaded and this method itself reports
        // nothing.
        TTAdNative adNative = createAdNative(context, banner_id, AppConfig.AD_BANNER, adListener);
        if (adNative != null) {
            // The slot's code id is AppConfig.BANNER_EXPRESSAD_ID, not the banner_id argument.
            adNative.loadBannerExpressAd(new AdSlot.Builder().setCodeId(AppConfig.BANNER_EXPRESSAD_ID).build(), mLoadListener);
        }
    }

    private static TTNativeExpressAd.ExpressAdInteractionListener mInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
            reportAdRequest(mContext, AppConfig.AD_PLATFORM_CSJ, AppConfig.AD_BANNER, AppConfig.AD_ACTION_CLICK);
        }

        @Override
        public void onAdShow(View view, int type) {
        }

        @Override
        public void onRenderFail(View view, String message, int code) {
            mAdListener.fail(message);
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            // The width comes from the caller and the height wraps the rendered ad. For example,
            // showBannerAd(game, "banner", 10, 20, 300, ...) gives width 300, left margin 10 and
            // top margin 20.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = mX;
            params.topMargin = mY;
            ((Activity) mContext).addContentView(view, params);
            reportAdRequest(mContext, AppConfig.AD_PLATFORM_CSJ, AppConfig.AD_BANNER, AppConfig.AD_ACTION_START_PLAY);
            success("", mAdListener);
        }
    };

    private static TTAdNative.NativeExpressAdListener mLoadListener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            mAdListener.fail(message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // Only the first ad in the returned list is rendered.
            TTNativeExpressAd ad = ads.get(0);
            ad.setExpressInteractionListener(mInteractionListener);
            ad.render();
        }
    };
}
