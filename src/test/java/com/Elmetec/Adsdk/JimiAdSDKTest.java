/*
 * Drives JimiAdSDK end to end under Robolectric against AdServer, with the test object itself
 * collecting every init and ad result in order. Background HTTP threads post their callbacks to
 * the main looper, so the helpers alternate short real sleeps with looper idling until a condition
 * holds; next() then takes the oldest result. Each test starts the server, clears what it
 * received, turns debug mode off, resets the stored video message and builds a fresh plain
 * activity as the game. Assertions check listener results, saved preferences, started activities
 * and the requests AdServer recorded.
 */
package com.Elmetec.Adsdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.Elmetec.Adsdk.api.JimiAdSDK;
import com.Elmetec.Adsdk.callback.AdListener;
import com.Elmetec.Adsdk.callback.InitListener;
import com.Elmetec.Adsdk.common.AppConfig;
import com.Elmetec.Adsdk.common.PushService;
import com.Elmetec.Adsdk.framework.utils.Preference;
import com.Elmetec.Adsdk.view.JmadAdActivity;
import com.Elmetec.Adsdk.view.JmadUserinfoActivity;
import com.Elmetec.Adsdk.view.VideoPlayActivity;
import com.bytedance.applog.AppLog;
import com.mob.MobSDK;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import stubserver.AdServer;

/** The game's calls from a plain activity, against the stand-in server; this class is its listener. */
@RunWith(RobolectricTestRunner.class)
public class JimiAdSDKTest implements InitListener, AdListener {
    /**
     * The expected result for any ad-network ad; reward, full-screen, interaction and banner all
     * give this same text.
     */
    private static final String AD_NETWORK_SUCCESS = "Success {\"ad_type\":\"1\",\"ad_ext\":\"\"}";
    /**
     * Results in arrival order; next() removes from the front, so each assertion consumes exactly
     * one callback.
     */
    private final List<String> results = new ArrayList<>();
    private Activity game;

    public void Success(String result) {
        results.add("Success " + result);
    }

    public void fail(String msg) {
        results.add("fail " + msg);
    }

