/*
 * Starts the ad SDK, shows ads, reports role data and shares links, all through static methods and
 * shared static state. initInterface resolves the app id, key and package version, starts an OAID
 * lookup and, one second later, runs init, which posts signed device data to the init endpoint. A
 * "succ" reply sets the init flag, fills AppConfig with the token and ad-platform data, picks the
 * current ad platform, optionally starts analytics, the float view and PushService, and passes the
 * verified game config to the listener. Every show method and uploadRoleData returns early until
 * the flag is set. The reward path either plays the self-served ad fetched by getAd or hands off
 * to the ad page classes, and the lifecycle hooks forward to PushService.
 */
package com.Elmetec.Adsdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.Elmetec.Adsdk.AdPages.BannerExpressAd;
import com.Elmetec.Adsdk.AdPages.FullScreenVideoAd;
import com.Elmetec.Adsdk.AdPages.InteractionExpressAd;
import com.Elmetec.Adsdk.AdPages.RewardVideoAd;
import com.Elmetec.Adsdk.callback.AdListener;
import com.Elmetec.Adsdk.callback.InitListener;
import com.Elmetec.Adsdk.common.ADSdkParams;
import com.Elmetec.Adsdk.common.AppConfig;
import com.Elmetec.Adsdk.common.PushService;
import com.Elmetec.Adsdk.common.WebApi;
import com.Elmetec.Adsdk.framework.utils.Base64;
import com.Elmetec.Adsdk.framework.utils.DeviceInfo;
import com.Elmetec.Adsdk.framework.utils.FileUtils;
import com.Elmetec.Adsdk.framework.utils.FloatUtils;
import com.Elmetec.Adsdk.framework.utils.HttpUtils;
import com.Elmetec.Adsdk.framework.utils.MD5Utils;
import com.Elmetec.Adsdk.framework.utils.MiitHelper;
import com.Elmetec.Adsdk.framework.utils.NetworkUtils;
import com.Elmetec.Adsdk.framework.utils.Preference;
import com.Elmetec.Adsdk.model.ReceiveVideoMsg;
import com.Elmetec.Adsdk.view.JmadAdActivity;
import com.Elmetec.Adsdk.view.JmadUserinfoActivity;
import com.Elmetec.Adsdk.view.VideoPlayActivity;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.mob.MobSDK;

