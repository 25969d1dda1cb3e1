/*
 * Static helpers shared by the ad pages. getADid parses the JSON ad config held in AppConfig,
 * stores the app id and the unit id for a tag, and copies that unit id into the AppConfig field
 * chosen by the ad type. reportAdRequest later sends the same unitId and tag (gameId) with each
 * event. Because unitId and gameId are static and overwritten on every lookup, a report carries
 * whatever the last getADid call set. createAdNative bundles the network check, the id lookup and
 * SDK setup, and success wraps a result for the listener.
 */
package com.Elmetec.Adsdk.AdPages;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.Elmetec.Adsdk.callback.AdListener;
import com.Elmetec.Adsdk.common.AppConfig;
import com.Elmetec.Adsdk.common.WebApi;
import com.Elmetec.Adsdk.framework.utils.HttpUtils;
import com.Elmetec.Adsdk.framework.utils.NetworkUtils;
import com.Elmetec.Adsdk.framework.utils.Preference;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseVideoAd {
    /**
     * Set by getADid; a report sent before any lookup carries an empty unit id and game id.
     */
    private static String unitId = "";
    /**
     * Holds the tag last passed to getADid, which is also the JSON key used to find unitId.
     */
    private static String gameId = "";

    protected static void showToast(Context context, String content) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }

    /**
     * Token and app key are read from the "jimiadsdk" preferences and sent with the event.
     * HttpUtils.getEncryStr builds the request body from them. The server's reply is only logged,
     * and a failure is ignored.
     */
    protected static void reportAdRequest(Context context, String a_c, String a_type, String a_action) {
        Preference preference = new Preference(context);
        String appkey = preference.getPreferenceData("jimiadsdk", "appKey_unique");
        String token = preference.getPreferenceData("jimiadsdk", "token_unique");
        // A TreeMap iterates its keys in sorted order, so the body always lists the parameters in
        // the same order.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("tk", token);
        params.put("a_c", a_c);
        params.put("a_type", a_type);
        params.put("a_action", a_action);
        params.put("a_unitId",unitId);
        params.put("a_gameId",gameId);
        params.put("a_appId",AppConfig.ADSDK_INIT_APPID);
        // This compares references with ==, not equals, so it only matches when
        // CURRENT_AD_PLATFORM holds the same string instance as AD_PLATFORM_SELF.
        if (AppConfig.CURRENT_AD_PLATFORM == AppConfig.AD_PLATFORM_SELF) {
            params.put("a_appId","");
        }
        String paramsStr = HttpUtils.getEncryStr(appkey,params);
        HttpUtils.doHttpRequest("POST", WebApi.REPORT_AD_URL, paramsStr, new HttpUtils.StringCallback() {
            @Override
            public void onSuccess(String result) {
                Log.i("adsdk", "result: " + result);

            }
            @Override
            public void onFailure(int code, Exception e) {
            }
        });
    }

    protected static boolean isNetworkConnected(Context context) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            Log.w("adsdk", "Network is not Connected");
            return false;
        } else {
            return true;
        }
    }

    /**
     * adType "1" to "4" selects the reward, full-screen, banner or interaction field. Any other
     * type still sets unitId but writes no AppConfig id. If AD_DATA_CSJ is empty, only gameId
     * changes, and unitId keeps its previous value. optString returns "" for a missing key, so a
     * tag absent from the JSON yields an empty unit id.
     */
    protected static void getADid(String tag,String adType ) {
        Log.i("adsdk", "getADid");
        gameId = tag;
        try {
            if (!TextUtils.isEmpty(AppConfig.AD_DATA_CSJ)){
                JSONObject csjObj = new JSONObject(AppConfig.AD_DATA_CSJ);
                AppConfig.ADSDK_INIT_APPID = csjObj.optString("appid");
                unitId = csjObj.optString(tag);
                switch (adType){
                    case "1":
                        AppConfig.REWARD_VIDEOAD_ID = unitId;
                        Log.i("adsdk","REWARD_VIDEOAD_ID = "+AppConfig.REWARD_VIDEOAD_ID);
                        break;
                    case "2":
                        AppConfig.FULLSCREEN_VIDEOAD_ID =  unitId;
                        break;
                    case "3":
                        AppConfig.BANNER_EXPRESSAD_ID =  unitId;
                        break;
                    case "4":
                        AppConfig.INTERACTION_EXPRESSAD_ID =  unitId;
                        break;
                }
            }
            Log.w("adsdk", "ADSDK_INIT_APPID --> " + AppConfig.ADSDK_INIT_APPID);
            Log.w("adsdk", "VIDEOAD_ID --> " + unitId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The ad network's loader for tag's code id; null, after the listener is told, without network. */
    protected static TTAdNative createAdNative(Context context, String tag, String adType, AdListener adListener) {
        // The listener is told before null is returned, so callers only need to check for null.
        if (!isNetworkConnected(context)) {
            adListener.fail("网络未连接");
            return null;
        }
        getADid(tag, adType);
        TTAdManagerHolder.init(context.getApplicationContext());
        return TTAdManagerHolder.get().createAdNative(context.getApplicationContext());
    }

    /**
     * The listener receives JSON such as {"ad_type":<current platform>,"ad_ext":""}. If building
     * it throws, the listener is never called.
     */
    protected static void success(String ad_ext, AdListener adListener) {
        JSONObject object = new JSONObject();
        try {
            object.put("ad_type", AppConfig.CURRENT_AD_PLATFORM);
            object.put("ad_ext", ad_ext);
            adListener.Success(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
