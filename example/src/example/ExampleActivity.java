/*
 * A minimal game screen that starts the share SDK and JimiAdSDK. Only after init reports success
 * does it request each ad kind, upload a role level and share a link, printing every result. Its
 * lifecycle callbacks forward to JimiAdSDK, so the SDK's online-time schedule pauses, resumes and
 * stops with this screen.
 */
package example;

import android.app.Activity;
import android.os.Bundle;

import com.Elmetec.Adsdk.api.JimiAdSDK;
import com.Elmetec.Adsdk.callback.AdListener;
import com.Elmetec.Adsdk.callback.InitListener;
import com.mob.MobSDK;

/** A game's part; its assets/adsdk_config.properties points host at the stand-in server. */
public class ExampleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MobSDK is set up before JimiAdSDK, and before the shareLink call that play makes later.
        MobSDK.init(this);
        JimiAdSDK.initInterface(this, "1001", "a1001-key", "20260801", "1.0", new InitListener() {
            @Override
            public void Success(String result) {
                System.out.println("init Success: " + result);
                // play runs from the success callback, so ad requests go out only once init has
                // completed; a failed init prints its message and requests nothing.
                play();
            }

            @Override
            public void fail(String msg) {
                System.out.println("init fail: " + msg);
            }
        });
    }

    private void play() {
        JimiAdSDK.showRewardVideoAd(this, "reward", "", print("reward video"));
        JimiAdSDK.showFullScreenVideoAd(this, "full", print("full-screen video"));
        JimiAdSDK.showInteractionExpressAd(this, "interaction", print("interaction"));
        // Places the banner at x 0 and y 0 with a width of 600 pixels.
        JimiAdSDK.showBannerAd(this, "banner", 0, 0, 600, print("banner"));
        JimiAdSDK.uploadRoleData(this, "12", "");
        JimiAdSDK.shareLink(this, 2, "http://127.0.0.1:18765/icon.png", "来玩", "三国小将", "http://127.0.0.1:18765/");
    }

    /**
     * Builds one listener per request; the label tells the four ad results apart in the printed
     * output.
     */
    private AdListener print(final String ad) {
        return new AdListener() {
            @Override
            public void Success(String result) {
                System.out.println(ad + " Success: " + result);
            }

            @Override
            public void fail(String msg) {
                System.out.println(ad + " fail: " + msg);
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        JimiAdSDK.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JimiAdSDK.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JimiAdSDK.onDestroy(this);
    }
}