import java.util.HashMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JimiAdSDK
{

	private static final String TAG = JimiAdSDK.class.getSimpleName();

	/**
	 * Set to true only in init's "succ" branch and never reset in this class. It blocks repeat
	 * initInterface calls and gates every show method and uploadRoleData.
	 */
	private static boolean init;

	/**
	 * Assigned in initInterface and used for preferences, toasts and starting activities. It is
	 * null before the first successful network check, and showToast then does nothing.
	 */
	public static Context mContext;

	/**
	 * A Handler built with the no-argument constructor binds to the looper of the thread that
	 * loads this class, so every posted runnable runs on that thread.
	 */
	private static Handler mHandler = new Handler();

	private static String DEVICE = "1"; //1安卓 2 ios 3 web 4 PC客户端(Windows) 5 PC客户端(Mac)

	/**
	 * Holds the listener from the latest showRewardVideoAd call; each call replaces it.
	 */
	public static AdListener mAdListener;

	/**
	 * 激励视频广告-ad_type key  video-激励视频 html-html模板
	 */
	public static final  String AD_TYPE="ad_type";


	public static final  String AD_EXT="ad_ext";

	/**
	 * 聚米SDK初始化接口
	 *
	 */
	public static void initInterface(final Context context, String appid, String appkey, String packageDate, final String gameVersion, final InitListener listener)
	{
		// A repeat call only logs and never calls the listener, so the caller gets no callback at
		// all.
		if (init)
		{
			Log.w(TAG, "sdk already init");
			return;
		}

		// This check runs before mContext is set, so a first call with no network leaves mContext
		// null and no toast can be shown.
		if (!NetworkUtils.isNetworkConnected(context))
		{
			Log.w(TAG, "Network is not Connected");
			listener.fail("网络未连接");
			return;
		}

		mContext = context;

		// Non-empty values from the properties params win over the appid, appkey and packageDate
		// arguments. The host always comes from params.
		ADSdkParams params = FileUtils.getPropertiesParams(context);

		WebApi.init(params.host);

		if (TextUtils.isEmpty(params.appid))
		{
			AppConfig.appId = appid;
		} else
		{
			AppConfig.appId = params.appid;
		}

		if (TextUtils.isEmpty(params.appkey))
		{
			AppConfig.appKey = appkey;
		} else
		{
			AppConfig.appKey = params.appkey;
		}

		String packageVersion;
		if (TextUtils.isEmpty(params.version))
		{
			packageVersion = packageDate;
		} else
		{
			packageVersion = params.version;
		}

		Log.i("adsdk", "appId: " + AppConfig.appId);
		// Only whether a key is set is logged, never the key itself.
		Log.i("adsdk", "appKey: " + (TextUtils.isEmpty(AppConfig.appKey) ? "" : "***"));
		Log.i("adsdk", "sdk version: " + AppConfig.version);
		Log.i("adsdk", "packageVersion: " + packageVersion);
		Log.i("adsdk", "gameVersion: " + gameVersion);

		Preference preference = new Preference(mContext);

		// The OAID cached from an earlier run is used first; the MiitHelper callback may replace
		// it later.
		mOaid = preference.getPreferenceData("jimiadsdk", "oaid_unique");

		if (TextUtils.isEmpty(mOaid))
		{
			Log.i("adsdk", "mOaid---null");
		} else
		{
			Log.i("adsdk", "mOaid---" + mOaid);
		}

		// Results arrive through appIdsUpdater, which updates mOaid and persists any non-empty
		// value.
		new MiitHelper(appIdsUpdater).getDeviceIds(context);

		// The one-second delay gives the OAID lookup time to fill mOaid before init reads it. If
		// the lookup answers later, the cached value, or null, is sent instead.
		mHandler.postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
				init(context, AppConfig.appId, AppConfig.appKey, packageVersion, gameVersion, listener);
			}
		}, 1000);
	}

	public static String mOaid;

	/**
	 * 初始化sdk
	 *
	 * @param context
	 * @param appid
	 * @param appkey
	 * @param packageDate
	 * @param listener
	 */
	private static void init(final Context context, String appid, String appkey, final String packageDate, final String gameVersion, final InitListener listener)
	{
		DeviceInfo deviceInfo = new DeviceInfo(context);
		// Validation runs on the resolved values, so an empty appid argument passes when the
		// properties file supplies one. On this failure init stays false, so initInterface can be
		// called again.
		if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(appkey) || TextUtils.isEmpty(packageDate) || TextUtils.isEmpty(gameVersion))
		{
			showToast("初始化参数不能为空");
			listener.fail("初始化参数不能为空");
			return;
		}

		// A TreeMap iterates its keys in sorted order, so the map handed to getEncryStr has the
		// same order whatever the insertion order.
		TreeMap<String, String> treeMap = new TreeMap<String, String>();

		treeMap.put("cid", appid);  // 渠道
		// Concatenating with "" turns a null result into the text "null". The oaid entry has no
		// such concatenation, so it can hold null.
		treeMap.put("uuid", deviceInfo.getUuid() + ""); //uuid
		treeMap.put("idfa", "");  // IOS设备参数
		treeMap.put("idfv", "");  // IOS设备参数
		treeMap.put("imei", deviceInfo.getImei() + "");  //用户设备号
		treeMap.put("oaid", mOaid);
		treeMap.put("androidid", deviceInfo.getSystemId() + "");
		treeMap.put("manufacturer", deviceInfo.getDeviceBrand() + ""); // manufacturer
		treeMap.put("model", deviceInfo.getModel() + "");  //设备型号
		treeMap.put("sdk_version", AppConfig.version);  // 开发版本
		treeMap.put("package_version", packageDate + "");  // 安装包版本
		treeMap.put("game_version", gameVersion + "");  // 游戏版本
		treeMap.put("package_name", deviceInfo.getPackageName() + "");  // 包名
		treeMap.put("network", deviceInfo.getNetwork() + "");  // 网络类型
		treeMap.put("resolution", deviceInfo.getDeviceScreen() + "");  // 分辨率
		treeMap.put("operator", deviceInfo.getOperator() + "");  // 运营商
		treeMap.put("is_charged", deviceInfo.isCharged() + "");  // 是否充电
		treeMap.put("ext_data", "");  // 开发者扩展参数

		String encryStr = HttpUtils.getEncryStr(appkey, treeMap);

		HttpUtils.doHttpRequest("POST", WebApi.INIT_URL, encryStr, new HttpUtils.StringCallback()
		{

			@Override
			public void onSuccess(String result)
			{
				Log.i("adsdk", "result: " + result);

				try
				{
					JSONObject obj = new JSONObject(result);

					Log.i("adsdk", "obj: " + obj);

					// "r" carries the result code. Any other value, including the empty string
					// optString returns when the field is missing, takes the else branch: stored
					// data is cleared and the code goes to listener.fail.
					String code = obj.optString("r");


					if ("succ".equals(code))
					{
						// When "aiu" is present, it is Base64-decoded and opened in
						// JmadUserinfoActivity with going back disabled, before the rest of the
						// reply is handled. NEW_TASK is needed because mContext may not be an
						// Activity.
						String url=obj.optString("aiu");
						if(!TextUtils.isEmpty(url)){
							Intent intent=new Intent();
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							intent.putExtra("url", Base64.decode(url));
							intent.putExtra("canGoBack",false);
							intent.setClass(mContext, JmadUserinfoActivity.class);
							mContext.startActivity(intent);
						}
						// The flag is set before the game config is verified, so the SDK counts as
						// initialized even when the listener later gets "游戏配置验签失败".
						init = true;

						String token = obj.optString("tk");
						AppConfig.token = token;
						String floatUrl = obj.optString("uc");
						String gameParams = obj.optString("gc");
						String name = obj.optString("name");
						AppConfig.ONLINE_TIME = obj.optInt("ol");

						JSONObject adObj = obj.optJSONObject("ad");
						if (adObj != null)
						{
							AppConfig.AD_DATA_CSJ = adObj.optString("csj");
							AppConfig.AD_DATA_GOOGLE = adObj.optString("google");
							AppConfig.AD_DATA_GDT = adObj.optString("gdt"); // 优量汇
							AppConfig.AD_PRIVATE = adObj.optString("private"); // 聚米
						}

						// Priority is CSJ, then GOOGLE, then GDT, then PRIVATE. For example, with
						// csj empty and both gdt and private set, GDT is chosen and getAd is not
						// called. If all four are empty, CURRENT_AD_PLATFORM keeps its previous
						// value.
						if (!TextUtils.isEmpty(AppConfig.AD_DATA_CSJ))
						{
							//默认选中穿山甲
							AppConfig.CURRENT_AD_PLATFORM = AppConfig.AD_PLATFORM_CSJ;
						} else if (!TextUtils.isEmpty(AppConfig.AD_DATA_GOOGLE))
						{
							//默认选中谷歌
							AppConfig.CURRENT_AD_PLATFORM = AppConfig.AD_PLATFORM_GOOGLE;
						} else if (!TextUtils.isEmpty(AppConfig.AD_DATA_GDT))
						{
							//优量汇
							AppConfig.CURRENT_AD_PLATFORM = AppConfig.AD_PLATFORM_GDT;
						} else if (!TextUtils.isEmpty(AppConfig.AD_PRIVATE))
						{
							//聚米
							//请求广告数据
							getAd();
							AppConfig.CURRENT_AD_PLATFORM = AppConfig.AD_PLATFORM_SELF;
						}

						// Debug mode overrides the choice above with the self platform. With
						// private data set and debug on, getAd is called twice.
						if (AppConfig.isDebug)
						{
							//请求广告数据
							getAd();
							Log.i("adsdk", "getAd");

							AppConfig.CURRENT_AD_PLATFORM = AppConfig.AD_PLATFORM_SELF;
						}


						JSONObject reObj = obj.optJSONObject("re");

						// A missing "re" or "jrtt" object skips this block, and JRTT_APPID keeps
						// any earlier value.
						JSONObject jrttObj = reObj != null ? reObj.optJSONObject("jrtt") : null;

						if (jrttObj != null)
						{
							Log.i("adsdk", "jrtt: " + jrttObj.toString());
							AppConfig.JRTT_APPID = jrttObj.optString("app_id");
							AppConfig.JRTT_APPNAME = jrttObj.optString("app_name");
						}
						else
						{
							Log.i("adsdk", "头条参数未设置");
						}

						// AppLog is only initialized when an app id is known, but uploadRoleData
						// still calls AppLog.onEventV3 without this check.
						if (!TextUtils.isEmpty(AppConfig.JRTT_APPID))
						{
							// 字节统计
							//1.构建InitConfig对象,并配置基本参数,Appid由字节跳动配发
							final InitConfig config = new InitConfig(AppConfig.JRTT_APPID, appid); //appId,渠道
							//uri相关配置,把不需要的数据配置为关闭
							config.setUriConfig(0);
							//接口参数可以打开或关闭Game SDK的自动曝光、关卡事件的自动采集功能。
							config.setEnablePlay(true);

							AppLog.setEnableLog(false);
							AppLog.init(context, config);
							GameReportHelper.onEventRegister("autoLogin", true);//游戏登陆接口,可自动采集
						}

						// The float view needs an Activity, so an application context shows
						// nothing even when "uc" is set.
						if (!TextUtils.isEmpty(floatUrl) && mContext instanceof Activity)
						{
							//显示浮点
							FloatUtils.showFloat((Activity) mContext);

						}

						MobSDK.submitPolicyGrantResult(true, null);
						// 保存数据
						Preference preference = new Preference(mContext);
						preference.savePreferenceData("jimiadsdk", "token_unique", token);
						preference.savePreferenceData("jimiadsdk", "appKey_unique", appkey);
						// The float URL is stored decoded, while the check above only tests that
						// the encoded value is non-empty.
						preference.savePreferenceData("jimiadsdk", "floatUrl_unique", Base64.decode(floatUrl));
						preference.savePreferenceData("jimiadsdk", "name_unique", name);


						// optInt returns 0 when "ol" is missing, and any value of 0 or below
						// leaves PushService stopped.
						if (AppConfig.ONLINE_TIME > 0)
						{
							Intent pushIntent = new Intent(context, PushService.class);
							context.startService(pushIntent);
						}


						// The "gc" value must pass verifySign; an empty result is reported as a
						// verification failure, not as success.
						String resultStr = verifySign(gameParams);


						if (!TextUtils.isEmpty(resultStr))
						{
							listener.Success(resultStr);
						} else
						{
							listener.fail("游戏配置验签失败");
						}

					} else
					{
						//清空数据
						clearData(context);
						//回调
						listener.fail(code);
					}

				} catch (JSONException e)
				{
					// Only the parse at the top can throw here, because every later lookup uses an
					// opt method. So init is still false when this runs.
					e.printStackTrace();
					listener.fail(e.getMessage());
				}

			}

			@Override
			public void onFailure(int code, Exception e)
			{

				Log.i("adsdk", "result: " + e.getMessage());

				listener.fail(e.getMessage());

			}
		});


	}


	/**
	 * 设置debug模式
	 *
	 * @param b
	 */
	public static void setDebugMode(boolean b)
	{

		AppConfig.setDebugMode(b);
	}

	/**
	 * 请求聚米sdk 广告数据
	 */
	public static void getAd()
	{
		// Only the token is signed, using appKey, so this request is meaningful only after init
		// has stored the token.
		TreeMap<String, String> treeMap = new TreeMap<String, String>();
		treeMap.put("tk", AppConfig.token);

		String encryStr = HttpUtils.getEncryStr(AppConfig.appKey, treeMap);

		HttpUtils.doHttpRequest("POST", WebApi.GET_JIMI_AD, encryStr, new HttpUtils.StringCallback()
		{
			@Override
			public void onSuccess(String result)
			{
				Log.i("adsdk", "result: " + result);
				//解析数据
				parseVideoData(result);

				// parseVideoData replaces receiveVideoMsg whenever the reply parses. A non-"succ"
				// message is dropped to null here so the reward path fetches again. If the reply
				// does not parse, the previous message is checked and kept.
				if (AppConfig.receiveVideoMsg != null && "succ".equals(AppConfig.receiveVideoMsg.getCode()))
				{
					//聚米平台广告id
					AppConfig.SELF_PLATFORM_ADID = AppConfig.receiveVideoMsg.getAdId();
					Log.i("adsdk", "AppConfig.receiveVideoMsg.getCode() == \"succ\"");
				} else
				{
					AppConfig.receiveVideoMsg = null;
				}

			}

			@Override
			public void onFailure(int code, Exception e)
			{
				// On failure the cached message is left unchanged.
				Log.i("adsdk", "onFailure: " + code);
			}
		});
	}

	/**
	 * 显示激励视频广告
	 *
	 * @param context       当前上下文
	 * @param rewardAdId    广告位
	 * @param extInfo       激励视频附加参数 可以为空
	 * @param adListener    广告接口
	 */
	public static void showRewardVideoAd(final Context context, final String rewardAdId, final String extInfo, final AdListener adListener)
	{
		// When not initialized, only a toast appears and the listener is never called. A missing
		// network, by contrast, calls adListener.fail.
		if (!init)
		{
			showToast("未初始化");
			return;
		}

		if (!NetworkUtils.isNetworkConnected(context))
		{
			adListener.fail("网络未连接");
			return;
		}

		mAdListener = adListener;

		AppConfig.GAME_AD_TAG = rewardAdId;

		// The work is posted, so it runs on mHandler's thread after this call returns.
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				//中介平台广告
				if (AppConfig.CURRENT_AD_PLATFORM == AppConfig.AD_PLATFORM_SELF)
				{
					// With no cached ad, a new fetch starts but this call fails at once. The
					// caller must call again after the fetch completes.
					if (AppConfig.receiveVideoMsg == null)
					{
						Log.i("adsdk", "AppConfig.receiveVideoMsg == null");
						//获取广告数据
						getAd();
						adListener.fail("获取广告数据失败");
					} else
					{
						// Only adType "html" opens pageUrl in JmadAdActivity. Any other type,
						// including an empty one, is treated as a video.
						if ("html".equals(AppConfig.receiveVideoMsg.getAdType()))
						{
							String url = AppConfig.receiveVideoMsg.getPageUrl();

							if (TextUtils.isEmpty(url))
							{
								//获取广告数据
								getAd();
								adListener.fail("视频链接为空");
							} else
							{
								Intent intent = new Intent();
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								intent.putExtra("url", url);
								intent.setClass(mContext, JmadAdActivity.class);
								mContext.startActivity(intent);
							}
						} else
						{

							if (TextUtils.isEmpty(AppConfig.receiveVideoMsg.getVideo()))
							{
								//获取广告数据
								getAd();
								adListener.fail("视频链接为空");

							} else
							{
								// From an Activity the player starts for a result with
								// PLAY_RESULT_CODE. From any other context it needs NEW_TASK, and
								// no result comes back.
								Intent intent = new Intent(context, VideoPlayActivity.class);
								if (context instanceof Activity)
								{
									((Activity) context).startActivityForResult(intent, AppConfig.PLAY_RESULT_CODE);
								} else
								{
									context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
								}
							}
						}
					}
				} else
				{
					// Every platform other than the self platform goes through RewardVideoAd with
					// the slot id and listener.
					RewardVideoAd.showVideoAd(context, rewardAdId, adListener);
				}
			}
		});
	}

	/**
	 * 显示全屏视频广告
	 *
	 * @param context          当前上下文
	 * @param fullscreenAdId   广告位
	 * @param adListener       广告接口
	 */
	public static void showFullScreenVideoAd(final Context context, final String fullscreenAdId, final AdListener adListener)
	{

		// Unlike the reward path, there is no network check here; only the init flag is checked.
		if (!init)
		{
			showToast("未初始化");
			return;
		}
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				FullScreenVideoAd.showVideoAd(context, fullscreenAdId, adListener);
			}
		});
	}

	/**
	 * 显示插屏广告
	 *
	 * @param context                  当前上下文
	 * @param interactionAdId          插屏广告位
	 * @param adListener               广告接口
	 */
	public static void showInteractionExpressAd(final Context context, final String interactionAdId, final AdListener adListener)
	{
		if (!init)
		{
			showToast("未初始化");
			return;
		}

		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				InteractionExpressAd.showVideoAd(context, interactionAdId, adListener);
			}
		});
	}

	/**
	 * 显示banner广告
	 *
	 * @param context
	 * @param bannerAdId       banner广告位
	 * @param x
	 * @param y
	 * @param width
	 * @param adListener
	 */
	public static void showBannerAd(final Context context, final String bannerAdId, final int x, final int y, final int width, final AdListener adListener)
	{
		if (!init)
		{
			showToast("未初始化");
			return;
		}
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				// x, y and width are passed through unchanged to BannerExpressAd.
				BannerExpressAd.showVideoAd(context, bannerAdId, x, y, width, adListener);
			}
		});
	}

	/**
	 * 上传角色登录数据
	 *
	 * @param context
	 * @param level   角色等级
	 * @param ext     预留字段
	 */
	public static void uploadRoleData(Context context, String level, String ext)
	{
		// Only level goes into the analytics event; ext is only stored. Both are saved as text, so
		// a null value is stored as "null".
		if (!init)
		{
			showToast("未初始化");
			return;
		}

		JSONObject paramsObj = new JSONObject();

		try
		{
			paramsObj.put("level", level);
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		AppLog.onEventV3("upload_role_data", paramsObj);

		Preference preference = new Preference(mContext);
		preference.savePreferenceData("jimiadsdk", "rolelevel_unique", level + "");
		preference.savePreferenceData("jimiadsdk", "roleext_unique", ext + "");

		Log.i("adsdk", "uploadRoleData --> level: " + level + "    " + "  level: " + level);

	}


	/**
	 * @param context
	 * @param shareType 分享类型 --> 1.本地图片 2.网络图片
	 * @param imageUrl  分享图片 url
	 * @param text      分享文本
	 * @param title     分享标题
	 * @param shareUrl  分享链接
	 */
	public static void shareLink(Context context, int shareType, String imageUrl, String text, String title, String shareUrl)
	{
		// No init check is made, and the share UI is shown with MobSDK.getContext() rather than
		// the context passed in.
		OnekeyShare oks = new OnekeyShare();

		oks.setTitle(title);
		oks.setTitleUrl(shareUrl);
		oks.setText(text);

		// Only shareType 1 is treated as a local path; any other value is used as an image URL.
		if (shareType == 1)
		{
			oks.setImagePath(imageUrl);
		} else
		{
			oks.setImageUrl(imageUrl);
		}

		oks.setUrl(shareUrl);
		oks.setCallback(new PlatformActionListener()
		{
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
			{

				Log.i("adsdk", "--- share onComplete -- ");
				Log.i("adsdk", "--- platform -- " + platform);
				Log.i("adsdk", "--- hashMap -- " + hashMap.toString());
				Log.i("adsdk", "--- share onComplete -- ");

			}

			public void onError(Platform platform, int i, Throwable throwable)
			{
				Log.i("adsdk", "--- share onError -- ");
				Log.i("adsdk", "--- platform -- " + platform);
				Log.i("adsdk", "--- share onComplete -- ");
			}

			public void onCancel(Platform platform, int i)
			{
			}
		});
		oks.show(MobSDK.getContext());

	}


	private static String encryptDataStr(String dataStr)
	{
		String finalStr = "";

		return finalStr;
	}


	/**
	 * Sets mOaid even when ids is empty, but persists only non-empty values. An empty answer
	 * therefore clears the in-memory value and keeps the stored one for the next launch.
	 */
	private static MiitHelper.AppIdsUpdater appIdsUpdater = new MiitHelper.AppIdsUpdater()
	{
		@Override
		public void onIdsAvailable(String ids)
		{
			// 获取到的oaid
			Log.i("adsdk", "++++++oaid: " + ids);

			mOaid = ids;

			if (!TextUtils.isEmpty(ids))
			{
				Preference preference = new Preference(mContext);
				preference.savePreferenceData("jimiadsdk", "oaid_unique", mOaid);
			}
		}
	};


	/**
	 * 验证签名，并解码
	 *
	 * @param str
	 */
	private static String verifySign(String str)
	{
		// The input is a 32-character signature followed by a Base64 payload, and the signature
		// must equal md5(appId + md5(appId + payload)). For example, a 40-character input has an
		// 8-character payload. A non-empty input shorter than 32 characters makes substring throw.
		String result = "";
		if (TextUtils.isEmpty(str))
		{
			return result;
		}

		String gameData = str.substring(32);

		String sign = str.substring(0, 32);

		String md51 = MD5Utils.md5(AppConfig.appId + gameData);

		String md52 = MD5Utils.md5(AppConfig.appId + md51);

		// The comparison is case-sensitive, so the case of the MD5 output must match the case the
		// server used.
		if (sign.equals(md52))
		{
			return Base64.decode(gameData);
		}
		return result;
	}


	private static void showToast(String content)
	{
		if (mContext == null)
		{
			return;
		}

		Toast.makeText(mContext, content, Toast.LENGTH_LONG).show();
	}

	public static int resourceId(Context context, String name, String resType)
	{
		// getIdentifier returns 0 when the name is not found, and getString then throws
		// Resources.NotFoundException.
		return context.getResources().getIdentifier(name, resType, context.getPackageName());
	}

	public static String getString(Context context, String name)
	{
		return context.getResources().getString(resourceId(context, name, "string"));
	}

	/**
	 * Stops the PushService schedule and blanks the stored login data. The init flag and the
	 * AppConfig values stay set.
	 */
	public static void onDestroy(Activity activity)
	{
		Log.i(TAG, "onDestroy");
		PushService.closeSchedule();
		clearData(activity);
	}

	public static void onResume(Activity activity)
	{
		Log.i(TAG, "onResume");
		PushService.onResume();
	}

	public static void onPause(Activity activity)
	{
		Log.i(TAG, "onPause");
		PushService.onPause();
	}


	/**
	 * Writes "" to the four keys instead of removing them. The OAID and role entries are left
	 * untouched.
	 */
	private static void clearData(Context context)
	{
		Preference preference = new Preference(context);
		preference.savePreferenceData("jimiadsdk", "token_unique", "");
		preference.savePreferenceData("jimiadsdk", "appKey_unique", "");
		preference.savePreferenceData("jimiadsdk", "floatUrl_unique", "");
		preference.savePreferenceData("jimiadsdk", "name_unique", "");
	}


	private static void parseVideoData(String result)
	{
		try
		{
			JSONObject obj = new JSONObject(result);

			String code = obj.optString("r");

			// A new message is built for every parsed reply. A non-"succ" reply keeps only its
			// code, so getAd can tell it apart from a usable ad.
			ReceiveVideoMsg msg = new ReceiveVideoMsg();

			if ("succ".equals(code))
			{
				Log.i("adsdk", "parseVideoData");
				msg.setCode(code);
				msg.setAdId(obj.optString("adId"));
				msg.setAppId(obj.optString("appId"));
				msg.setAdType(obj.optString("adType")); // video 视频   folder html 模板

				String videoSUrl = obj.optString("video");

				if (videoSUrl.startsWith("https"))
				{
					videoSUrl = videoSUrl.replace("https", "http");
				}

				msg.setVideo(videoSUrl);

				String icon = obj.optString("icon");

				if (icon.startsWith("https"))
				{
					icon = icon.replace("https", "http");
				}

				msg.setIcon(icon);
				msg.setAdBg(obj.optString("adBg"));
				msg.setDownloadUrl(obj.optString("downloadUrl"));
				msg.setPageUrl(obj.optString("pageUrl"));
				msg.setGameName(obj.optString("gameName"));
				msg.setStarRate(obj.optString("starRate"));
				msg.setStarCount(obj.optString("starCount"));
				msg.setDownloadBtn(obj.optString("downloadBtn"));
				msg.setGameDesc(obj.optString("gameDesc"));
				msg.setCloseTime(obj.optString("closeTime"));

			} else
			{
				//服务器返回值非 succ
				msg.setCode(code);
			}

			// The cached message is replaced even when the code is a failure; getAd then sets it
			// to null.
			AppConfig.receiveVideoMsg = msg;

			Log.i("adsdk", AppConfig.receiveVideoMsg.toString());

		} catch (JSONException e)
		{
			e.printStackTrace();
		}


	}


}
