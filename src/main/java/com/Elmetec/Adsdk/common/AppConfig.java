/*
 * Holds the ad SDK's process-wide settings as static fields. These are fixed preference keys,
 * string codes for ad platform, ad slot type and user action, and non-final IDs and session values
 * that stay empty or null until assigned. Two helpers look up Android resources by name in the
 * running app's package. Every field is static, so a value set through any caller is seen by all
 * code that reads it.
 */
package com.Elmetec.Adsdk.common;

import android.content.Context;

import com.Elmetec.Adsdk.model.ReceiveVideoMsg;

public class AppConfig {
    public static final String version = "1.0.8";//版本号

    //用于融合SDK小游戏激励视频成功回调code
    public final static int PLAY_RESULT_CODE = 111;

    //在线时长参数
    public static int ONLINE_TIME = 60;

    //TODO 渠道获取
    public static String ADSDK_INIT_APPID = "";

    //TODO 包名
    public static String PACKAGE_NAME = "";

    //TODO 融合SDK激励视频代码ID
    public static String REWARD_VIDEOAD_ID = "";
    //TODO 融合SDK全屏视频代码ID
    public static String FULLSCREEN_VIDEOAD_ID = "";
    //TODO 融合SDK插屏代码ID
    public static String INTERACTION_EXPRESSAD_ID = "";
    //TODO 融合SDK banner代码ID
    public static String BANNER_EXPRESSAD_ID = "";
    //TODO 自渲染代码位ID
    public static String SELF_PLATFORM_ADID;


    /**
     * Key names inside the preference file named here; reader and writer must use the same
     * constant or stored values will not be found.
     */
    public static final String PREFERENCE_FILE_NAME = "jimiadsdk";
    public static final String PREFERENCE_OAID = "oaid_unique";
    public static final String PREFERENCE_APPID = "appid_unique";
    public static final String PREFERENCE_APPKEY = "appKey_unique";
    public static final String PREFERENCE_TOKEN = "token_unique";
    public static final String PREFERENCE_FLOAT_URL = "floatUrl_unique";
    public static final String PREFERENCE_USER_NAME = "name_unique";
    public static final String PREFERENCE_ROLE_LEVEL = "rolelevel_unique";
    public static final String PREFERENCE_ROLE_EXT = "roleext_unique";


    //TODO 广审用广告位分类标示当前广告平台
    public static final String AD_PLATFORM_CSJ = "1";
    /**
     * Platform codes are strings, so compare them with equals, not ==.
     */
    public static final String AD_PLATFORM_GOOGLE = "2";
    public static final String AD_PLATFORM_GDT = "3";
    public static final String AD_PLATFORM_SELF = "4";
    public static final String AD_PLATFORM_UNKNOWN = "99";

    //TODO 广审用广告位分类
    public static final String AD_REWARD = "1";
    public static final String AD_FULLSCREEN = "2";
    public static final String AD_BANNER = "3";
    public static final String AD_INTERACTION = "4";
    //TODO 广审用行为分析
    public static final String AD_ACTION_CLICK = "1";
    public static final String AD_ACTION_FINISH = "2";
    public static final String AD_ACTION_NOT_FINISH = "3";
    public static final String AD_ACTION_PREPARE_LOAD = "4";
    public static final String AD_ACTION_START_PLAY = "5";
    public static final String AD_ACTION_UNKNOWN = "99";//异常或未知

    //TODO 自渲染专用参数
    public static String JRTT_APPID = "";
    public static String JRTT_APPNAME = "";

    //TODO 广审专用
    public static String AD_DATA_CSJ = "";
    public static String AD_DATA_GOOGLE = "";
    public static String AD_DATA_GDT = "";
    public static String AD_PRIVATE = "";


    public static String appId; //appID
    public static String appKey; // appKey
    public static String token; // token
    /**
     * Starts as the unknown code "99" until a platform is chosen.
     */
    public static String CURRENT_AD_PLATFORM = AppConfig.AD_PLATFORM_UNKNOWN;//当前广告平台
    public static boolean isDebug = false;//debug模式
    /**
     * Shared, null until assigned, so callers must check before use.
     */
    public static ReceiveVideoMsg receiveVideoMsg;
    public static boolean isPlayOver = false;
    public static String GAME_AD_TAG;

    /**
     * getIdentifier returns 0 when no resource of that name and type exists, e.g. resourceId(ctx,
     * "missing", "string") gives 0, so check the result before using it.
     */
    public static int resourceId(Context context, String resourceId, String resourceType) {
        return context.getResources().getIdentifier(resourceId,
                resourceType, context.getPackageName());
    }

    /**
     * If the name is not found, the id is 0 and getString throws Resources.NotFoundException
     * instead of returning null.
     */
    public static String getString(Context context, String resourceId) {
        return context.getResources().getString(resourceId(context, resourceId,
                "string"));
    }

    /**
     * Changes one static flag for the whole process; every later read of isDebug sees the new
     * value.
     */
    public static void setDebugMode(boolean debug) {
        isDebug = debug;
    }
}