    @Before
    public void startGame() throws Exception {
        AdServer.start();
        // The server is started for every test, so its record of received requests is cleared to
        // keep one test's requests out of the next.
        AdServer.received.clear();
        AppConfig.setDebugMode(false);
        // receiveVideoMsg is static and outlives each test, so it is reset to null; the waitFor
        // checks on it then mean a fresh fetch.
        AppConfig.receiveVideoMsg = null;
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void initGivesTheGameItsConfigAndSavesTheSession() throws Exception {
        assertEquals("Success {\"server\":\"s1\",\"coin\":100}", init("1001"));
        // init writes the token and the app key to the jimiadsdk preferences under token_unique
        // and appKey_unique.
        assertEquals(32, saved("token_unique").length());
        assertEquals("a1001-key", saved("appKey_unique"));
    }

    @Test
    public void refusedInitsFail() throws Exception {
        init("1001");
        // After a successful init, an init with a wrong key fails and leaves token_unique empty,
        // so the failure wipes the earlier token.
        assertEquals("fail 签名错误", init("1001", "wrong-key"));
        assertEquals("", saved("token_unique"));
        assertEquals("fail 游戏配置验签失败", init("1003"));
        assertEquals("fail 游戏配置验签失败", init("1004"));
        assertTrue(init("1005").startsWith("fail "));
        // With no active network the failure is in results at once, without passing any time, so
        // it comes before any asynchronous HTTP call.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        initInterface("1001", "a1001-key");
        assertEquals("fail 网络未连接", results.get(0));
    }

    @Test
    public void oaidIsSavedAndSentOnTheNextInit() throws Exception {
        init("1001");
        init("1001");
        // The second init's request carries an oaid of 36 characters, the length of UUID text.
        assertEquals(36, received("/sdk/init").get(1).get("oaid").length());
    }

    @Test
    public void floatButtonOpensTheUserCentre() throws Exception {
        init("1001");
        // After init with app 1001, the float button is the last child added to the content view.
        lastContentView().performClick();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18765/user/1001", intent.getStringExtra("url"));
        // The lookup defaults to false, so the assertion proves the extra was set to true.
        assertTrue(intent.getBooleanExtra("canGoBack", false));
    }

    @Test
    public void userPageOpenedAtInitKeepsTheBackKey() throws Exception {
        // With app 1002, init itself starts the user page, and that intent carries canGoBack
        // false.
        init("1002");
        Intent intent = shadowOf(game).getNextStartedActivity();
        JmadUserinfoActivity page = Robolectric.buildActivity(JmadUserinfoActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1:18765/user/1002", shadowOf((WebView) view(page, "jmad_webview")).getLastLoadedUrl());
        // Back is ignored while canGoBack is false; the second build sets it true, and with no
        // page history back finishes the activity.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page = Robolectric.buildActivity(JmadUserinfoActivity.class, intent.putExtra("canGoBack", true)).setup().get();
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void sdkStringsAreFoundByName() {
        assertEquals("用户中心", JimiAdSDK.getString(game, "jmad_float"));
    }

    @Test
    public void adNetworkRewardAdIsWatchedAndReported() throws Exception {
        init("1001");
        // The reward tag maps to a code id the server knows; waitForReport ties the ad type, the
        // unit id and the finish action to that request.
        JimiAdSDK.showRewardVideoAd(game, "reward", "", this);
        assertEquals(AD_NETWORK_SUCCESS, next());
        waitForReport(AppConfig.AD_REWARD, "945100101", AppConfig.AD_ACTION_FINISH);
        // The report carries the token that init saved.
        assertEquals(AppConfig.token, received("/sdk/report").get(0).get("tk"));
    }

    @Test
    public void unknownRewardTagFailsAfterFiveRetries() throws Exception {
        init("1001");
        // The log is cleared after init, so only onError lines from this request are counted.
        ShadowLog.clear();
        JimiAdSDK.showRewardVideoAd(game, "no-such-tag", "", this);
        assertEquals("fail empty code id", next());
        // Six onError lines: the first attempt plus five retries before fail reaches the listener.
        assertEquals(6, ShadowLog.getLogsForTag("adsdk").stream().filter(log -> log.msg.startsWith("onError")).count());
    }

    /**
     * In debug mode init fetches an ad message; the test waits for it before asking for the reward
     * ad.
     */
    @Test
    public void debugModeShowsTheSelfPlatformVideo() throws Exception {
        JimiAdSDK.setDebugMode(true);
        init("1001");
        waitFor(() -> AppConfig.receiveVideoMsg != null);
        JimiAdSDK.showRewardVideoAd(game, "reward", "", this);
        // passSeconds(0) runs the tasks already due on the main looper without moving the clock,
        // which lets the ad screen be started.
        passSeconds(0);
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        // The video screen is started for result with PLAY_RESULT_CODE as its request code, and
        // the same value comes back as its result code on close.
        assertEquals(AppConfig.PLAY_RESULT_CODE, started.requestCode);
        VideoPlayActivity screen = Robolectric.buildActivity(VideoPlayActivity.class, started.intent).setup().get();
        assertEquals("http://127.0.0.1:18765/video/7001.mp4", shadowOf((VideoView) view(screen, "jmad_video")).getVideoPath());
        assertEquals("三国小将", ((TextView) view(screen, "jmad_game_name")).getText().toString());
        View close = view(screen, "jmad_close");
        // Close starts invisible; five simulated seconds are enough for the closeTime the server
        // sends.
        assertEquals(View.INVISIBLE, close.getVisibility());
        passSeconds(5);
        close.performClick();
        assertEquals("Success {\"ad_type\":\"video\",\"ad_ext\":\"\"}", next());
        assertEquals(AppConfig.PLAY_RESULT_CODE, shadowOf(screen).getResultCode());
    }

    @Test
    public void selfPlatformHtmlAd() throws Exception {
        init("1002");
        waitFor(() -> AppConfig.receiveVideoMsg != null);
        // Activities started during init, such as the user page app 1002 opens, are cleared so
        // that the next started activity is the ad screen.
        shadowOf(game).clearNextStartedActivities();
        JimiAdSDK.showRewardVideoAd(game, "reward", "", this);
        passSeconds(0);
        // App 1002's message is an HTML ad, so JmadAdActivity opens on its page instead of the
        // video screen.
        JmadAdActivity screen = Robolectric.buildActivity(JmadAdActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        assertEquals("http://127.0.0.1:18765/page/7002.html", shadowOf((WebView) view(screen, "jmad_webview")).getLastLoadedUrl());
        view(screen, "jmad_close").performClick();
        assertEquals("Success {\"ad_type\":\"html\",\"ad_ext\":\"\"}", next());
    }

    @Test
    public void fullScreenAdIsWatched() throws Exception {
        init("1001");
        JimiAdSDK.showFullScreenVideoAd(game, "full", this);
        assertEquals(AD_NETWORK_SUCCESS, next());
        waitForReport(AppConfig.AD_FULLSCREEN, "945100102", AppConfig.AD_ACTION_FINISH);
    }

    @Test
    public void interactionAdIsWatched() throws Exception {
        init("1001");
        JimiAdSDK.showInteractionExpressAd(game, "interaction", this);
        assertEquals(AD_NETWORK_SUCCESS, next());
        waitForReport(AppConfig.AD_INTERACTION, "945100103", AppConfig.AD_ACTION_START_PLAY);
    }

    @Test
    public void bannerStandsAtItsPlace() throws Exception {
        init("1001");
        // x 10, y 20 and width 300 become the banner's left margin, top margin and width.
        JimiAdSDK.showBannerAd(game, "banner", 10, 20, 300, this);
        assertEquals(AD_NETWORK_SUCCESS, next());
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) lastContentView().getLayoutParams();
        assertEquals("300 10 20", place.width + " " + place.leftMargin + " " + place.topMargin);
        waitForReport(AppConfig.AD_BANNER, "945100104", AppConfig.AD_ACTION_START_PLAY);
    }

    @Test
    public void unknownTagsFail() throws Exception {
        init("1001");
        // Every ad kind fails with the same message for a tag the config lacks; no retry count is
        // checked here.
        JimiAdSDK.showFullScreenVideoAd(game, "no-such-tag", this);
        assertEquals("fail empty code id", next());
        JimiAdSDK.showInteractionExpressAd(game, "no-such-tag", this);
        assertEquals("fail empty code id", next());
        JimiAdSDK.showBannerAd(game, "no-such-tag", 0, 0, 300, this);
        assertEquals("fail empty code id", next());
    }

    @Test
    public void roleDataIsLoggedAndSaved() throws Exception {
        init("1001");
        JimiAdSDK.uploadRoleData(game, "12", "vip");
        // AppLog.events records the level as JSON, while the ext value is only saved, not logged.
        assertTrue(AppLog.events.contains("upload_role_data {\"level\":\"12\"}"));
        assertEquals("12", saved("rolelevel_unique"));
        assertEquals("vip", saved("roleext_unique"));
    }

    @Test
    public void sharedLinksReachTheShareSdk() throws Exception {
        // No JimiAdSDK init runs in this test; only MobSDK is set up, and shareLink works without
        // a session.
        MobSDK.init(game);
        ShadowLog.clear();
        JimiAdSDK.shareLink(game, 1, "/sdcard/share.png", "text", "title", "http://127.0.0.1/s");
        // Type 1 passes the image as a local path and type 2 passes it as an image URL.
        assertEquals("/sdcard/share.png", OnekeyShare.lastShown.fields.get("imagePath"));
        JimiAdSDK.shareLink(game, 2, "http://127.0.0.1/share.png", "text", "title", "http://127.0.0.1/s");
        assertEquals("http://127.0.0.1/share.png", OnekeyShare.lastShown.fields.get("imageUrl"));
        // Each share call writes one hashMap log line.
        assertEquals(2, ShadowLog.getLogsForTag("adsdk").stream().filter(log -> log.msg.startsWith("--- hashMap")).count());
    }

    @Test
    public void onlineTimeIsReportedWhileTheGameIsInFront() throws Exception {
        init("1001");
        // init starts PushService; Robolectric only records started services, so the test builds
        // the service from that intent and delivers a start command.
        Robolectric.buildService(PushService.class, shadowOf(game.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // Sixty simulated seconds bring the first online report, and waitFor then gives the HTTP
        // thread real time to reach the server.
        passSeconds(60);
        waitFor(() -> received("/sdk/online").size() == 1);
        assertEquals(AppConfig.token, received("/sdk/online").get(0).get("tk"));
        JimiAdSDK.onPause(game);
        // No report is sent during the 120 paused seconds; resume restarts the full period, so one
        // more report comes after 60 seconds.
        passSeconds(120);
        JimiAdSDK.onResume(game);
        passSeconds(60);
        waitFor(() -> received("/sdk/online").size() == 2);
        JimiAdSDK.onDestroy(game);
        // After onDestroy, 120 seconds plus a short real wait bring no third report, and the saved
        // token is found empty.
        passSeconds(120);
        Thread.sleep(300);
        assertEquals(2, received("/sdk/online").size());
        assertEquals("", saved("token_unique"));
    }

    private void initInterface(String appid, String appkey) throws Exception {
        // Resets JimiAdSDK's private static init flag by reflection before every call, so repeated
        // inits and later tests all start from false.
        java.lang.reflect.Field done = JimiAdSDK.class.getDeclaredField("init");
        done.setAccessible(true);
        done.setBoolean(null, false);
        JimiAdSDK.initInterface(game, appid, appkey, "20260801", "1.0", this);
    }

    /** Init with the app's key in stubs/server/apps.json, or the one given; returns what the listener got. */
    private String init(String appid, String... appkey) throws Exception {
        // By default the key is "a", then the app id, then "-key"; app 1001 gets a1001-key.
        initInterface(appid, appkey.length > 0 ? appkey[0] : "a" + appid + "-key");
        // One simulated second lets the posted init work run before waiting for its result.
        passSeconds(1);
        return next();
    }

    private String next() throws InterruptedException {
        waitFor(() -> !results.isEmpty());
        return results.remove(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of a 10 ms real sleep plus looper idling, about ten seconds of real
        // time; the assertion after the loop fails the test on timeout.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            passSeconds(0);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void waitForReport(String adType, String unitId, String action) throws InterruptedException {
        waitFor(() -> received("/sdk/report").stream().anyMatch(report -> adType.equals(report.get("a_type"))
                && unitId.equals(report.get("a_unitId")) && action.equals(report.get("a_action"))));
    }

    private static void passSeconds(int seconds) {
        // idleFor advances Robolectric's clock and runs every task due in that span; zero runs
        // only the tasks due now.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<java.util.Map<String, String>> received(String path) {
        // Each recorded request is a map that holds its path under "path" and each form field
        // under its own name.
        return AdServer.received.stream().filter(r -> r.get("path").equals(path)).toList();
    }

    private static View view(Activity screen, String name) {
        return screen.findViewById(AppConfig.resourceId(screen, name, "id"));
    }

    private View lastContentView() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // The last child is whatever addContentView added most recently, such as the float button
        // or the banner.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private String saved(String key) {
        return new Preference(game).getPreferenceData("jimiadsdk", key);
    }
}
